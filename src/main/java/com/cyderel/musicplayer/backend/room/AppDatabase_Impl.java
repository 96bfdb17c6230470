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

import unnamed.bf;
import unnamed.f84;
import unnamed.m24;
import unnamed.ri3;
import unnamed.zo1;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile m24 _songDao;

  public volatile zo1 _playlistDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new bf();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views; only Playlist and Song are tracked.
    return new InvalidationTracker(this, new HashMap(0), new HashMap(0),
            "Playlist",
            "Song");
  }

  @Override
  public final void clearAllTables() {
    // Keep this table list in step with the tables given to the tracker above.
    performClear(true, "Playlist",
            "Song");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Both DAOs need no type converters.
    _typeConvertersMap.put(ri3.class, Collections.emptyList());
    _typeConvertersMap.put(f84.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both methods return new empty collections.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final ri3 playlistDao() {
    // Lazy double-checked creation locked on this database; volatile lets the unlocked read see a
    // fully built zo1, so one exists per database.
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new zo1(this);
        }
        return _playlistDao;
      }
    }
  }

  @Override
  public final f84 songDao() {
    // Same pattern as playlistDao, giving one m24 per database.
    if (_songDao != null) {
      return _songDao;
    } else {
      synchronized(this) {
        if(_songDao == null) {
          _songDao = new m24(this);
        }
        return _songDao;
      }
    }
  }
}
