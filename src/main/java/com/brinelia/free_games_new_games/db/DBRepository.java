/*
 * Runs games-table queries on new background threads and returns their results through LiveData.
 * Each read creates a fresh MutableLiveData, queries the dao on its own thread, and delivers the
 * list on the given activity's UI thread, where setValue must run. addToRecent keeps the recent
 * list capped by reusing rows instead of inserting.
 */
package com.brinelia.free_games_new_games.db;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinelia.free_games_new_games.model.DBGame;

import java.util.List;

public class DBRepository {

    private static final String TAG = "DBRepository";

    private final GameDao gameDao;

    /**
     * The lock in addToRecent is held on this dao object, so it serialises only the callers that
     * share this instance.
     */
    public DBRepository(Application application) {
        AppDatabase appDatabase = AppDatabase.getInstance(application);
        gameDao = appDatabase.gameDao();
    }

    /**
     * The returned LiveData starts with no value. Observers get one value later, or none at all if
     * the query yields null.
     */
    public LiveData<List<DBGame>> getRecentDBGames(Activity activity) {
        MutableLiveData<List<DBGame>> result = new MutableLiveData<>();

        new Thread(() -> {
            List<DBGame> output = gameDao.getRecentGames();

            if (output != null)
                activity.runOnUiThread(() -> result.setValue(output));
        }).start();
        return result;
    }

    public void addToRecent(DBGame dbGame) {
        new Thread(() -> { synchronized (gameDao) {

            // Entries are matched by name. An existing entry only gets its date refreshed, so the
            // same game is not listed twice. The shared dao is locked, so two adds never both
            // insert after the same read.
            List<DBGame> output = gameDao.getRecentGames();
            if (output != null) {

                for (DBGame game : output) {
                    if (game.name.equals(dbGame.name)) {
                        gameDao.update(game.gid , dbGame.name , System.currentTimeMillis());
                        Log.d(TAG, "addToRecent: 00000000000000000000000000000000000000000000000000000000000 first");
                        return;
                    }
                }

                Log.d(TAG, "addToRecent: 00000000000000000000000000000000000000000000000000000000000 second");

                // With 20 recent rows, the last one, which is the oldest because the query sorts
                // by date descending, gets the new name and date instead of a 21st row being
                // added; its gid and status stay. Below 20, the game is inserted with its own
                // fields.
                if(output.size() == 20) {
                    DBGame game = output.get(19);
                    gameDao.update(game.gid , dbGame.name , System.currentTimeMillis());
                } else
                    gameDao.insert(dbGame);
            }
        }}).start();
    }

    public LiveData<List<DBGame>> getAllDBGames(Activity activity) {
        MutableLiveData<List<DBGame>> result = new MutableLiveData<>();

        new Thread(() -> {
            List<DBGame> output = gameDao.getAllDBGames();

            if (output != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        result.setValue(output);
                    }
                });
            }
        }).start();

        return result;
    }
}
