package unnamed

import android.util.Log

/** The exception reporter: it writes to the Android log. */
class vd1 private constructor() {
    fun b(e: Throwable) {
        Log.e("vd1", "Reported exception", e)
    }

    companion object {
        private val instance = vd1()

        @JvmStatic
        fun a() = instance
    }
}
