/*
 * Base activity that sets the window's display-cutout mode from the current orientation on phones,
 * both when the configuration changes and on resume. Portrait on API 28 and up passes the window
 * attributes to CutoutMode.setShortEdges. Other orientations go through applyWindowAttributes.
 * Devices whose is_tablet resource is true are left untouched.
 */
package com.music.ops.retroappdownload2.ui.activities.base;

import android.content.res.Configuration;
import android.os.Build;

import com.kabouzeid.appthemehelper.common.ATHToolbarActivity;
import com.music.ops.retroappdownload2.R;

import unnamed.CutoutMode;
import unnamed.ErrorReporter;

public abstract class BaseOrientationActivity extends ATHToolbarActivity {

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The check reads the resource each time, so a device counts as a tablet only when its
        // configuration qualifiers set is_tablet.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    CutoutMode.setShortEdges(getWindow().getAttributes());
                }
            } else {
                // Landscape and any other orientation that is not portrait, including undefined,
                // take this branch.
                applyWindowAttributes();
            }
        }
    }

    /**
     * Repeats the orientation logic so the cutout mode is set again when the activity comes back,
     * not only after a configuration change.
     */
    @Override
    public void onResume() {
        // Exceptions here, including from super.onResume, go to ErrorReporter instead of propagating.
        try{
            super.onResume();
            if (!getResources().getBoolean(R.bool.is_tablet)) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        CutoutMode.setShortEdges(getWindow().getAttributes());
                    }
                } else {
                    applyWindowAttributes();
                }
            }
        }catch (Exception e){
            ErrorReporter.report(e);
        }

    }

    public final void applyWindowAttributes() {
        // Does nothing below API 28, sets ALWAYS on 30 and up, and SHORT_EDGES on 28 and 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CutoutMode.setAlways(getWindow().getAttributes());
            }else {
                CutoutMode.setShortEdges(getWindow().getAttributes());
            }
        }
    }

}
