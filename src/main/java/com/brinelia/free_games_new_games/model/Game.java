/*
 * Holds a game's name, icon, url and landscape flag, and carries them across a Parcel through
 * CREATOR.
 */
package com.brinelia.free_games_new_games.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One game of the games list, read by Gson; parcelled between the screens.
 */
public class Game implements Parcelable {
    private String name;
    private String icon;
    private String url;
    private boolean landscape;

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other shifts every later field.
     */
    protected Game(Parcel in) {
        name = in.readString();
        icon = in.readString();
        url = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        landscape = in.readByte() != 0;
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLandscape() {
        return landscape;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(url);
        dest.writeByte((byte) (landscape ? 1 : 0));
    }
}
