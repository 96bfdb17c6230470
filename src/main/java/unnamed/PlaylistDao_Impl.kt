/*
 * Holds the Room insert adapter that InsertPlaylist runs. It binds a playlist's id and name to the
 * statement's two placeholders.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.cyderel.musicplayer.backend.model.Playlist
import com.cyderel.musicplayer.backend.room.AppDatabase_Impl

class PlaylistDao_Impl(val __db: AppDatabase_Impl) : PlaylistDao {
    // A playlist that is already stored is ignored, so its insert gives -1.
    val __insertAdapterOfPlaylist = object : EntityInsertAdapter<Playlist>() {
        override fun createQuery() = "INSERT OR IGNORE INTO `Playlist` (`id`,`name`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: Playlist) {
            // The Int id is widened to Long, the integer type the statement binds.
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.name)
        }
    }
}
