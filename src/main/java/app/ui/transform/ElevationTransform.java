/*
 * Raises a view's elevation linearly from 0 at progress 0 to the configured value at progress 1,
 * e.g. progress 0.5 with elevation 8 gives 4; below API 21 it does nothing.
 */
package app.ui.transform;

import android.os.Build;
import android.view.View;

import app.ui.drawer.Interpolations;

public class ElevationTransform implements Transform {
    private final float elevation;

    public ElevationTransform(float elevation) {
        this.elevation = elevation;
    }

    @Override
    public void apply(float progress, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float v = Interpolations.lerp(progress, 0, elevation);
            view.setElevation(v);
        }
    }
}
