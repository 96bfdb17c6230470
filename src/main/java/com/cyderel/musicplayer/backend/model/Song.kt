package com.cyderel.musicplayer.backend.model

/** [u] is the playlist id. */
class Song(val id: Long, var u: Long, val title: String?, val data: String?)
