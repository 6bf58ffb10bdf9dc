package com.drarero.nozokimi.infra.db

import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import app.db.migrations.LegacyMigrationHelper
import app.db.migrations.Migration81To82Provider
import app.db.migrations.Migration82To83Provider
import app.db.migrations.Migration83To84Provider
import app.db.migrations.Migration84To85Provider

/** Builds the database as AppModule.provideNozokimiDatabase does. */
fun buildDatabase(application: Application): NozokimiDatabase {
    val migrations = mutableListOf<Migration>()
    for (fromVersion in 1 until 81) {
        migrations += LegacyMigrationHelper.createMigration(fromVersion, application)
    }
    migrations += Migration81To82Provider.create(application)
    migrations += Migration82To83Provider.create(application)
    migrations += Migration83To84Provider.create(application)
    migrations += Migration84To85Provider.create(application)
    return Room.databaseBuilder(application, NozokimiDatabase::class.java, NozokimiDatabase.DATABASE_NAME)
        .addMigrations(*migrations.toTypedArray())
        .build()
}
