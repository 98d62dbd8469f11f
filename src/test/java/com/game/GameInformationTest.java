/*
 * Sets GameInformation.cid, calls store with the application context and checks the three links it
 * fills. For cid 2 and 3 there is a shared privacy link and a rating link built on the package
 * name. cid 2 also gets a developer page, while cid 3 gets an empty one.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store links, with the application's context as Android hands it in. */
@RunWith(RobolectricTestRunner.class)
public class GameInformationTest {

    @Test
    public void linksForGooglePlayAndSamsungOnly() {
        // Robolectric supplies a real application context, and both rating links end with its
        // package name.
        Context context = RuntimeEnvironment.getApplication();
        GameInformation.cid = 2;
        GameInformation.store(context);
        assertEquals("https://games.example/privacy-policy.html", GameInformation.privacyUrl);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Games", GameInformation.defaultUrl);
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(), GameInformation.RateUrl);

        GameInformation.cid = 3;
        GameInformation.store(context);
        assertEquals("https://games.example/privacy-policy.html", GameInformation.privacyUrl);
        assertEquals("", GameInformation.defaultUrl);
        assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=" + context.getPackageName(), GameInformation.RateUrl);

        // The fields are nulled first, so the checks below show that store writes none of them for
        // cid 1.
        GameInformation.privacyUrl = GameInformation.defaultUrl = GameInformation.RateUrl = null;
        GameInformation.cid = 1;
        GameInformation.store(context);
        assertNull(GameInformation.privacyUrl);
        assertNull(GameInformation.defaultUrl);
        assertNull(GameInformation.RateUrl);
    }
}
