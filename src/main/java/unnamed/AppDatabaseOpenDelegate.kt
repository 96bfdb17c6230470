/*
 * Tells Room how to build schema version 1. createAllTables makes the Playlist and Song tables and
 * dropAllTables removes them; the other hooks do nothing and validation always passes. Song's key
 * is the pair of song id and playlist id, so one audio id may sit in many playlists but only once
 * in each.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabaseOpenDelegate :
    RoomOpenDelegate(1, "6f2a0c1d8b7e", "6f2a0c1d8b7e") {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Song` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `title` TEXT, `data` TEXT, PRIMARY KEY(`id`, `playlistId`))")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Playlist`")
        connection.execSQL("DROP TABLE IF EXISTS `Song`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
}
