/*
 * Room row in games_table holding a name, a long date and an integer status; the constructor
 * leaves gid at zero so Room generates it on insert.
 */
package com.brinelia.free_games_new_games.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "games_table")
public class DBGame {
    @PrimaryKey(autoGenerate = true)
    public long gid;
    public String name;
    public long date;
    public int status;

    public DBGame(String name, long date, int status) {
        this.name = name;
        this.date = date;
        this.status = status;
    }
}
