/*
 * Applies every contained Transform to the same view with the same progress, in list order, so
 * later transforms can override properties set by earlier ones.
 */
package app.ui.transform;

import android.view.View;

import java.util.List;

public class CompositeTransform implements Transform {
    private List<Transform> transforms;

    public CompositeTransform(List<Transform> transforms) {
        this.transforms = transforms;
    }

    @Override
    public void apply(float progress, View view) {
        for (Transform transform : transforms) {
            transform.apply(progress, view);
        }
    }
}
