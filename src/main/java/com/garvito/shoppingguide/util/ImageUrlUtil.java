package com.garvito.shoppingguide.util;

/**
 * Asks the server for a picture at the size that a size code names.
 */
public class ImageUrlUtil {

    /**
     * 40001 is a goods picture, 40003 a banner or header picture; other codes leave the URL as it
     * is.
     */
    public static String resize(String url, int sizeCode) {
        switch (sizeCode) {
            case 40001:
                return url + "?size=300x300";
            case 40003:
                return url + "?size=720x300";
            default:
                return url;
        }
    }
}
