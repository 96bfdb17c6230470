package com.elvarel.utils

import android.content.Context

import unnamed.EventStore

internal suspend fun initElvaRelDatabase(context: Context) {

    // A non-null EventStore.instance is kept as is, so only the first call creates it.
    if ( EventStore.instance != null) {
        return
    }

    EventStore.instance = EventStore(context, "ar.db", null, 1)
}
