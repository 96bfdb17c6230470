package unnamed

import android.util.Base64

object zj4 {
    /** Base64 of the UTF-8 bytes of [s], on one line. */
    fun h(s: String): String? = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
}
