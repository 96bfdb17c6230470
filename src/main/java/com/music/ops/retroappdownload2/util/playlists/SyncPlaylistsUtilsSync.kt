/*
 * Copies the device's MediaStore playlists and their songs into Room through PlaylistDao and
 * SongDao, then sets the "has_sync_playlist" preference. Each playlist is inserted first, and its
 * Room row ID is then given to every song that PlaylistMembers reads for it. Songs of a playlist
 * that Room did not insert are skipped. Errors while reading or inserting songs are reported, and
 * the loop moves on.
 */
package com.music.ops.retroappdownload2.util.playlists

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

import com.cyderel.musicplayer.backend.model.Playlist
import com.cyderel.musicplayer.backend.model.Song

import java.util.ArrayList
import java.util.Collections

import unnamed.AppPreferences
import unnamed.ErrorReporter
import unnamed.InsertPlaylist
import unnamed.InsertSong
import unnamed.PlaylistDao
import unnamed.PlaylistDao_Impl
import unnamed.PlaylistMembers
import unnamed.SongDao
import unnamed.SongDao_Impl

internal suspend fun syncPlaylists(context: Context, playlistDao: PlaylistDao, songDao: SongDao) {

    var playlists: MutableList<Playlist> = ArrayList();

    // The column order here is what getInt(0) and getString(1) read below.
    val projection = arrayOf(MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME)

    var cursor: Cursor? = null
    try {
        cursor =
            context.contentResolver.query(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                projection, null, null,
                MediaStore.Audio.Playlists.NAME
            )
    } catch (e: Exception) {
        // A failed query ends the sync before the flag is set, so the next start retries it.
        ErrorReporter.report(e)
        return
    }

    if (cursor != null && cursor.moveToFirst()) {
        do {
            val id = cursor.getInt(0)
            val name = cursor.getString(1)

            playlists.add(
                Playlist(id, name)
            )
        } while (cursor.moveToNext())
    }

    cursor?.close()

    if (playlists.size > 1) {
        // The query sorts by NAME ascending, so names A, B, C are inserted in the order C, B, A.
        Collections.reverse(playlists)
    }

    for (playlist in playlists) {
        // Insert the playlist through Room; -1 means it was not inserted
        val playlistDaoImpl = playlistDao as PlaylistDao_Impl
        val playlistId: Long = androidx.room.util.performBlocking(
            playlistDaoImpl.__db, false, true, InsertPlaylist(playlistDaoImpl, playlist)
        );

        if (playlistId == -1L) {
            continue
        }

        var songsTmp: MutableList<Song> = mutableListOf()

        var songsCursor: Cursor? = null
        try {
            // This query uses the MediaStore ID, while the songs receive Room's ID below.
            songsCursor = PlaylistMembers.query(context, playlist.id);

            if (songsCursor != null && songsCursor.moveToFirst()) {
                do {
                    songsTmp.add(PlaylistMembers.toSong(songsCursor, playlist.id))
                } while (songsCursor.moveToNext())
            }
        } catch (e: Exception) {
            ErrorReporter.report(e);
            // Songs read before the failure are dropped, so the playlist stays in Room with no
            // songs.
            songsTmp = mutableListOf()
        } finally {
            songsCursor?.close()
        }

        for (song in songsTmp) {
            song.playlistId = playlistId

            // Each song is inserted in its own transaction, so one failed song leaves the others
            // in place.
            try {
                val songDaoImpl = songDao as SongDao_Impl
                androidx.room.util.performBlocking(
                    songDaoImpl.__db, false, true, InsertSong(songDaoImpl, song)
                )
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
    }

    val editor = AppPreferences.of(context).preferences.edit()
    // The flag is set even when nothing was inserted.
    editor.putBoolean("has_sync_playlist", true)
    // apply writes the flag asynchronously, so the function returns before the write is done.
    editor.apply()
}
