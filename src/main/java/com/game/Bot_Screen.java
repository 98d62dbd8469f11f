package com.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * One player's four pawns. mainId is the colour: 1 yellow, 2 green, 3 red, 4 blue.
 */
public class Bot_Screen {
    public int mainId, winCounter;
    public boolean isSystemChaal, isParentActive;
    public Image_screen child1, child2, child3, child4;
    // The pawns' spots in the base, by id - 1.
    Vector2[] homes = new Vector2[4];
    // This player's last two rolls.
    int lastDice, diceBefore;

    /**
     * mainId is set first, because each pawn's Image_screen reads parent.mainId. The pawns stand in
     * the base, where Enjoy_Screen.show puts the colour's shadow, untouchable until a roll allows
     * them.
     */
    public Bot_Screen(String pawnName, Group group, int mainId) {
        this.mainId = mainId;
        float baseX = LudoFever.width * (mainId >= 3 ? 0.595f : 0.015f);
        float baseY = LudoFever.heght * (mainId == 2 || mainId == 3 ? 0.575f : 0.250f);
        float baseSize = LudoFever.width * 0.39f;
        for (int id = 1; id <= 4; id++) {
            homes[id - 1] = new Vector2(baseX + baseSize * (id % 2 == 1 ? 0.3f : 0.7f) - 18, baseY + baseSize * (id <= 2 ? 0.7f : 0.3f) - 18);
        }
        child1 = makePawn(pawnName, group, 1);
        child2 = makePawn(pawnName, group, 2);
        child3 = makePawn(pawnName, group, 3);
        child4 = makePawn(pawnName, group, 4);
    }

    private Image_screen makePawn(String pawnName, Group group, int id) {
        Image_screen img = Method.getMyImage(this, "object/" + pawnName + ".png", homes[id - 1].x, homes[id - 1].y, 36, 36, 1f, 1f, id, -1, true, Touchable.disabled, group);
        img.addListener(new Touch_Listener(img));
        return img;
    }

    Image_screen[] children() {
        return new Image_screen[]{child1, child2, child3, child4};
    }

    public void removeAction() {
        for (Image_screen img : children()) {
            img.clearMyAction();
        }
    }

    /**
     * Spins and enables each pawn that may move by dice. With more than one pawn on the track and
     * none that may move, the turn passes, since diceRotated settles only the other cases.
     */
    public void addActionInPawns(int dice) {
        int movable = 0;
        for (Image_screen img : children()) {
            if (mayMove(img, dice)) {
                img.addMyAction();
                img.setTouchable(Touchable.enabled);
                movable++;
            }
        }
        if (movable == 0 && checkChildActive(this) > 1) {
            Enjoy_Screen.dummy.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    Playing_Turn.changeTurnsPawns();
                }
            })));
        }
    }

    // At home on a 6, or on the track without passing home.
    static boolean mayMove(Image_screen img, int dice) {
        return (img.path == -1 && dice == 6) || (img.path > 0 && img.path + dice <= Enjoy_Screen.finish);
    }

    // Out of the base and not yet home.
    static boolean onTrack(Image_screen img) {
        return img.path > 0 && img.path < Enjoy_Screen.finish;
    }

    /**
     * How many pawns are on the track.
     */
    public static int checkChildActive(Bot_Screen player) {
        int count = 0;
        for (Image_screen img : player.children()) {
            if (onTrack(img)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The one pawn on the track, or null when there are none or several.
     */
    public static Image_screen retunSingleChild(Bot_Screen player) {
        Image_screen single = null;
        for (Image_screen img : player.children()) {
            if (onTrack(img)) {
                if (single != null) {
                    return null;
                }
                single = img;
            }
        }
        return single;
    }

    /**
     * Of the pawns that may move by dice, the one farthest along, or null. A pawn at home comes
     * only when none on the track may move, the first of them.
     */
    public static Image_screen hightPath(Bot_Screen player, int dice) {
        Image_screen farthest = null;
        for (Image_screen img : player.children()) {
            if (mayMove(img, dice) && (farthest == null || img.path > farthest.path)) {
                farthest = img;
            }
        }
        return farthest;
    }

    public void inserttripleSix(int dice) {
        diceBefore = lastDice;
        lastDice = dice;
    }

    /**
     * True for a six when the two rolls before it were sixes too.
     */
    public boolean chikeingtripleSix(int dice) {
        return dice == 6 && lastDice == 6 && diceBefore == 6;
    }

    /**
     * The base spot of the pawn being sent back (Enjoy_Screen.antiClockWise).
     */
    public Vector2 getDrawDefult() {
        return homes[Enjoy_Screen.antiClockWise.id - 1];
    }
}
