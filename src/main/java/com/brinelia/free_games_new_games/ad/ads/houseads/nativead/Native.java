/*
 * A read-only holder for one house native ad's fields; with no setters or constructor, values
 * arrive only by whatever fills the fields directly.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.nativead;

/**
 * One house native ad as the server returns it; type is one of NativeType.
 */
public class Native {

    private String type;
    private String title;
    private String body;
    private String advertiser;
    /**
     * A float, so it reads 0 when never filled.
     */
    private float rating;
    private String icon;
    private String media;
    private String action;
    private String link;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public float getRating() {
        return rating;
    }

    public String getIcon() {
        return icon;
    }

    public String getMedia() {
        return media;
    }

    public String getAction() {
        return action;
    }

    public String getLink() {
        return link;
    }
}
