/*
 * Marker type for the playlist DAO; PlaylistDao_Impl holds its insert.
 */
package unnamed

interface PlaylistDao
