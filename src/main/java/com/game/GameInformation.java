/*
 * Holds store links chosen by the store code cid, 2 by default. store must be called with an
 * Android Context before the three URL fields are read, because the rating link is built from the
 * app's package name.
 */
package com.game;

import android.content.Context;

public class GameInformation {
    public static int cid = 2;
    public static String defaultUrl, privacyUrl, RateUrl;  // Privacy policy, developer page and rating links


    public static void store(Context context) {
        // Any cid other than 2 or 3 leaves the fields unchanged.
        switch (cid) {
            case 2:  ///Google Play Store
                privacyUrl = "https://games.example/privacy-policy.html";
                defaultUrl = "https://play.google.com/store/apps/developer?id=Sample+Games";
                RateUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                break;

            case 3:   ///Samsung App Gallary Store
                privacyUrl = "https://games.example/privacy-policy.html";
                defaultUrl = "";
                RateUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=" + context.getPackageName();
                break;
        }


    }
}
