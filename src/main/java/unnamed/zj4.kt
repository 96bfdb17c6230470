package unnamed

import android.util.Base64

object zj4 {
    fun h(s: String): String? = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
}
