/*
 * Sends the events kept in EventStore's table E to the address in the "elvarel_url" preference as
 * one JSON POST, tagged with a device id that is made on first use and kept in
 * deviceIdPreferences. Both preference fields and EventStore.instance must be set before send is
 * called, since each is read with !!. The network call runs on the calling thread.
 */
package com.elvarel.utils

import android.content.Context
import android.content.SharedPreferences
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import unnamed.EventStore

internal object EventSender {
    /**
     * Holds "device_id", which stays the same across sends once written.
     */
    var deviceIdPreferences: SharedPreferences? = null

    var preferences: SharedPreferences? = null

    /** Posts the stored events to "elvarel_url"; a 2xx answer deletes them. */
    fun send(context: Context) {
        val url = preferences!!.getString("elvarel_url", null) ?: return
        var deviceId = deviceIdPreferences!!.getString("device_id", null)
        // A missing id is made once and saved, so every later send reuses it.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            deviceIdPreferences!!.edit().putString("device_id", deviceId).apply()
        }
        val db = EventStore.instance!!.writableDatabase
        val values = ArrayList<String>()
        // Rows are read in insertion order, so the events array keeps the order they were stored
        // in.
        db.rawQuery("SELECT value FROM E ORDER BY rowid", null).use {
            while (it.moveToNext()) values.add(it.getString(0))
        }
        // For example {"deviceId":"<uuid>","events":["v1","v2"]}, one string per stored row.
        val body = JSONObject().put("deviceId", deviceId).put("events", JSONArray(values))

        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // A failed connection throws out of send before the delete below, so the rows stay for a
        // later send.
        val code = connection.responseCode
        connection.disconnect()
        if (code in 200..299) {
            // Each sent value deletes every row holding it; rows added after the read with other
            // values stay.
            for (value in values) db.delete("E", "value = ?", arrayOf(value))
        }
    }
}
