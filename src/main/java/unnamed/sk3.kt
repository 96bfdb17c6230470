package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class sk3(val a: SharedPreferences) {
    companion object {
        fun b(context: Context) = sk3(PreferenceManager.getDefaultSharedPreferences(context))
    }
}
