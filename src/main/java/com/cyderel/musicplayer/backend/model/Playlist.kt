package com.cyderel.musicplayer.backend.model

class Playlist(val u: Int, val name: String)
