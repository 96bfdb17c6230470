package com.cyderel.musicplayer.backend.model

/** A playlist member: the audio [id], the playlist id [u], the title and the file path. */
class Song(val id: Long, var u: Long, val title: String?, val data: String?)
