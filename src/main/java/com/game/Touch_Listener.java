/*
 * Turns a touch on a pawn image into a move. touchDown forwards to touchDownWork, which brings a
 * home pawn (path -1) onto the board only when diceVerchualValue is 6 and keeps the turn with the
 * same color. A pawn already on the board (path >= 0) goes to touchActive, which starts
 * Traveling_OneByOne's clockwise walk. Touch and hints are then switched off so that no second
 * pawn can be picked mid-move.
 */
package com.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Touch_Listener extends InputListener {
    Image_screen img;

    public Touch_Listener(Image_screen img) {
        this.img = img;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        touchDownWork(img);
        // Returning false tells scene2d this listener does not want the touchUp and drag events
        // for this pointer.
        return false;
    }

    public static void touchActive(final Image_screen img) {
        // Removing and re-adding the image puts it last in the group, so it is drawn above the
        // other pawns.
        img.remove();
        Enjoy_Screen.group.addActor(img);
        // The walk only schedules actions, so the disables below run before the first step
        // completes.
        Traveling_OneByOne.pawansMoveClockWise(img);
        img.parent.removeAction();
        Bak_Bas_Line.allTouchDisbale();
        Bak_Bas_Line.allHintsDisible();
    }
    public static void touchDownWork(final Image_screen img){
        if ( img.path == -1 && Traveling_OneByOne.diceVerchualValue == 6) {
            if (!LudoFever.isSound)
                LudoFever.openHome.setVolume(LudoFever.openHome.play(), Enjoy_Screen.volumeLimt);
            img.remove();
            Enjoy_Screen.group.addActor(img);
            img.parent.removeAction();
            // Set to 1 so that the first walk after entry reads index 1 of the color's path list.
            img.path = 1;
            // The offsets net to (x - 5, y - 1): an entry point at (100, 200) puts the pawn at
            // (95, 199) within 0.15 s.
            img.addAction(Actions.moveTo(10.5f + (img.alPath.get(0).x - 15.5f), (img.alPath.get(0).y - 15.5f) + 14.5f, 0.15f));
            Bak_Bas_Line.allTouchDisbale();
            Bak_Bas_Line.hintsVisible();
            // The turn is not passed. After 0.8 s the same player may roll again, and when
            // isSystemChaal is set the dice rolls itself 0.5 s later, kept untouchable.
            Enjoy_Screen.dummy.addAction(Actions.sequence(Actions.delay(.8f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    Enjoy_Screen.diceObject.setTouchable(Touchable.enabled);
                    if(img.parent.isSystemChaal) {
                        Enjoy_Screen.diceObject.setTouchable(Touchable.disabled);
                        Bak_Bas_Line.hintsVisible();
                        Enjoy_Screen.dummy.addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Enjoy_Screen.diceRotated();
                            }
                        })));
                    }
                }
            })));
        } else if (img.path >= 0) {

            img.remove();
            Enjoy_Screen.group.addActor(img);
            touchActive(img);
        }
    }
}
