/*
 * Linear interpolation helper; lerp(0.25, 0, 8) returns 0 + 0.25 × 8 = 2.
 */
package app.ui.drawer;

public abstract class Interpolations {

    public static float lerp(float fraction, float startValue,
                             float endValue)

    {
        return startValue + fraction * (endValue - startValue);
    }
}
