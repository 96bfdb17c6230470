/*
 * A playlist's id and name, the two columns the Playlist table stores.
 */
package com.cyderel.musicplayer.backend.model

class Playlist(val id: Int, val name: String)
