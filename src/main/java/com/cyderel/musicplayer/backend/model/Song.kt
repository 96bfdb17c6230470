/*
 * One playlist member; title and data may be null, as the Song table allows.
 */
package com.cyderel.musicplayer.backend.model

class Song(val id: Long, var playlistId: Long, val title: String?, val data: String?)
