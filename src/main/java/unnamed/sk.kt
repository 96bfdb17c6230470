package unnamed

import androidx.sqlite.SQLiteConnection
import com.cyderel.musicplayer.backend.model.Playlist

/** Inserts [playlist] through [dao] and gives its row id, or -1 when it was already stored. */
class sk(n: Int, private val dao: zo1, private val playlist: Playlist) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection) =
        dao.__insertAdapterOfPlaylist.insertAndReturnId(connection, playlist)
}
