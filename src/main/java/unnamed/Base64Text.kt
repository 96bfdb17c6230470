/*
 * Turns a string's UTF-8 bytes into Base64 on a single line.
 */
package unnamed

import android.util.Base64

object Base64Text {
    fun encode(s: String): String? = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
}
