/*
 * An SQLite helper whose single table E holds a timestamp and a value per row; EventSender reads
 * that table and deletes sent rows by value. instance stays null until it is set from outside, and
 * EventSender needs it set.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Table E keeps each ad revenue event until it is sent. */
class EventStore(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE E (timestamp TEXT, value TEXT)")
    }

    /**
     * A higher version keeps the existing table as it is.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        var instance: EventStore? = null
    }
}
