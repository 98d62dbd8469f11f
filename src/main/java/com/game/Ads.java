package com.game;

/**
 * What the game asks of the ad network and the phone's share sheet. The platform hands one in to
 * the LudoFever constructor.
 */
public interface Ads {
    // Every caller passes (false, true), which shows the banner.
    void showhidebanner(boolean isHide, boolean isShow);

    void showIntersitial();

    void shareIt();
}
