/*
 * Hands the repository's reads and its add-to-recent write to UI code, with one repository built
 * per view model from the application. Each call forwards its arguments unchanged; the activity
 * passed in is where the repository delivers results on the UI thread.
 */
package com.brinelia.free_games_new_games.db;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brinelia.free_games_new_games.model.DBGame;

import java.util.List;

public class DBViewModel extends AndroidViewModel {

    private final DBRepository repository;

    public DBViewModel(@NonNull Application application) {
        super(application);

        repository = new DBRepository(application);
    }

    public LiveData<List<DBGame>> getAllDBGame(Activity activity) {
        return repository.getAllDBGames(activity);
    }

    public void addToRecent(DBGame recentGame) {
        repository.addToRecent(recentGame);
    }

    public LiveData<List<DBGame>> getAllRecent(Activity activity) {
        return repository.getRecentDBGames(activity);
    }

}
