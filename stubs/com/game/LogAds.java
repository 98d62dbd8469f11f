package com.game;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the ad network and the phone's share sheet, which are not rebuilt here: it shows
 * no ad and shares nothing, it only logs each call and its arguments.
 */
public class LogAds implements Ads {
    @Override
    public void showhidebanner(boolean isHide, boolean isShow) {
        Gdx.app.log("Ads", "showhidebanner(" + isHide + ", " + isShow + ")");
    }

    @Override
    public void showIntersitial() {
        Gdx.app.log("Ads", "showIntersitial()");
    }

    @Override
    public void shareIt() {
        Gdx.app.log("Ads", "shareIt()");
    }
}
