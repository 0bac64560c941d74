/*
 * ViewModel that exposes the game list and a load state as LiveData for the UI to observe.
 * loadGames marks the state LOADING, then hands both mutable holders to the shared Repository. The
 * Repository fills the list and sets READY or ERROR once the request ends.
 */
package com.brinelia.free_games_new_games.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinelia.free_games_new_games.Constant.DataState;
import com.brinelia.free_games_new_games.model.Game;

import java.util.List;

public class GameViewModel extends ViewModel {
    private final MutableLiveData<List<Game>> mGames;
    private final MutableLiveData<DataState> mState;

    public GameViewModel() {
        mGames = new MutableLiveData<>();
        mState = new MutableLiveData<>();
    }

    public LiveData<List<Game>> getGames() {
        return mGames;
    }

    public LiveData<DataState> getState() {
        return mState;
    }

    public void setState(DataState state) {
        mState.setValue(state);
    }

    public void loadGames(Context context) {
        final Repository repository = Repository.getInstance(context);
        // Set before the request starts, so observers see LOADING first.
        mState.setValue(DataState.LOADING);
        repository.getGames(mGames, mState);
    }
}
