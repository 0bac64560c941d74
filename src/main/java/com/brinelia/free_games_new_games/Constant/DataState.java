/*
 * Three load states: in progress, ready, or failed.
 */
package com.brinelia.free_games_new_games.Constant;

public enum DataState {

    LOADING,
    READY,
    ERROR
}
