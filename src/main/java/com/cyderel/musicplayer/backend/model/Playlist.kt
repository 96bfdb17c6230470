package com.cyderel.musicplayer.backend.model

/** A MediaStore playlist; [u] is its MediaStore id and the primary key. */
class Playlist(val u: Int, val name: String)
