/*
 * Single callback through which a caller reports a float progress value.
 */
package app.ui.callback;

public interface ProgressCallback {
    void onProgress(float progress);
}
