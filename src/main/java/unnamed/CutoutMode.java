/*
 * Sets a window's display cutout mode to short edges or to always; the change takes effect once
 * the params are applied to the window.
 */
package unnamed;

import android.view.WindowManager;

public final class CutoutMode {
    public static void setShortEdges(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setAlways(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
