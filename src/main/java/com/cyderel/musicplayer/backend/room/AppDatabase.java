/*
 * Room database that exposes the song and playlist DAOs. getInstance builds one shared instance
 * under double-checked locking on the class.
 */
package com.cyderel.musicplayer.backend.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.PlaylistDao;
import unnamed.SongDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract SongDao songDao();
    public abstract PlaylistDao playlistDao();
    
    public static volatile AppDatabase INSTANCE;

    public static AppDatabase getInstance(Context context) {
        if(INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if(INSTANCE == null) {
                    // Using the application context keeps the shared database from holding on to
                    // the caller's activity or service context.
                    INSTANCE = Room.databaseBuilder(
                            context.getApplicationContext(),
                            AppDatabase.class,
                            "music_downloader_db"
                    ).build();
                }
            }
        }
        return INSTANCE;
    }
}
