/*
 * Reads one MediaStore playlist's members on the external volume, ordered by play order, and maps
 * each row to a Song. toSong depends on query's column order: audio id, title, then data.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore.Audio.Playlists.Members
import com.cyderel.musicplayer.backend.model.Song

object PlaylistMembers {
    /**
     * Null when the resolver cannot answer.
     */
    fun query(context: Context, playlistId: Int): Cursor? = context.contentResolver.query(
        Members.getContentUri("external", playlistId.toLong()),
        arrayOf(Members.AUDIO_ID, Members.TITLE, Members.DATA), null, null, Members.PLAY_ORDER
    )

    fun toSong(cursor: Cursor, playlistId: Int) =
        Song(cursor.getLong(0), playlistId.toLong(), cursor.getString(1), cursor.getString(2))
}
