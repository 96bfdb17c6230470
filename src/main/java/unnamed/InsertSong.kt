/*
 * Runs one song insert on a given connection and gives its row id. A repeated song and playlist
 * pair throws instead.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.cyderel.musicplayer.backend.model.Song

class InsertSong(private val dao: SongDao_Impl, private val song: Song) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection) =
        dao.__insertAdapterOfSong.insertAndReturnId(connection, song)
}
