/*
 * Applies a progress-dependent visual change to a given view.
 */
package app.ui.transform;

import android.view.View;

public interface Transform {
    void apply(float progress, View view);
}
