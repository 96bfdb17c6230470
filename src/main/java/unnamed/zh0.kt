package unnamed

object zh0 {
    fun e() = vd1.a()

    fun m(e: Throwable) = vd1.a().b(e)
}
