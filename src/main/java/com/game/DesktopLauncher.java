package com.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a portrait window. The screens lay out 720 by 1280 and scale to it.
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle(LudoFever.GAME_NAME);
        config.setWindowedMode(360, 640);
        new Lwjgl3Application(new LudoFever(new LogAds()), config);
    }
}
