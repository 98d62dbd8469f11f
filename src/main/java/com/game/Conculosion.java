/*
 * Ends a round: resultPannel shrinks the given Image_screen, parks it beside the point at index 56
 * of Traveling_OneByOne.current, and once its owner's winCounter equals
 * Enjoy_Screen.gameOverCounter adds to that player's tally and calls winPannel. winPannel covers
 * the board with a black rectangle, builds the result panel with lobby and replay buttons in
 * Enjoy_Screen.groupWin, adds the winner's pawn through finalSummy, pauses play after 0.7 s and
 * slides the panel in. Tapping lobby or replay calls rePlayGame, which slides the panel out,
 * discards it and opens the menu or a new game chosen by Enjoy_Screen.gameMode. State passes
 * between them through static fields, chiefly Enjoy_Screen.groupWin, resultpage and gameMode.
 */
package com.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Conculosion {

    /**
     * Needs Enjoy_Screen.groupWin to be non-null, because the panel is built in it and it is moved
     * and animated. The 3000 by 3000 black image starts at -300,-300 so it covers the whole 720 by
     * 1280 layout. It goes into Enjoy_Screen.group rather than groupWin, so it stays in place
     * while groupWin, parked one screen width to the left at -720, slides to 0,0.
     */
    public static void winPannel(final Image_screen img) {
        // Create background rect
        final Image imgRect = Method.getImage("object/ak_blackrect.png",
                 - 300,  - 300, 3000, 3000, 1, 1, false,
                Touchable.disabled, Enjoy_Screen.group);

        // position left
        Enjoy_Screen.groupWin.setPosition(-LudoFever.width, 0);
        if (!LudoFever.isSound) {
            // play() returns the id of the new playback, which setVolume needs so that volumeLimt
            // applies to this playback only.
            LudoFever.finalwin.setVolume(LudoFever.finalwin.play(), Enjoy_Screen.volumeLimt);
        }
        // Show background rect
        imgRect.setVisible(true);

//Disable dice
        Enjoy_Screen.diceObject.setTouchable(Touchable.disabled);
// Add result board
        Enjoy_Screen.resultpage = Method.getImage("object/ak_resultpanel.png",
                LudoFever.width * .110f, LudoFever.heght * .350f, LudoFever.width * .78f, LudoFever.heght * .363f, 1f, 1, true,
                Touchable.enabled, Enjoy_Screen.groupWin, "resultpanel");
// Add lobby and replay
        Method.getImage("object/ak_lobby.png",
                LudoFever.width * .22f, LudoFever.heght * .405f, LudoFever.width * .22f, LudoFever.heght * .0875f, 1f, 1, true,
                Touchable.enabled, Enjoy_Screen.groupWin, "lobby");
        // Named, like the lobby image above it, so the tap listener can tell the buttons apart. At
        // 720 by 1280, lobby sits at x 158.4 and replay at x 403.2, both at y 518.4 and both 158.4
        // by 112, on a panel that spans x 79.2 to 640.8.
        Method.getImage("object/ak_replay.png",
                LudoFever.width * .560f, LudoFever.heght * .405f, LudoFever.width * .22f, LudoFever.heght * .0875f, 1f, 1, true,
                Touchable.enabled, Enjoy_Screen.groupWin, "replay");

        // Must come after resultpage is assigned above, because finalSummy reads its width and
        // height to place the pawn.
        finalSummy(img);
// action run delay: longer than the 0.6 s slide below, whose listener is added a frame after it
// ends; pausing first would stop the stage before that, and the panel would never take a tap
        Enjoy_Screen.dummy.addAction(Actions.delay(.7f, Actions.run(new Runnable() {
            @Override
            public void run() {
                Enjoy_Screen.isGamePause = true;
                Bak_Bas_Line.allTouchDisbale();
                Enjoy_Screen.allHintsDisible();
                Bak_Bas_Line.allHintsFalse();
                Enjoy_Screen.group.setTouchable(Touchable.disabled);
            }
        })));
// Slide the win group in, then listen for button taps
        Enjoy_Screen.groupWin.addAction(Actions.sequence(
                Actions.moveTo(0, 0, .6f, Interpolation.swingOut),
                Actions.run(new Runnable() {
                    // Runs only after the slide has ended, so the listener is attached to a panel
                    // at rest and taps during the swing are ignored.
                    @Override
                    public void run() {

                        Enjoy_Screen.groupWin.addListener(new InputListener() {
                            @Override
                            public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {

                                // Only the first finger is handled, so a second simultaneous touch
                                // cannot press another button.
                                if (pointer == 0)
                                {
                                    // x and y arrive in groupWin's own coordinates, which is what
                                    // hit expects; passing true skips actors whose touchability is
                                    // disabled.
                                    final Actor actor = Enjoy_Screen.groupWin.hit(x, y, true);

                                    // Hits without a name are ignored. 'resultpanel' passes this
                                    // test but matches neither branch below, so tapping it only
                                    // lifts the pause and plays the bounce.
                                    if (actor != null && actor.getName() != null) {
                                        // Lifted before the bounce is added, so the button's
                                        // actions can run through to their callback.
                                        Enjoy_Screen.isGamePause = false;
                                        // Shrinks to 95% over 0.1 s and returns over 0.1 s, so the
                                        // button acts 0.2 s after the tap.
                                        actor.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                                Actions.scaleTo(1, 1, 0.1f),
                                                Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // rePlayGame only queues a 0.6 s slide-out, and its
                                                        // callback reads gameMode when the slide ends.
                                                        // Setting 5 after the call therefore still opens the
                                                        // menu.
                                                        if ("lobby".equals(actor.getName())) {
                                                            rePlayGame();
                                                            Enjoy_Screen.gameMode = 5;
                                                        } else if ("replay".equals(actor.getName())) {
                                                            rePlayGame();
                                                        }
                                                    }
                                                })));

                                    }
                                }
                                // Returning false leaves the touch unhandled, so this listener
                                // gets no touchUp or touchDragged for it.
                                return false;
                            }
                        });
                    }
                })
        ));

    }

    ///final summy
    public static void finalSummy(final Image_screen img) {

        // Adds a pawn only when winCounter equals gameOverCounter, which holds whenever winPannel
        // made the call. In mode 1, yellow is for mainId 1 and red for any other id. This matches
        // resultPannel, which counts mainId 3 as the bot. Other modes map ids 1 to 4 to yellow,
        // green, red and blue, and add nothing for other ids.
        if (Enjoy_Screen.gameMode == 1) {
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                if (img.parent.mainId == 1) {
                    // x is half the panel's width, minus half of img's unscaled width (the 0.5
                    // scale does not change getWidth), plus 50.4 at width 720. y adds 512 at
                    // height 1280, and the icon is 50.4 by 76.8.
                    Method.getImage("object/ak_pawn_yellow.png",
                            Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * .070f,
                            Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * .400f, LudoFever.width * .070f,
                            LudoFever.heght * .060f, 1f, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                } else {
                    Method.getImage("object/ak_pawn_red.png",
                            Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * .070f,
                            Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * .400f, LudoFever.width * .070f,
                            LudoFever.heght * .060f, 1f, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                }
            }
        } else {
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                if (img.parent.mainId == 1) {
                    // Placed as in mode 1, except that the x offset is 0.08 of the width, which is
                    // 57.6 at 720.
                    Method.getImage("object/ak_pawn_yellow.png",
                            Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * .080f,
                            Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * .400f, LudoFever.width * .070f,
                            LudoFever.heght * .060f, 1f, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                } else if (img.parent.mainId == 2) {
                    Method.getImage("object/ak_pawn_green.png",
                            Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * .080f,
                            Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * .400f, LudoFever.width * .070f,
                            LudoFever.heght * .060f, 1f, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                } else if (img.parent.mainId == 3) {
                    Method.getImage("object/ak_pawn_red.png",
                            Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * .080f,
                            Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * .400f, LudoFever.width * .070f,
                            LudoFever.heght * .060f, 1f, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                } else if (img.parent.mainId == 4) {
                    Method.getImage("object/ak_pawn_blue.png",
                            Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * .080f,
                            Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * .400f, LudoFever.width * .070f,
                            LudoFever.heght * .060f, 1f, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                }
            }
        }
    }


    public static void rePlayGame() {

        if (Enjoy_Screen.groupWin != null)
        {
            // While groupWin still has an action running, a second tap queues nothing, so only one
            // slide-out and one screen change happen. With no groupWin the call does nothing.
            if (Enjoy_Screen.groupWin.getActions().size == 0)
                Enjoy_Screen.groupWin.addAction(Actions.sequence(Actions.moveTo(LudoFever.width, 0, .6f, Interpolation.swingIn), Actions.run(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Re-checked because this runs 0.6 s after the tap. Nulling the field
                        // makes later calls return at once.
                        if (Enjoy_Screen.groupWin != null) {
                        Enjoy_Screen.groupWin.clear();
                        Enjoy_Screen.groupWin.remove();
                        Enjoy_Screen.groupWin = null;
                         Enjoy_Screen.group.setTouchable(Touchable.disabled);
                        }
                        // Mode 5 opens the menu without Bak_Bas_Line.reset(). Modes 1 to 3 restart
                        // in the same mode, and any other value starts mode 4.
                        if (Enjoy_Screen.gameMode == 5) {
                            // The cast requires the application listener to be a Game.
                            Game root = (Game)Gdx.app.getApplicationListener();
                            root.setScreen(new Menu());
                        } else if (Enjoy_Screen.gameMode == 1) {
                        Game root = (Game)Gdx.app.getApplicationListener();
                            root.setScreen(new Enjoy_Screen(0, 1));
                            Bak_Bas_Line.reset();
                        } else if (Enjoy_Screen.gameMode == 2) {
                            Game root = (Game)Gdx.app.getApplicationListener();
                            root.setScreen(new Enjoy_Screen(0, 2));
                            Bak_Bas_Line.reset();
                        } else if (Enjoy_Screen.gameMode == 3) {
                            Game root = (Game)Gdx.app.getApplicationListener();
                            root.setScreen(new Enjoy_Screen(0, 3));
                            Bak_Bas_Line.reset();
                        } else {
                            Game root = (Game)Gdx.app.getApplicationListener();
                            root.setScreen(new Enjoy_Screen(0, 4));
                            Bak_Bas_Line.reset();
                        }
                        // Skipped when no ads object was passed to LudoFever.
                        if (LudoFever.adsObj != null) {
                            LudoFever.adsObj.showIntersitial();
                        }
                    }
                })));
        }
    }

    /// result pannel
    public static void resultPannel(final Image_screen img) {
        // scaleTo without a duration applies on the next act and halves the drawn size. The four
        // branches below repeat one pattern, and any mainId other than 1 to 3 is treated as the
        // fourth owner.
        img.addAction(Actions.sequence(
                Actions.scaleTo(0.5f, 0.5f)));

        if (img.parent.mainId == 1) {
            if (!LudoFever.isSound)
            {
                LudoFever.pawnsWin.setVolume(LudoFever.pawnsWin.play(), Enjoy_Screen.volumeLimt);
            }
            // The new count picks the slot and decides the win. For example, the third piece for
            // mainId 1 lands 10 left of and 8 below the point; with gameOverCounter 3 it also
            // raises user1 and opens the panel.
            img.parent.winCounter++;
            if (img.parent.winCounter == 1) {
                img.setPosition(Traveling_OneByOne.current.get(56).x + 5, Traveling_OneByOne.current.get(56).y - 8);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 5, Traveling_OneByOne.current.get(56).y - 8);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 10, Traveling_OneByOne.current.get(56).y - 8);
            } else {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 20, Traveling_OneByOne.current.get(56).y - 8);
            }
            // Tested with equality, so the tally and the panel happen once per owner.
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                LudoFever.user1++;
                winPannel(img);
            }
        } else if (img.parent.mainId == 2) {
            if (!LudoFever.isSound)
            {
                LudoFever.pawnsWin.setVolume(LudoFever.pawnsWin.play(), Enjoy_Screen.volumeLimt);
            }
            img.parent.winCounter++;
            // For this owner the slots step down by +2, -7, -16 and -27 at x + 5.
            if (img.parent.winCounter == 1) {
                img.setPosition(Traveling_OneByOne.current.get(56).x + 5, Traveling_OneByOne.current.get(56).y + 2);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(Traveling_OneByOne.current.get(56).x + 5, Traveling_OneByOne.current.get(56).y - 7);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(Traveling_OneByOne.current.get(56).x + 5, Traveling_OneByOne.current.get(56).y - 16);
            } else {
                img.setPosition(Traveling_OneByOne.current.get(56).x + 5, Traveling_OneByOne.current.get(56).y - 27);
            }
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                LudoFever.user2++;
                winPannel(img);
            }
        } else if (img.parent.mainId == 3) {
            if (!LudoFever.isSound)
            {
                LudoFever.pawnsWin.setVolume(LudoFever.pawnsWin.play(), Enjoy_Screen.volumeLimt);
            }
            img.parent.winCounter++;
            // For this owner the slots run along x at -7, 0, -14 and -21, with y - 10.
            if (img.parent.winCounter == 1) {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 7, Traveling_OneByOne.current.get(56).y - 10);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(Traveling_OneByOne.current.get(56).x, Traveling_OneByOne.current.get(56).y - 10);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 14, Traveling_OneByOne.current.get(56).y - 10);
            } else {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 21, Traveling_OneByOne.current.get(56).y - 10);
            }
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                // In mode 1 this owner's win goes to the bot tally.
                if (Enjoy_Screen.gameMode == 1) {
                    LudoFever.bot++;
                } else {
                    LudoFever.user3++;
                }
                winPannel(img);
            }
        } else {
            if (!LudoFever.isSound)
            {
                LudoFever.pawnsWin.setVolume(LudoFever.pawnsWin.play(), Enjoy_Screen.volumeLimt);
            }
            img.parent.winCounter++;
            // For this owner the slots step down by +2, -7, -16 and -25 at the point's own x.
            if (img.parent.winCounter == 1) {
                img.setPosition(Traveling_OneByOne.current.get(56).x, Traveling_OneByOne.current.get(56).y + 2);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(Traveling_OneByOne.current.get(56).x, Traveling_OneByOne.current.get(56).y - 7);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(Traveling_OneByOne.current.get(56).x, Traveling_OneByOne.current.get(56).y - 16);
            } else {
                img.setPosition(Traveling_OneByOne.current.get(56).x, Traveling_OneByOne.current.get(56).y - 25);
            }
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                LudoFever.user4++;
                winPannel(img);
            }
        }
    }
}
