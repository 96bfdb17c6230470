// Stand-in for the server that receives the ad revenue events: it listens on this machine,
// keeps the body of every POST and answers 200.
package stub

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections

class EventServerStub(port: Int) {
    val bodies: MutableList<String> = Collections.synchronizedList(ArrayList())
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    val port get() = server.address.port

    init {
        server.createContext("/") { exchange ->
            bodies.add(exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
