/*
 * Scales a view uniformly from 1 at progress 0 to targetScale at progress 1; with targetScale 0.8,
 * progress 0.5 gives 1 + 0.5 × (0.8 − 1) = 0.9.
 */
package app.ui.transform;

import android.view.View;

import app.ui.drawer.Interpolations;

public class ScaleTransform implements Transform {
    private final float targetScale;

    public ScaleTransform(float targetScale) {
        this.targetScale = targetScale;
    }

    @Override
    public void apply(float progress, View view) {
        float scale = Interpolations.lerp(progress, 1, targetScale);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
