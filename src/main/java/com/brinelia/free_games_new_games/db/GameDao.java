/*
 * Declares the games_table operations that Room implements: insert, rewrite name and date by gid,
 * delete by gid, and two reads. getRecentGames keeps only RECENT rows, with the newest date first.
 */
package com.brinelia.free_games_new_games.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.brinelia.free_games_new_games.model.DBGame;

import java.util.List;

@Dao
public interface GameDao {

    @Insert
    void insert(DBGame dbGame);

    @Query("UPDATE games_table SET name = :name , date = :date WHERE gid = :gid ")
    void update(long gid, String name, long date);

    @Query("DELETE FROM games_table WHERE gid = :gid")
    void delete(long gid);

    @Query("SELECT * FROM games_table WHERE status = " + GameStatus.RECENT + " ORDER BY date DESC")
    List<DBGame> getRecentGames();

    @Query("SELECT * FROM games_table")
    List<DBGame> getAllDBGames();

}
