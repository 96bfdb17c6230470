/*
 * Runs logAdRevenueEvent under Robolectric against a local server and checks what is sent and what
 * stays in table E. reset clears the static store and both EventSender preference fields, so each
 * test starts with nothing open. open writes or clears the server address and then opens the
 * store. Each logged event is followed by one send. A 2xx answer leaves no rows, while no address
 * or a 500 keeps the event, and an event logged before the store opens is dropped without an
 * error.
 */
package com.elvarel.utils

import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.ResponseInfo
import com.music.ops.retroappdownload2.app
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.EventServerStub
import unnamed.EventStore

@RunWith(RobolectricTestRunner::class)
class AdRevenueEventTest {
    /**
     * Port 0 lets the system pick a free port, read back through server.port.
     */
    private val server = EventServerStub(0)

    @Before
    fun reset() {
        EventStore.instance = null
        EventSender.deviceIdPreferences = null
        EventSender.preferences = null
    }

    @After
    fun stop() = server.stop()

    private fun log(info: ResponseInfo? = null) = runBlocking(Dispatchers.IO) {
        // Precision type 1 and 1500 micros in USD; the call blocks until the IO work ends.
        logAdRevenueEvent(app, AdValue(1, "USD", 1500), info, "banner", "home")
    }

    private fun open(port: Int?) = runBlocking(Dispatchers.IO) {
        // A null port stores a null address, which removes the key, so EventSender returns before
        // sending.
        val url = port?.let { "http://localhost:$it/" }
        // commit writes synchronously, so the address is in place before the store opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("elvarel_url", url).commit()
        initElvaRelDatabase(app)
    }

    private fun stored() = EventStore.instance!!.readableDatabase.rawQuery("SELECT value FROM E", null).use { it.count }

    /** The fields of the one event that [body] carries, decoded, joined by "|". */
    private fun event(body: String, vararg keys: String): String {
        val value = JSONObject(body).getJSONArray("events").getString(0)
        // Each event value is Base64 of a JSON object, so it is decoded before its fields are
        // read.
        val json = JSONObject(String(Base64.decode(value, Base64.DEFAULT)))
        return keys.joinToString("|") { json.getString(it) }
    }

    @Test
    fun eventsReachTheServerWithTheDeviceIdAndLeaveNoRows() {
        open(server.port)
        val extras = Bundle().apply { putString("id", "x") }
        // The loaded adapter gives source name "Src" and latency 42; its empty credentials come
        // out as "{}".
        log(ResponseInfo("r1", "M", extras, AdapterResponseInfo("Ad", "s1", "Src", "i1", "In", Bundle(), 42)))
        log()
        val deviceId = EventSender.deviceIdPreferences!!.getString("device_id", null)
        // Both bodies carry the same id: the first send made it and the second reused it.
        assertEquals(listOf(deviceId, deviceId), server.bodies.map { JSONObject(it).getString("deviceId") })
        val keys = arrayOf("currencyCode", "valueMicros", "responseId", "responseExtras", "adSourceName", "latencyMillis", "credentials")
        assertEquals("USD|1500|r1|{\"id\":\"x\"}|Src|42|{}", event(server.bodies[0], *keys))
        // With no response info, strings come out empty, latency 0 and both bundles "{}".
        assertEquals("USD|1500||{}||0|{}", event(server.bodies[1], *keys))
        assertEquals(0, stored())
    }

    @Test
    fun withNoAddressTheEventStaysStored() {
        open(null)
        log()
        assertEquals(1, stored())
    }

    @Test
    fun anErrorAnswerKeepsTheRows() {
        val failing = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Answers 500 with no body, so EventSender keeps the row.
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        open(failing.address.port)
        log()
        failing.stop(0)
        assertEquals(1, stored())
    }

    @Test
    fun anEventBeforeTheStoreOpensThrowsNothingAndStoresNothing() {
        log()
        // Nothing opened the store, and log still returned without throwing.
        assertNull(EventStore.instance)
    }
}
