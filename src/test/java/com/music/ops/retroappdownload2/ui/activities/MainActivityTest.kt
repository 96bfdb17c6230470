/*
 * Starts MainActivity under Robolectric and checks its background start and its cutout mode by
 * orientation and screen size. reset clears the static Room and event store instances so each test
 * opens new ones. start polls the sync flag, because the sync runs on the IO dispatcher after
 * setup returns.
 */
package com.music.ops.retroappdownload2.ui.activities

import android.view.WindowManager.LayoutParams
import com.cyderel.musicplayer.backend.room.AppDatabase
import com.music.ops.retroappdownload2.addPlaylist
import com.music.ops.retroappdownload2.app
import com.music.ops.retroappdownload2.rows
import com.music.ops.retroappdownload2.synced
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.setQualifiers
import org.robolectric.annotation.Config
import stub.MediaStoreStub
import unnamed.EventStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun reset() {
        AppDatabase.INSTANCE = null
        EventStore.instance = null
    }

    /** Starts MainActivity and waits for its background start to set the sync flag. */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        // 2001 checks 10 ms apart wait about 20 s at most; once the flag is set, the remaining
        // passes skip the sleep.
        for (i in 0..2000) if (!synced()) Thread.sleep(10)
    }

    @Test
    fun startSyncsPlaylistsAndOpensEventStore() {
        // The provider must be registered under "media" before playlists are added through the
        // content resolver.
        Robolectric.setupContentProvider(MediaStoreStub::class.java, "media")
        val rock = addPlaylist("Rock", 7L to "A", 8L to "B")
        val jazz = addPlaylist("Jazz", 9L to "C")
        start()
        val songs = "SELECT playlistId, count(*) FROM Song GROUP BY playlistId ORDER BY playlistId"
        // Rock has two songs and Jazz one, grouped by playlist id; with ids 1 and 2 the rows are
        // "1|2" and "2|1".
        assertEquals(listOf("$rock|2", "$jazz|1"), AppDatabase.getInstance(app).openHelper.readableDatabase.rows(songs))
        assertTrue(synced())
        // The event store opens in the same job before the sync, so it is set once the flag is.
        assertNotNull(EventStore.instance)
    }

    @Test
    fun phoneCutoutModeFollowsRotation() {
        val controller = start()
        val window = controller.get().window
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, window.attributes.layoutInDisplayCutoutMode)
        // "+land" switches to landscape, and configurationChange lets the activity apply the new
        // mode.
        setQualifiers("+land")
        controller.configurationChange()
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, window.attributes.layoutInDisplayCutoutMode)
        setQualifiers("+port")
        controller.configurationChange()
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, window.attributes.layoutInDisplayCutoutMode)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletKeepsDefaultCutoutMode() {
        val mode = start().get().window.attributes.layoutInDisplayCutoutMode
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT, mode)
    }
}
