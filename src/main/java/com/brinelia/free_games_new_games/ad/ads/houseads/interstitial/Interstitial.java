/*
 * Carries one house interstitial's fields as a Parcelable. The Parcel constructor reads the fields
 * in the same order writeToParcel writes them: type, title, description, rating, action, icon,
 * link, screenshots, image. Getters expose the fields, and nothing here changes them after
 * construction.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.interstitial;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One house interstitial as the server returns it; type is one of InterstitialType. Parcelled to
 * the ad screens as "ad_content".
 */
public class Interstitial implements Parcelable
{
    private String type;
    private String title;
    private String description;
    private float rating;
    private String action;
    private String icon;
    private String link;
    private List<String> screenshots;
    private String image;

    /**
     * Any field added or moved has to change here and in writeToParcel together, or every later
     * field reads the wrong data.
     */
    protected Interstitial(Parcel in)
    {
        type = in.readString();
        title = in.readString();
        description = in.readString();
        rating = in.readFloat();
        action = in.readString();
        icon = in.readString();
        link = in.readString();
        // Reads back the list that writeStringList wrote; a null list written comes back as null.
        screenshots = in.createStringArrayList();
        image = in.readString();
    }

    /**
     * The static CREATOR field is what Android looks up to rebuild the object from a Parcel, here
     * through the Parcel constructor.
     */
    public static final Creator<Interstitial> CREATOR = new Creator<Interstitial>()
    {
        @Override
        public Interstitial createFromParcel(Parcel in)
        {
            return new Interstitial(in);
        }

        @Override
        public Interstitial[] newArray(int size)
        {
            // An empty array of the requested size for the framework to fill.
            return new Interstitial[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeFloat(rating);
        dest.writeString(action);
        dest.writeString(icon);
        dest.writeString(link);
        // Written as a list of strings so createStringArrayList can restore it.
        dest.writeStringList(screenshots);
        dest.writeString(image);
    }

    @Override
    public int describeContents()
    {
        // 0 because no file descriptors are written.
        return 0;
    }

    public String getType()
    {
        return type;
    }

    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }

    public float getRating()
    {
        return rating;
    }

    public String getAction()
    {
        return action;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getLink()
    {
        return link;
    }

    public List<String> getScreenshots()
    {
        return screenshots;
    }

    public String getImage()
    {
        return image;
    }
}
