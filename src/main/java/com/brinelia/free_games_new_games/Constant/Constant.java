/*
 * Holds fixed remote addresses: a base host plus download links for the games list, the app
 * configuration and the ads configuration.
 */
package com.brinelia.free_games_new_games.Constant;

public class Constant {

    public static final String BASE_URL = "https://www.dropbox.com/";
    public static final String GAMES_URL = "https://www.dropbox.com/s/placeholdergames/all_games_data.json%202.json?dl=1";
    public static final String APP_CONFIG_URL = "https://www.dropbox.com/s/placeholderappcfg/app-config%202.json?dl=1";
    public static final String ADS_CONFIG_URL = "https://www.dropbox.com/s/placeholderadscfg/ads-config%202.json?dl=1";
}
