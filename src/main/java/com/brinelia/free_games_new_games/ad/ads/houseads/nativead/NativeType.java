/*
 * Holds the two string values that name the native ad formats.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.nativead;

/**
 * represent Native ad types
 */
public class NativeType {

    public static final String NATIVE = "native";
    public static final String MREC = "mrec";

}
