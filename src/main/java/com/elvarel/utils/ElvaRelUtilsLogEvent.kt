/*
 * Builds a JSON record of one ad paid event from the AdMob AdValue and ResponseInfo, encodes its
 * text with Base64Text, stores the result as a row in the EventStore database and then calls
 * EventSender.send. EventSender's two preference fields are filled first if they are null, and
 * EventStore.instance must already exist. Any error from the store, insert or send step is printed
 * and passed to ErrorReporter rather than thrown.
 */
package com.elvarel.utils

import android.content.ContentValues
import android.content.Context
import android.preference.PreferenceManager

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

import unnamed.Base64Text
import unnamed.ErrorReporter
import unnamed.EventStore

internal suspend fun logAdRevenueEvent(
    context: Context,
    adValue: AdValue,
    responseInfo: ResponseInfo?,
    adFormat: String,
    adPosition: String,
) {

    // Initialize the preferences if not already done
    if (EventSender.deviceIdPreferences == null) {
        // Each field is set only while it is null, so the first call in a process decides which
        // Context's preferences EventSender keeps.
        EventSender.deviceIdPreferences =
            context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
    }
    if (EventSender.preferences == null) {
        EventSender.preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    val responseExtras = responseInfo?.responseExtras
    val responseExtrasJson = JSONObject()
    if (responseExtras != null) {
        for (key in responseExtras.keySet()) {
            // Values are copied as the Bundle holds them, and org.json drops a key whose value is
            // null.
            responseExtrasJson.put(key, responseExtras[key])
        }
    }

    val adapterCredentials = responseInfo?.loadedAdapterResponseInfo?.credentials
    val adapterCredentialsJson = JSONObject()
    if (adapterCredentials != null) {
        for (key in adapterCredentials.keySet()) {
            adapterCredentialsJson.put(key, adapterCredentials[key])
        }
    }

    val json = JSONObject()
    json.put("adFormat", adFormat)
    json.put("adPosition", adPosition)
    json.put("currencyCode", adValue.currencyCode)
    json.put("precisionType", adValue.precisionType)
    // valueMicros is the ad value times one million, so a value of 0.0025 in currencyCode is
    // stored as 2500.
    json.put("valueMicros", adValue.valueMicros)
    json.put(
        "mediationAdapterClassName",
        responseInfo?.mediationAdapterClassName ?: ""
    )
    json.put("responseExtras", responseExtrasJson)
    json.put("responseId", responseInfo?.responseId ?: "")
    // Missing response fields become empty strings and a missing latency becomes 0, so every key
    // is present in every record.
    json.put("adSourceId", responseInfo?.loadedAdapterResponseInfo?.adSourceId ?: "")
    json.put(
        "adSourceInstanceId",
        responseInfo?.loadedAdapterResponseInfo?.adSourceInstanceId ?: ""
    )
    json.put(
        "adSourceInstanceName",
        responseInfo?.loadedAdapterResponseInfo?.adSourceInstanceName ?: ""
    )
    json.put("adSourceName", responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: "")
    json.put(
        "adapterClassName", responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
    )
    json.put("credentials", adapterCredentialsJson)
    json.put("latencyMillis", responseInfo?.loadedAdapterResponseInfo?.latencyMillis ?: 0L)

    // ISO-8601 timestamps in UTC
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")

    // Seconds are the finest unit here, so events within the same second carry the same timestamp.
    json.put("timestamp", dateFormat.format(Date()))

    var dataJsonString = json.toString()
    // This sits outside the try, so a null from Base64Text.encode throws to the caller instead
    // of being reported.
    val base64Encoded = Base64Text.encode(dataJsonString)!!

    // A blank encoded string skips both the insert and the send, and nothing is reported.
    if (!base64Encoded.isBlank()) {
        try {
            // This throws unless initElvaRelDatabase ran first; the catch below reports it.
            val dbHelper = EventStore.instance!!;
            // This reads the clock again, so the row's timestamp can be a second later than the
            // one inside the JSON.
            val timestamp = dateFormat.format(Date())
            val db = dbHelper.writableDatabase;
            val values = ContentValues();

            values.put("timestamp", timestamp)
            values.put("value", base64Encoded)

            db.insert("E", null, values)

            // Sending runs after every stored event inside the same try, so a send failure is
            // reported the same way as an insert failure.
            EventSender.send(context)
        } catch (e: Exception) {
            e.printStackTrace()
            // The report call has its own try, so a failure while reporting is only printed and
            // the function still returns normally.
            try {
                ErrorReporter.report(e);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
