package com.drarero.nozokimi.infra.db

import android.app.Application
import app.module.AppModule

/** Builds the database the way the app does, through AppModule.provideNozokimiDatabase. */
fun buildDatabase(application: Application): NozokimiDatabase = AppModule().provideNozokimiDatabase(application)
