/*
 * Checks a Gson adapter for JSONObject. Written JSON must equal the object's own toString, and
 * reading parses nested arrays. A top-level array turns into an empty object.
 */
package com.aldevik.logeventlib

import com.google.gson.GsonBuilder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class JSONObjectAdapterTest {
    private val gson = GsonBuilder().registerTypeAdapter(JSONObject::class.java, JSONObjectAdapter()).create()

    @Test
    fun serializesToItsOwnJson() {
        val json = JSONObject().put("a", 1).put("b", JSONObject().put("c", "d"))
        assertEquals(json.toString(), gson.toJson(json))
    }

    @Test
    fun deserializesObjectsAndGivesEmptyForArrays() {
        val json = gson.fromJson("""{"a":1,"b":[true,"x"]}""", JSONObject::class.java)
        assertEquals(1, json.getInt("a"))
        assertEquals("x", json.getJSONArray("b").getString(1))
        // [1,2] is an array, not an object, so the result has no keys.
        assertEquals(0, gson.fromJson("[1,2]", JSONObject::class.java).length())
    }
}
