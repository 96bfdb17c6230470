/*
 * Errors go to the log under tag "ErrorReporter", which the sync tests read back.
 */
package unnamed

import android.util.Log

/** Reports an exception by writing it to the Android log. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Log.e("ErrorReporter", "Reported exception", e)
    }
}
