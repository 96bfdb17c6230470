/*
 * Holds the Room insert adapter that InsertSong runs. A plain INSERT means a song already stored
 * under the same playlist breaks Song's (id, playlistId) key and throws.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.cyderel.musicplayer.backend.model.Song
import com.cyderel.musicplayer.backend.room.AppDatabase_Impl

class SongDao_Impl(val __db: AppDatabase_Impl) : SongDao {
    val __insertAdapterOfSong = object : EntityInsertAdapter<Song>() {
        override fun createQuery() =
            "INSERT INTO `Song` (`id`,`playlistId`,`title`,`data`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Song) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.playlistId)
            // A null title or data binds SQL NULL, which the Song table allows for these two
            // columns.
            if (entity.title == null) statement.bindNull(3) else statement.bindText(3, entity.title)
            if (entity.data == null) statement.bindNull(4) else statement.bindText(4, entity.data)
        }
    }
}
