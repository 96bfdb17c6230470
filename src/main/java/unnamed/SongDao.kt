/*
 * Marker type for the song DAO; its insert lives in SongDao_Impl.
 */
package unnamed

interface SongDao
