/*
 * The libGDX Game at the root of the app. create loads ten sounds into static fields, stores
 * itself in objFever and opens flash_Screen, and dispose releases the same sounds. pause flushes
 * the game's preferences and resume fetches them again. Other classes read the shared statics
 * directly, such as the sound flag, the win tallies and the 720 by 1280 layout size.
 */
package com.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class LudoFever extends Game {

    public static Ads adsObj;
    /**
     * Raised by Conculosion.resultPannel; in mode 1, bot takes the place of user3.
     */
    public static int user1, user2, user3, bot, user4;
    public static LudoFever objFever;
    public static Sound tap, pawnsWalkAntiClock, sound2, sound3, sound4, diceRoling, pawnsWalkClock, pawnsWin, openHome, finalwin;
    public static String GAME_NAME = "LudoFever";
    public static boolean isSound;
    public static BitmapFont font;
    /**
     * Screen positions are fractions of this size; for example, the result panel's x of 0.11 of
     * the width is 79.2 at 720.
     */
    public static float width = 720, heght = 1280;
    public LudoFever(Ads adsObj) {
        LudoFever.adsObj = adsObj;
    }

    @Override
    public void create() {
        if (adsObj != null) {
            adsObj.showhidebanner(false, true);
        }
        objFever = this;
        diceRoling = Gdx.audio.newSound(Gdx.files.internal("sound/roling.ogg"));
        pawnsWalkClock = Gdx.audio.newSound(Gdx.files.internal("sound/pawnswalkclock.ogg"));
        pawnsWin = Gdx.audio.newSound(Gdx.files.internal("sound/singlered.ogg"));
        pawnsWalkAntiClock = Gdx.audio.newSound(Gdx.files.internal("sound/pawnswalkanticlock.ogg"));
        finalwin = Gdx.audio.newSound(Gdx.files.internal("sound/win.ogg"));
        openHome = Gdx.audio.newSound(Gdx.files.internal("sound/pawnsopenhome.ogg"));
        tap = Gdx.audio.newSound(Gdx.files.internal("sound/sound1.ogg"));
        sound2 = Gdx.audio.newSound(Gdx.files.internal("sound/sound2.ogg"));
        sound3 = Gdx.audio.newSound(Gdx.files.internal("sound/sound4.ogg"));
        sound4 = Gdx.audio.newSound(Gdx.files.internal("sound/sound3.ogg"));
        _getUser();
        objFever.setScreen(new flash_Screen());
    }

    @Override
    public void dispose() {
        super.dispose();
        // Disposes the ten sounds that create loaded, so create must have run first.
        for (Sound sound : new Sound[]{tap, pawnsWalkAntiClock, sound2, sound3, sound4, diceRoling, pawnsWalkClock, pawnsWin, openHome, finalwin})
            sound.dispose();
    }

    @Override
    public void pause(){
        super.pause();
        _seveUser();
    }

    public void _getUser() {
        // Only fetches the preferences object; nothing is read from it.
        Gdx.app.getPreferences(GAME_NAME);
    }

    public void _seveUser() {
        Preferences pre = Gdx.app.getPreferences(GAME_NAME);
        pre.flush();
    }

@Override
    public void resume() {
        super.resume();
        _getUser();
    }

    // Toggles the flag; sounds only play while isSound is false
    public static void playSound() {
        if (!isSound) {
            isSound = true;
        } else if (isSound) {
            isSound = false;

        }
    }

}
