package unnamed

import androidx.sqlite.SQLiteConnection
import com.cyderel.musicplayer.backend.model.Song

class g84(private val dao: m24, private val song: Song) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection) =
        dao.__insertAdapterOfSong.insertAndReturnId(connection, song)
}
