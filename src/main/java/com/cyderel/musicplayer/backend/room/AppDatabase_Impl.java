/*
 * Concrete Room database for the Playlist and Song tables. It supplies the open delegate and an
 * invalidation tracker over both tables, clears them, and creates each DAO lazily against this
 * database. It declares no type converters, auto-migration specs or auto-migrations.
 */
package com.cyderel.musicplayer.backend.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseOpenDelegate;
import unnamed.PlaylistDao;
import unnamed.PlaylistDao_Impl;
import unnamed.SongDao;
import unnamed.SongDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile SongDao_Impl _songDao;

  public volatile PlaylistDao_Impl _playlistDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new AppDatabaseOpenDelegate();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean no shadow tables and no views. Only Playlist and Song are tracked
    // for change notifications.
    return new InvalidationTracker(this, new HashMap(0), new HashMap(0),
            "Playlist",
            "Song");
  }

  @Override
  public final void clearAllTables() {
    // Both tables are emptied in one call. A new table must be added here and in the tracker
    // above.
    performClear(true, "Playlist",
            "Song");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, because neither one needs a type converter.
    _typeConvertersMap.put(PlaylistDao.class, Collections.emptyList());
    _typeConvertersMap.put(SongDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // A new empty set is built on each call, so callers never share one instance.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    // No auto-migrations exist, so the list is empty whatever spec map is passed in.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final PlaylistDao playlistDao() {
    // Lazy double-checked creation locked on this database; volatile lets the unlocked read see a
    // fully built PlaylistDao_Impl, so one exists per database.
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDao_Impl(this);
        }
        return _playlistDao;
      }
    }
  }

  @Override
  public final SongDao songDao() {
    // Same pattern as playlistDao, giving one SongDao_Impl per database.
    if (_songDao != null) {
      return _songDao;
    } else {
      synchronized(this) {
        if(_songDao == null) {
          _songDao = new SongDao_Impl(this);
        }
        return _songDao;
      }
    }
  }
}
