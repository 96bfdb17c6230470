/*
 * Calls syncPlaylists directly against Room and the "media" provider. setUp registers the provider
 * and drops the static database, so getInstance builds a new one. The tests cover several cases.
 * Each playlist and its members are copied, and the flag is set. A repeated member is logged
 * through ErrorReporter while the rest are stored. A playlist already stored is skipped on a
 * second run with its songs, and having no playlists still sets the flag.
 */
package com.music.ops.retroappdownload2.util.playlists

import android.database.sqlite.SQLiteConstraintException
import com.cyderel.musicplayer.backend.room.AppDatabase
import com.music.ops.retroappdownload2.addPlaylist
import com.music.ops.retroappdownload2.app
import com.music.ops.retroappdownload2.rows
import com.music.ops.retroappdownload2.synced
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stub.MediaStoreStub

@RunWith(RobolectricTestRunner::class)
class SyncPlaylistsTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(MediaStoreStub::class.java, "media")
        AppDatabase.INSTANCE = null
        db = AppDatabase.getInstance(app)
    }

    /**
     * Blocks until the sync finishes on the IO dispatcher.
     */
    private fun sync() = runBlocking(Dispatchers.IO) { syncPlaylists(app, db.playlistDao(), db.songDao()) }

    private fun rows(sql: String) = db.openHelper.readableDatabase.rows(sql)

    @Test
    fun storesEachPlaylistAndItsSongs() {
        // Songs added in the order 2, 1 come back sorted by id, so "1|<rock>|A|/music/A.mp3" comes
        // first.
        val rock = addPlaylist("Rock", 2L to "B", 1L to "A")
        val jazz = addPlaylist("Jazz", 3L to "C")
        sync()
        assertEquals(listOf("$rock|Rock", "$jazz|Jazz"), rows("SELECT * FROM Playlist ORDER BY id"))
        val songs = listOf("1|$rock|A|/music/A.mp3", "2|$rock|B|/music/B.mp3", "3|$jazz|C|/music/C.mp3")
        assertEquals(songs, rows("SELECT * FROM Song ORDER BY id"))
        assertTrue(synced())
    }

    @Test
    fun repeatedSongIsReportedAndTheOthersStored() {
        // Audio id 1 twice in one playlist breaks Song's (id, playlistId) key. The second insert
        // throws a constraint error that is logged, and B is still stored.
        addPlaylist("Mix", 1L to "A", 1L to "A", 2L to "B")
        sync()
        assertEquals(listOf("1", "2"), rows("SELECT id FROM Song ORDER BY id"))
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").single().throwable is SQLiteConstraintException)
    }

    @Test
    fun secondSyncSkipsKnownPlaylistsWithTheirSongs() {
        addPlaylist("Rock", 1L to "A")
        sync()
        // The second run's playlist insert is ignored and its songs are not inserted again, so
        // nothing throws.
        sync()
        assertEquals(listOf("1"), rows("SELECT id FROM Song"))
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").isEmpty())
    }

    @Test
    fun noPlaylistsStoresNothingAndSetsTheFlag() {
        sync()
        assertEquals(emptyList<String>(), rows("SELECT id FROM Playlist"))
        assertTrue(synced())
    }

    @Test
    fun oneDatabaseWhoseTablesClearAllEmpties() {
        addPlaylist("Rock", 1L to "A")
        sync()
        // getInstance keeps returning the instance built in setUp.
        assertSame(db, AppDatabase.getInstance(app))
        // Room refuses clearAllTables on the main thread, so it runs on the IO dispatcher.
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
        assertEquals(emptyList<String>(), rows("SELECT id FROM Playlist UNION ALL SELECT id FROM Song"))
    }
}
