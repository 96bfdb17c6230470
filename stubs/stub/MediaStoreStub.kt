// Stand-in for the device's MediaStore: a provider for authority "media" that keeps the
// playlists and their members that a run inserts, and answers the queries for them.
package stub

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class MediaStoreStub : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT)")
        db.execSQL("CREATE TABLE members (playlist_id INTEGER, audio_id INTEGER, title TEXT, _data TEXT, play_order INTEGER)")
        return true
    }

    // .../audio/playlists, or .../audio/playlists/<id>/members
    private fun isMembers(uri: Uri) = uri.lastPathSegment == "members"

    /**
     * For members, the given selection and arguments are ignored, unlike MediaStore, which applies
     * them.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        if (isMembers(uri)) db.query("members", projection, "playlist_id = ?", arrayOf(uri.pathSegments[3]), null, null, sortOrder)
        else db.query("playlists", projection, selection, args, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        if (isMembers(uri)) row.put("playlist_id", uri.pathSegments[3])
        return ContentUris.withAppendedId(uri, db.insert(if (isMembers(uri)) "members" else "playlists", null, row))
    }

    override fun getType(uri: Uri): String? = null

    /**
     * Deletes nothing and gives 0, whereas MediaStore deletes the matching rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
