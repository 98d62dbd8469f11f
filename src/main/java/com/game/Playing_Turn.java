/*
 * Passes the turn to the next color by rewriting the shared Enjoy_Screen.currentColor, moving the
 * dice actor to that color's corner and usually reopening it for touch. gameMode 2 alternates
 * colors 1 and 3, gameMode 3 cycles 1→2→3→1 and gameMode 4 cycles 1→2→3→4→1. Any other gameMode, 1
 * included, alternates 1 and 3, and color 3's dice is left untouchable. In gameMode 1 the dice
 * then rolls itself 0.9 s later through the dummy actor. Each branch sets the new color before
 * calling Bak_Bas_Line.hintsVisible, so that call sees the new color.
 */
package com.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Playing_Turn {
    // turnes chnage function------------------------------------
    public static void changeTurnsPawns() {
        // Only colors 1 and 3 play here, and any color other than 1 (not just 3) hands the turn
        // back to color 1.
        if (Enjoy_Screen.gameMode == 2) {// normal mode 2 players
            if (Enjoy_Screen.currentColor == 1) {
                Enjoy_Screen.currentColor = 3;
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceSystemPositionX, Enjoy_Screen.imgDiceSystemPositionY);
                Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                Bak_Bas_Line.hintsVisible();
            } else {
                Enjoy_Screen.currentColor = 1;
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceManPosition1X, Enjoy_Screen.imgDiceManPosition1Y);
                Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                Bak_Bas_Line.hintsVisible();
            }
        } else if (Enjoy_Screen.gameMode == 3) {// normal mode 3 players
            if (Enjoy_Screen.currentColor == 1) {
                Enjoy_Screen.currentColor = 2;
                // The four dice spots are built from two X and two Y values: color 1 (Man X, Man
                // Y), color 2 (Man X, System Y), color 3 (System X, System Y), color 4 (System X,
                // Man Y).
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceManPosition1X, Enjoy_Screen.imgDiceSystemPositionY);
                Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                Bak_Bas_Line.hintsVisible();
            } else if (Enjoy_Screen.currentColor == 2) {
                Enjoy_Screen.currentColor = 3;
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceSystemPositionX, Enjoy_Screen.imgDiceSystemPositionY);
                Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                Bak_Bas_Line.hintsVisible();
            } else {
                Enjoy_Screen.currentColor = 1;
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceManPosition1X, Enjoy_Screen.imgDiceManPosition1Y);
                Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                Bak_Bas_Line.hintsVisible();
            }
        } else if (Enjoy_Screen.gameMode == 4) {// normal mode 4 players
            if (Enjoy_Screen.currentColor == 1) {
                Enjoy_Screen.currentColor = 2;
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceManPosition1X, Enjoy_Screen.imgDiceSystemPositionY);
                Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                Bak_Bas_Line.hintsVisible();
            } else if (Enjoy_Screen.currentColor == 2) {
                Enjoy_Screen.currentColor = 3;
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceSystemPositionX, Enjoy_Screen.imgDiceSystemPositionY);
                Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                Bak_Bas_Line.hintsVisible();
            } else if (Enjoy_Screen.currentColor == 3) {
                Enjoy_Screen.currentColor = 4;
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceSystemPositionX, Enjoy_Screen.imgDiceManPosition1Y);
                Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                Bak_Bas_Line.hintsVisible();
            } else {
                Enjoy_Screen.currentColor = 1;
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceManPosition1X, Enjoy_Screen.imgDiceManPosition1Y);
                Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                Bak_Bas_Line.hintsVisible();
            }
        } else {//solo mode
            if (Enjoy_Screen.currentColor == 1) {
                Enjoy_Screen.currentColor = 3;
                // The dice is disabled before it moves, so it cannot be tapped during the wait
                // before the automatic roll.
                Enjoy_Screen.diceObject.setTouchable(Touchable.disabled);
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceSystemPositionX, Enjoy_Screen.imgDiceSystemPositionY);
                Bak_Bas_Line.hintsVisible();
                // currentColor was just set to 3, so this test reduces to gameMode == 1; any other
                // unmatched mode leaves the dice disabled with no roll scheduled.
                if (Enjoy_Screen.currentColor == 3 && Enjoy_Screen.gameMode == 1) {
                    Enjoy_Screen.dummy.addAction(Actions.sequence(Actions.delay(.9f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Disabled again just before rolling, so the dice stays untouchable
                            // even if something enabled it during the 0.9 s delay.
                            Enjoy_Screen.diceObject.setTouchable(Touchable.disabled);
                            Enjoy_Screen.diceRotated();
                        }
                    })));
                }
            } else {
                // Color 1 gets the dice back at its own spot, touchable.
                Enjoy_Screen.currentColor = 1;
                Bak_Bas_Line.hintsVisible();
                Enjoy_Screen.diceObject.setPosition(Enjoy_Screen.imgDiceManPosition1X, Enjoy_Screen.imgDiceManPosition1Y);
                Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
            }
        }
    }
}
