/*
 * Wraps one playlist insert as a function of a connection. It gives the new row id, or -1 when the
 * id is already stored.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.cyderel.musicplayer.backend.model.Playlist

class InsertPlaylist(private val dao: PlaylistDao_Impl, private val playlist: Playlist) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection) =
        dao.__insertAdapterOfPlaylist.insertAndReturnId(connection, playlist)
}
