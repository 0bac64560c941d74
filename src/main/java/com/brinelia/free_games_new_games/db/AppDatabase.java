/*
 * Gives the app one Room database, games_database, with GameDao as its only DAO. Callers reach it
 * through getInstance.
 */
package com.brinelia.free_games_new_games.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brinelia.free_games_new_games.model.DBGame;

/**
 * The app's one database, holding games_table. Its implementation is AppDatabase_Impl.
 */
@Database(entities = {DBGame.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "games_database";
    private static AppDatabase instance;

    public abstract GameDao gameDao();

    // Synchronized so two threads can't both see null and build twice. The Application passed on
    // the first call is the one kept.
    public static synchronized AppDatabase getInstance(Application application) {
        if (instance == null)
            instance = Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME).build();
        return instance;
    }
}
