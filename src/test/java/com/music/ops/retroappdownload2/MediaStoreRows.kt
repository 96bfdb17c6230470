/*
 * Shared Robolectric helpers for the playlist tests. app is the test application, and synced reads
 * the flag that syncPlaylists sets. addPlaylist fills the "media" provider through the content
 * resolver, and rows turns a query into strings for equality checks.
 */
package com.music.ops.retroappdownload2

import android.content.ContentUris
import android.content.ContentValues
import android.provider.MediaStore.Audio.Playlists
import androidx.sqlite.db.SupportSQLiteDatabase
import org.robolectric.RuntimeEnvironment
import unnamed.AppPreferences

/**
 * A getter, so each use fetches the current Robolectric application.
 */
val app get() = RuntimeEnvironment.getApplication()

fun synced() = AppPreferences.of(app).preferences.getBoolean("has_sync_playlist", false)

/** Adds a playlist with its songs (audio id to title) to the MediaStore stand-in; gives its id. */
fun addPlaylist(name: String, vararg songs: Pair<Long, String>): Long {
    val uri = app.contentResolver.insert(Playlists.EXTERNAL_CONTENT_URI, ContentValues().apply { put("name", name) })
    // The provider returns the playlist URI with the new row id appended.
    val id = ContentUris.parseId(uri!!)
    // The index in songs becomes play_order, so members read back in the given order; a title "A"
    // gets data "/music/A.mp3".
    songs.forEachIndexed { order, (audioId, title) ->
        val song = ContentValues()
        song.put("audio_id", audioId)
        song.put("title", title)
        song.put("_data", "/music/$title.mp3")
        song.put("play_order", order)
        app.contentResolver.insert(Playlists.Members.getContentUri("external", id), song)
    }
    return id
}

/** Each row that [sql] gives, its columns joined by "|". */
fun SupportSQLiteDatabase.rows(sql: String) = query(sql).use { c ->
    generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) } else null }.toList()
}
