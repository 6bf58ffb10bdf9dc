package com.drarero.nozokimi.infra.db

import android.app.Application
import androidx.room.Room

/** Builds the database as AppModule.provideNozokimiDatabase does. */
fun buildDatabase(application: Application): NozokimiDatabase =
    Room.databaseBuilder(application, NozokimiDatabase::class.java, NozokimiDatabase.DATABASE_NAME)
        .build()
