/*
 * Creation starts one job on the IO dispatcher. The job first opens the event store. Then, unless
 * the "has_sync_playlist" preference is true, it copies the device playlists into the Room
 * database. onCreate returns before the job finishes.
 */
package com.music.ops.retroappdownload2.ui.activities

import android.os.Bundle
import com.cyderel.musicplayer.backend.room.AppDatabase
import com.elvarel.utils.initElvaRelDatabase
import com.music.ops.retroappdownload2.ui.activities.base.BaseOrientationActivity
import com.music.ops.retroappdownload2.util.playlists.syncPlaylists
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppPreferences

/** The launcher: opens the event store and syncs the playlists once. */
class MainActivity : BaseOrientationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoroutineScope(Dispatchers.IO).launch {
            initElvaRelDatabase(this@MainActivity)
            // syncPlaylists sets this flag, so later launches skip the copy.
            if (!AppPreferences.of(this@MainActivity).preferences.getBoolean("has_sync_playlist", false)) {
                val db = AppDatabase.getInstance(this@MainActivity)
                syncPlaylists(this@MainActivity, db.playlistDao(), db.songDao())
            }
        }
    }
}
