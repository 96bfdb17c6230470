// Stand-in for the theming library's ATHToolbarActivity, which no registry serves: a plain Activity.
package com.kabouzeid.appthemehelper.common;

import android.app.Activity;

/**
 * An empty Activity here, without the library class's toolbar tinting.
 */
public class ATHToolbarActivity extends Activity {
}
