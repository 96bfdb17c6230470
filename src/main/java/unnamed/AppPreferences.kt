/*
 * of wraps the given context's default SharedPreferences, making a new wrapper on each call.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class AppPreferences(val preferences: SharedPreferences) {
    companion object {
        fun of(context: Context) = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context))
    }
}
