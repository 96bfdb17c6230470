package com.music.ops.retroappdownload2.ui.activities

import android.view.WindowManager.LayoutParams
import com.cyderel.musicplayer.backend.room.AppDatabase
import com.music.ops.retroappdownload2.addPlaylist
import com.music.ops.retroappdownload2.app
import com.music.ops.retroappdownload2.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.MediaStoreStub
import unnamed.sk3
import unnamed.ux2

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun reset() {
        AppDatabase.INSTANCE = null
        ux2.v = null
    }

    /** Starts MainActivity and waits for its background start to set the sync flag. */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        val deadline = System.currentTimeMillis() + 20000
        while (!sk3.b(app).a.getBoolean("has_sync_playlist", false)) {
            check(System.currentTimeMillis() < deadline) { "the playlists were never synced" }
            Thread.sleep(10)
        }
    }

    private fun cutoutMode(activity: MainActivity) = activity.window.attributes.layoutInDisplayCutoutMode

    @Test
    fun startSyncsPlaylistsAndOpensEventStore() {
        Robolectric.setupContentProvider(MediaStoreStub::class.java, "media")
        val rock = addPlaylist("Rock", 7L to "One", 8L to "Two")
        val jazz = addPlaylist("Jazz", 9L to "Three")
        start()
        val db = AppDatabase.getInstance(app).openHelper.readableDatabase
        assertEquals(listOf("$rock|Rock", "$jazz|Jazz"), db.rows("SELECT id, name FROM Playlist ORDER BY id"))
        assertEquals(listOf("7|$rock", "8|$rock", "9|$jazz"), db.rows("SELECT id, playlistId FROM Song ORDER BY id"))
        assertNotNull(ux2.v)
    }

    @Test
    fun phoneCutoutModeFollowsRotation() {
        val controller = start()
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, cutoutMode(controller.get()))
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, cutoutMode(controller.get()))
        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange()
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, cutoutMode(controller.get()))
    }

    @Test
    @Config(qualifiers = "land")
    fun phoneStartedInLandscapeGetsAlways() {
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, cutoutMode(start().get()))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletKeepsDefaultCutoutMode() {
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT, cutoutMode(start().get()))
    }
}
