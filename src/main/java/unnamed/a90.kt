package unnamed

object a90 {
    @JvmStatic
    fun v(e: Throwable) = vd1.a().b(e)
}
