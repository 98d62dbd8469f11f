package com.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Hints, touch and leftovers of the players in the game.
 */
public class Bak_Bas_Line {

    /**
     * Shows the hand and the base shadow of currentColor and hides the other three of each.
     */
    public static void hintsVisible() {
        Enjoy_Screen.arrowHints1.setVisible(Enjoy_Screen.currentColor == 1);
        Enjoy_Screen.arrowHints2.setVisible(Enjoy_Screen.currentColor == 2);
        Enjoy_Screen.arrowHints3.setVisible(Enjoy_Screen.currentColor == 3);
        Enjoy_Screen.arrowHints4.setVisible(Enjoy_Screen.currentColor == 4);
        Enjoy_Screen.ak_yellowshadow.setVisible(Enjoy_Screen.currentColor == 1);
        Enjoy_Screen.ak_greenshadow.setVisible(Enjoy_Screen.currentColor == 2);
        Enjoy_Screen.ak_redshadow.setVisible(Enjoy_Screen.currentColor == 3);
        Enjoy_Screen.ak_blueshadow.setVisible(Enjoy_Screen.currentColor == 4);
    }

    public static void allHintsDisible() {
        Enjoy_Screen.allHintsDisible();
    }

    /**
     * Hides the four base shadows at the game's end.
     */
    public static void allHintsFalse() {
        Enjoy_Screen.ak_yellowshadow.setVisible(false);
        Enjoy_Screen.ak_greenshadow.setVisible(false);
        Enjoy_Screen.ak_redshadow.setVisible(false);
        Enjoy_Screen.ak_blueshadow.setVisible(false);
    }

    public static void allTouchDisbale() {
        for (Bot_Screen player : new Bot_Screen[]{Enjoy_Screen.yBotScreen, Enjoy_Screen.gBotScreen, Enjoy_Screen.rBotScreen, Enjoy_Screen.bBotScreen}) {
            if (inGame(player)) {
                for (Image_screen img : player.children()) {
                    img.setTouchable(Touchable.disabled);
                }
            }
        }
    }

    /**
     * Whether a player plays in gameMode: yellow and red always, green in modes 3 and 4, blue in
     * mode 4. The static players of an earlier game may still be set.
     */
    static boolean inGame(Bot_Screen player) {
        return player != null && (player.mainId == 1 || player.mainId == 3 || Enjoy_Screen.gameMode == 4
                || (player.mainId == 2 && Enjoy_Screen.gameMode == 3));
    }

    /**
     * Clears what the last game left in statics, once the result panel has started a new one.
     */
    public static void reset() {
        Traveling_OneByOne.DiceOriginalValue = 0;
        Traveling_OneByOne.diceVerchualValue = 0;
        Enjoy_Screen.antiClockWise = null;
    }
}
