/*
 * A read-only holder for one house banner's fields; with no setters or constructor, values arrive
 * only by whatever fills the fields directly.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.banner;

/**
 * One house banner as the server returns it; type is one of BannerType.
 */
public class Banner
{
    private String type;
    private String image;
    private String link;
    private String title;
    private String action;
    /**
     * A float, so it reads 0 when never filled.
     */
    private float rating;
    private String icon;

    public String getType()
    {
        return type;
    }

    public String getImage()
    {
        return image;
    }

    public String getLink()
    {
        return link;
    }

    public String getTitle()
    {
        return title;
    }

    public String getAction()
    {
        return action;
    }

    public float getRating()
    {
        return rating;
    }

    public String getIcon()
    {
        return icon;
    }
}
