/*
 * Walks a pawn one square per scheduled action along the moving color's path list, counting
 * diceVerchualValue down until it reaches zero. On the last step it picks the outcome. On a safe
 * square or an empty one it passes the turn after 0.6 s if DiceOriginalValue is below 6 and keeps
 * it on a 6. If the square holds another pawn (collidePawns), that pawn is sent home through
 * recursive and the dice reopens for the current color. Both counters must be set before
 * pawansMoveClockWise is called. In solo mode color 3 rolls itself after a short delay wherever it
 * keeps the turn.
 */
package com.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;

public class Traveling_OneByOne {
    /**
     * The rolled face, read only when the walk ends to decide whether the turn passes (below 6) or
     * stays.
     */
    public static int DiceOriginalValue;
    /**
     * Steps still to walk, decremented once per square; Touch_Listener also requires it to be 6
     * before a home pawn may enter.
     */
    public static int diceVerchualValue;
    /**
     * Path list of the moving color. It is picked again at each step and keeps its previous list
     * if currentColor is none of 1 to 4.
     */
    static ArrayList<Vector2> current;

    // main function move pawns----------------------------------------
    public static void pawansMoveClockWise(final Image_screen img) {
        if (Enjoy_Screen.currentColor == 1)
            current = Enjoy_Screen.alVectorOne;
        else if (Enjoy_Screen.currentColor == 2)
            current = Enjoy_Screen.alVectorTwo;
        else if (Enjoy_Screen.currentColor == 3)
            current = Enjoy_Screen.alVectorThree;
        else if (Enjoy_Screen.currentColor == 4)
            current = Enjoy_Screen.alVectorFour;

        // A pawn at or past finish gets no action, so the walk stops without running any
        // end-of-walk logic.
        if (img.path < Enjoy_Screen.finish) {
            // Square centre minus half the gap plus a third of the pawn's size: x 100, gap 30,
            // width 36 gives 100 - 15 + 12 = 97.
            final float positionX = (current.get(img.path).x - Enjoy_Screen.gap / 2f) + img.getWidth() / 3;
            final float positionY = (current.get(img.path).y - Enjoy_Screen.gap / 2f) + img.getHeight() / 3;
            img.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0f), Actions.moveTo(positionX, positionY, 0.12f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Sound plays only when LudoFever.isSound is false, with the clip picked by
                    // the parent's mainId.
                    if (!LudoFever.isSound) {
                        if(img.parent.mainId==1)
                            LudoFever.pawnsWalkClock.setVolume(LudoFever.pawnsWalkClock.play(), Enjoy_Screen.volumeLimt);
                        else if(img.parent.mainId==2)
                            LudoFever.sound2.setVolume(LudoFever.sound2.play(), Enjoy_Screen.volumeLimt);
                        else if(img.parent.mainId==3)
                            LudoFever.sound3.setVolume(LudoFever.sound3.play(), Enjoy_Screen.volumeLimt);
                        else if(img.parent.mainId==4)
                            LudoFever.sound4.setVolume(LudoFever.sound4.play(), Enjoy_Screen.volumeLimt);
                    }
                    // Both counters change only after the 0.12 s move ends. A roll of 3 from path
                    // 5 runs three moves and leaves path 8 with the count at 0.
                    img.path++;
                    diceVerchualValue--;
                    // The test uses <= 0, so a count that starts at 0 or below still ends after a
                    // single step.
                    if (diceVerchualValue <= 0)
                    {

                        // A safe square skips the capture check entirely.
                        if (isSafeSquare(img.path)) {
                            if (DiceOriginalValue < 6) {
                                Enjoy_Screen.dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                Playing_Turn.changeTurnsPawns();
                                            }
                                        })));
                                img.remove();
                                Enjoy_Screen.group.addActor(img);

                            } else {
                                img.remove();
                                Enjoy_Screen.group.addActor(img);
                                // In solo mode color 3 keeps its 6 and rolls itself after 0.5 s;
                                // any other color gets the dice back by hand.
                                if (Enjoy_Screen.currentColor == 3 && Enjoy_Screen.gameMode == 1) {
                                    Enjoy_Screen.diceObject.setTouchable(Touchable.disabled);
                                    Enjoy_Screen.dummy.addAction(Actions.sequence(Actions.delay(.5f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            Enjoy_Screen.diceRotated();
                                            Bak_Bas_Line.hintsVisible();
                                        }
                                    })));
                                } else {
                                    Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                                }
                                Bak_Bas_Line.hintsVisible();
                            }
                        } else {
                            // The result is kept in the shared field because recursive's runnable
                            // reads Enjoy_Screen.antiClockWise rather than its own parameter.
                            Enjoy_Screen.antiClockWise = Enjoy_Screen.collidePawns(img);

                            if (Enjoy_Screen.antiClockWise != null) {
                                // A capture does not look at DiceOriginalValue: the current color
                                // gets the dice back once recursive's move finishes.
                                Enjoy_Screen.pawanMoveAntiClockWise(Enjoy_Screen.antiClockWise);
                                recursive(Enjoy_Screen.antiClockWise, Enjoy_Screen.alAntiClockWise, Enjoy_Screen.antiClockWise.path - 1);
                                Bak_Bas_Line.hintsVisible();
                            } else {
                                if (DiceOriginalValue < 6) {
                                    // Reaching finish exactly with a roll below 6 still keeps the
                                    // turn with the same color.
                                    if (img.path == Enjoy_Screen.finish) {
                                        Conculosion.resultPannel(img);
                                        // antiClockWise is null on this branch, so the test
                                        // reduces to solo color 3.
                                        if (Enjoy_Screen.currentColor == 3 && Enjoy_Screen.gameMode == 1 && Enjoy_Screen.antiClockWise == null) {
                                            Enjoy_Screen.dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Enjoy_Screen.diceObject.setTouchable(Touchable.disabled);
                                                            Enjoy_Screen.diceRotated();
                                                            Bak_Bas_Line.hintsVisible();
                                                        }
                                                    }
                                            )));
                                        } else {
                                            Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                                            Bak_Bas_Line.hintsVisible();
                                        }

                                    } else {
                                        Enjoy_Screen.dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Playing_Turn.changeTurnsPawns();
                                                    }
                                                }
                                        )));
                                    }

                                } else {
                                    // With a 6 the result panel shows at finish or beyond, and the
                                    // turn stays.
                                    if (img.path >= Enjoy_Screen.finish)
                                        Conculosion.resultPannel(img);
                                    img.remove();
                                    Enjoy_Screen.group.addActor(img);
                                    if (Enjoy_Screen.currentColor == 3 && Enjoy_Screen.gameMode == 1 && Enjoy_Screen.antiClockWise == null) {
                                        Enjoy_Screen.dummy.addAction(Actions.sequence(Actions.delay(.5f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Enjoy_Screen.diceObject.setTouchable(Touchable.disabled);
                                                        Enjoy_Screen.diceRotated();
                                                        Bak_Bas_Line.hintsVisible();
                                                    }
                                                }
                                        )));
                                    } else {
                                        Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                                        Bak_Bas_Line.hintsVisible();
                                    }

                                }
                            }
                        }
                    } else {
                        // The next square is scheduled only after this one ends, so the steps play
                        // one after another.
                        pawansMoveClockWise(img);
                    }
                }
            })));
        }
    }
    // safe squares: no capture possible here
    static boolean isSafeSquare(int path) {
        return path == 9 || path == 14 || path == 22 || path == 27 || path == 35
                || path == 40 || path == 48;
    }

    /**
     * Moves img to al[n] over 0.07 s, then sends Enjoy_Screen.antiClockWise home over 0.5 s and
     * resets its path to -1. For n below 0 nothing is scheduled, so neither the return home nor
     * the dice reopening happens.
     */
    public static void recursive(final Image_screen img, final ArrayList<Vector2> al,final int n) {
       if(n>=0) {
           img.addAction(Actions.sequence(Actions.moveTo(al.get(n).x, al.get(n).y, 0.07f),Actions.run(new Runnable() {
               @Override
               public void run() {
                               if(n>=0){
                    Vector2 vec =  img.parent.getDrawDefult();
                    Enjoy_Screen.antiClockWise.addAction(Actions.moveTo(vec.x,vec.y,.5f));
                               Enjoy_Screen.antiClockWise.path=-1;
                    // When checkChildActive reports 0 for the captured pawn's parent, that parent
                    // is marked inactive.
                    if(Bot_Screen.checkChildActive(img.parent) == 0){
                        img.parent.isParentActive = false;
                   }
                    // The dice reopens for the capturing color. In solo mode color 3 rolls itself
                    // after 0.5 s instead, with the dice kept untouchable.
                    Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                // In solo mode color 3 keeps the dice closed and rolls itself after 0.5 s.
                if (Enjoy_Screen.currentColor == 3 && Enjoy_Screen.gameMode == 1){
                    Enjoy_Screen.diceObject.setTouchable(Touchable.disabled);
                	Enjoy_Screen.dummy.addAction(Actions.sequence(Actions.delay(.5f),Actions.run(new Runnable() {
							@Override
							public void run() {
						            Enjoy_Screen.diceRotated();
								Bak_Bas_Line.hintsVisible();
							}
						})));
                }
               }}})));
   }
    }
}
