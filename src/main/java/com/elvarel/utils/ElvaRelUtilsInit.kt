package com.elvarel.utils

import android.content.Context

import unnamed.ux2

internal suspend fun initElvaRelDatabase(context: Context) {

    // A non-null ux2.v is kept as is, so only the first call creates it.
    if ( ux2.v != null) {
        return
    }

    ux2.v = ux2(context, "ar.db", null, 1)
}
