/*
 * Runs one match screen of a four-color board game on libGDX. show() sizes the layout from
 * LudoFever.width and heght and builds the board, dice, hint hands, player panels and one
 * Bot_Screen per color for the chosen gameMode into a single group. It then slides that group in
 * and waits, paused, for a tap on the touch-to-play overlay. A dice tap calls diceRotated(), which
 * plays a looping roll, draws a value 0.4 seconds later and routes it by currentColor to that
 * color's Bot_Screen, which either moves a pawn or passes the turn through changeTurnsPawns.
 * Nearly all state is public and static, so other classes reach it without an instance and each
 * new screen's show() overwrites it; isGamePause gates stage.act() in render(), which freezes
 * every timed action, delayed turn changes included.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.ArrayList;
import java.util.Random;

import static com.badlogic.gdx.math.Interpolation.swingIn;
import static com.badlogic.gdx.math.Interpolation.swingOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.game.Playing_Turn.changeTurnsPawns;
import static com.game.Traveling_OneByOne.DiceOriginalValue;
import static com.game.Traveling_OneByOne.diceVerchualValue;

public class Enjoy_Screen  implements Screen {
    /**
     * Pulsing corner overlays, one per color, built in show(); they sit in group under the pawns
     * and fade out and in for as long as the screen lives.
     */
    public static Image ak_yellowshadow, ak_greenshadow, ak_blueshadow, ak_redshadow;

    private Texture background;
    private SpriteBatch batch;
    Stage stage;
    /**
     * group holds the whole board and is what slides in, out and on replay; groupWin is added to
     * the stage but left empty here; groupPanelReset exists only while the quit panel is up and is
     * null otherwise, which is how showSelectPannel and gameExit tell if a panel is open.
     */
    public static Group group, groupWin, groupPanelReset;
    /**
     * Both are written by the constructor and read back on replay, so a new Enjoy_Screen(rotation,
     * gameMode) restarts the same kind of match; gameMode selects how many colors and bots are
     * built (1 to 4).
     */
    public static int rotation, gameMode;
    /**
     * currentColor names whose turn it is, 1 to 4, matching the ids given to the yellow, green,
     * red and blue Bot_Screen objects and to Traveling_Path.getPath; veriableVale resets it to 1
     * so yellow always opens a match.
     */
    public static int currentColor, gameOverCounter;
    Random rndom = new Random();
    /**
     * Set to 1 only by the quit panel's yes button; gameExit reads it after the panel slides away
     * to decide whether to switch to the Menu screen.
     */
    int Mode = 0;
    /**
     * One Bot_Screen per color, created in show() only for the colors the gameMode uses; the
     * others keep whatever value an earlier screen left, or null.
     */
    public static Bot_Screen yBotScreen, gBotScreen, rBotScreen, bBotScreen;

    public static Image diceObject, replay, musicon, musicoff, touchtoplay;
    public static Image_screen antiClockWise;

    /**
     * Layout coordinates in world units, all computed in veriableVale from LudoFever.width and
     * heght, so they must be set before show() places anything.
     */
    public static float imgDiceManPosition1X, imgDiceManPosition1Y, imgDiceSystemPositionX, imgDiceSystemPositionY, yellowX, yellowY, greenX, greenY, redX, redY, blueX, blueY;
    public static float diceSizeX, diceSizeY, gap, panelWidth, panelHeight;
    /**
     * volumeLimt is the volume for tap and walk sounds and volumeRotate the volume for the dice
     * roll, both on libGDX's 0 to 1 scale.
     */
    public static float yellowPosX, volumeLimt, volumeRotate;
    public static BitmapFont font;
    Image imgRect;

    /**
     * Static so diceRotated, itself static, can test and reuse it; it is non-null only while a
     * roll is playing and is set back to null when the roll resolves.
     */
    static Anim_Screen animation;

    public static Random rnd = new Random();
    /**
     * Highest path index a pawn may reach; a move is allowed only when path plus the roll stays at
     * or below it. For example, a pawn at 52 may take a 5 to land on 57, but a 6 would give 58 and
     * is refused.
     */
    public static int finish = 57;
    /**
     * An invisible, zero-sized image placed far below the board; it only carries delayed actions
     * such as the 0.6 second wait before changeTurnsPawns, and since it lives in group those waits
     * stop whenever isGamePause halts stage.act().
     */
    public static Image dummy;
    static ArrayList<Vector2> alAntiClockWise;
    /**
     * Per-color movement paths from Traveling_Path.getPath, filled in show() for the colors of the
     * current gameMode; alAntiClockWise is pointed at one of them by pawanMoveAntiClockWise.
     */
    public static ArrayList<Vector2> alVectorOne, alVectorTwo, alVectorThree, alVectorFour;
    public static Label player1, player2, player3, player4, you, system;
    /**
     * isGamePause stops stage.act() in render() and blocks the music and replay buttons;
     * isPanelPause keeps the back key from opening the quit panel. Both are true between the end
     * of the intro slide and the tap on touchtoplay.
     */
    public static boolean isPanelPause, isGamePause;
    public static Image resultpage;
    public static Image p1, p2, p3, p4;
    public static Image arrowHints1, arrowHints2, arrowHints3, arrowHints4;
    /**
     * A draw from 0 to 2 made once per screen; when it is 0 the touch-to-play tap also shows an
     * interstitial, so roughly one match start in three does so.
     */
    public static int rn;

    /**
     * Only stores the two settings in the shared statics; everything visual is built later in
     * show(), which libGDX calls when the screen becomes current.
     */
    Enjoy_Screen(int rotation, int gameMode) {
        Enjoy_Screen.rotation = rotation;
        Enjoy_Screen.gameMode = gameMode;
    }

    /**
     * Derives every layout value from the screen size and resets per-match state. For example,
     * with a width of 720 and a height of 1280, panelWidth is 280.8, panelHeight 102.4 and yellowX
     * 295.92; the dice size and gap stay fixed at 80 and 47 whatever the size.
     */
    public void veriableVale() {
        panelWidth = LudoFever.width * 0.39f;
        panelHeight = LudoFever.heght * 0.08f;
        volumeLimt = 0.2f;
        imgDiceManPosition1X = LudoFever.width * 0.278f;
        imgDiceManPosition1Y = LudoFever.heght * 0.172f;
        imgDiceSystemPositionX = LudoFever.width * 0.609f;
        imgDiceSystemPositionY = LudoFever.heght * (0.810f);
        diceSizeX = 80f;
        diceSizeY = 80f;
        yellowX = LudoFever.width * 0.411f;
        yellowY = LudoFever.heght * 0.285f;
        greenX = LudoFever.width * 0.085f;
        greenY = LudoFever.heght * 0.549f;
        redX = LudoFever.width * 0.539f;
        redY = LudoFever.heght * 0.720f;
        blueX = LudoFever.width * 0.858f;
        blueY = LudoFever.heght * 0.470f;
        currentColor = 1;
        gameOverCounter = 4;
        yellowPosX = LudoFever.width * 0.06f;
        gap = 47f;
        volumeRotate = 0.1f;
        // nextInt(3) yields 0, 1 or 2; only 0 triggers the interstitial in the touchtoplay
        // listener.
        rn = rndom.nextInt(3);
    }

    @Override
    public void show() {
        // ExtendViewport keeps the LudoFever world size as the minimum visible area and extends
        // one axis to fit other aspect ratios, so the fractions below map to the same board layout
        // on every device.
        stage = new Stage(new ExtendViewport(LudoFever.width, LudoFever.heght));
        group = new Group();
        groupWin = new Group();
        // Must run before any placement below, since all positions and sizes read the values it
        // computes.
        veriableVale();
        // Every ads call in this class is guarded by a null check on LudoFever.adsObj, so the
        // screen works when no ads object is present.
        if (LudoFever.adsObj != null) {
            LudoFever.adsObj.showhidebanner(false, true);
        }
        font = Method.getFont("object/font.fnt", 0.9f);
        batch = new SpriteBatch();
        background = new Texture(Gdx.files.internal("object/ak_bg.jpg"));

        // The group starts above the visible area, at height plus a quarter; with a height of 1280
        // that is y = 1600, and the swingOut slide at the end of show() brings it down to 0.
        group.setPosition(0, LudoFever.heght + LudoFever.heght / 4f);
        // The board is square, sized from the width on both axes (97% of it) so it keeps its shape
        // when the height differs.
        Method.getImage("object/ak_board.png", LudoFever.width * 0.015f, LudoFever.heght * 0.250f, LudoFever.width * 0.97f, LudoFever.width * 0.97f, 1f, 1f, true, Touchable.disabled, group);
        ak_yellowshadow = Method.getImage("object/ak_yellowshadow.png", LudoFever.width * 0.015f, LudoFever.heght * 0.250f, LudoFever.width * 0.39f, LudoFever.width * 0.39f, 1f, 1f, true, Touchable.disabled, group);
        ak_greenshadow = Method.getImage("object/ak_greenshadow.png", LudoFever.width * 0.015f, LudoFever.heght * 0.575f, LudoFever.width * 0.39f, LudoFever.width * 0.39f, 1f, 1f, false, Touchable.disabled, group);
        ak_redshadow = Method.getImage("object/ak_redshadow.png", LudoFever.width * 0.595f, LudoFever.heght * 0.575f, LudoFever.width * 0.39f, LudoFever.width * 0.39f, 1f, 1f, false, Touchable.disabled, group);
        ak_blueshadow = Method.getImage("object/ak_blueshadow.png", LudoFever.width * 0.595f, LudoFever.heght * 0.250f, LudoFever.width * 0.39f, LudoFever.width * 0.39f, 1f, 1f, false, Touchable.disabled, group);
        // Each overlay runs an endless two-second cycle, one second fading out and one fading in.
        ak_yellowshadow.addAction(forever(sequence(fadeOut(1f), fadeIn(1f))));
        ak_redshadow.addAction(forever(sequence(fadeOut(1f), fadeIn(1f))));
        ak_greenshadow.addAction(forever(sequence(fadeOut(1f), fadeIn(1f))));
        ak_blueshadow.addAction(forever(sequence(fadeOut(1f), fadeIn(1f))));

        // The four hint hands sit beside the two dice positions and sway 30 units sideways every
        // 0.3 seconds; allHintsDisible hides all of them once a roll is being acted on.
        arrowHints1 = Method.getImageRotate(group, "object/hand.png", imgDiceManPosition1X + 90, imgDiceManPosition1Y, 73, 84, 1f, 1f, true, Touchable.disabled, rotation);
        arrowHints1.addAction(forever(sequence(moveTo(imgDiceManPosition1X + 90, imgDiceManPosition1Y, 0.3f), moveTo(imgDiceManPosition1X + 120, imgDiceManPosition1Y, 0.3f))));
        arrowHints2 = Method.getImageRotate(group, "object/hand.png", imgDiceManPosition1X + 90, imgDiceSystemPositionY, 73, 84, 1f, 1f, false, Touchable.disabled, rotation);
        arrowHints2.addAction(forever(sequence(moveTo(imgDiceManPosition1X + 90, imgDiceSystemPositionY, 0.3f), moveTo(imgDiceManPosition1X + 120, imgDiceSystemPositionY, 0.3f))));
        arrowHints3 = Method.getImageRotate(group, "object/hand.png", imgDiceSystemPositionX - 110, imgDiceSystemPositionY, 73, 84, 1f, 1f, false, Touchable.disabled, rotation);
        arrowHints3.addAction(forever(sequence(moveTo(imgDiceSystemPositionX - 110, imgDiceSystemPositionY, 0.3f), moveTo(imgDiceSystemPositionX - 80, imgDiceSystemPositionY, 0.3f))));
        arrowHints4 = Method.getImageRotate(group, "object/hand.png", imgDiceSystemPositionX - 110, imgDiceManPosition1Y, 73, 84, 1f, 1f, false, Touchable.disabled, rotation);
        arrowHints4.addAction(forever(sequence(moveTo(imgDiceSystemPositionX - 110, imgDiceManPosition1Y, 0.3f), moveTo(imgDiceSystemPositionX - 80, imgDiceManPosition1Y, 0.3f))));


        // Parent of delayed turn changes, see the field; its placement and tiny scale keep it out
        // of sight and, being untouchable, out of hit tests.
        dummy = Method.getImage("object/ak_yellow.png", 0, -1000, 0, 0, 0.01f, 0.01f, true, Touchable.disabled, group);

        // Named buttons: the group touch listener finds them by these names, so renaming one here
        // must be matched there.
        Method.getImage("object/ak_replay.png", LudoFever.width * 0.05f, LudoFever.heght * 0.9f, LudoFever.width * 0.15f, LudoFever.heght * 0.07f, 1f, 1, true, Touchable.enabled, group, "replay");
        // LudoFever.isSound works inverted: sounds play only while it is false, so false shows the
        // music-on button and true shows the music-off one.
        if (!LudoFever.isSound) {
            Method.getImage("object/ak_music_on.png", LudoFever.width * 0.75f, LudoFever.heght * 0.9f, LudoFever.width * 0.15f, LudoFever.heght * 0.08f, 1.0f, 1, true, Touchable.enabled, group, "musicon");
        } else {
            Method.getImage("object/ak_music_off.png", LudoFever.width * 0.75f, LudoFever.heght * 0.9f, LudoFever.width * 0.15f, LudoFever.heght * 0.08f, 1.0f, 1, true, Touchable.enabled, group, "musicoff");
        }

        // Colored player panels, one per seat in use; in gameMode 1 they are created further down,
        // only when rotation is 0.
        if (gameMode == 2) {
            p1 = Method.getImage("object/ak_yellow.png", LudoFever.width * 0.015f, LudoFever.heght * 0.162f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);
            p3 = Method.getImage("object/ak_red.png", LudoFever.width * 0.595f, LudoFever.heght * 0.800f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);
        } else if (gameMode == 3) {
            p1 = Method.getImage("object/ak_yellow.png", LudoFever.width * 0.015f, LudoFever.heght * 0.162f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);
            p2 = Method.getImage("object/ak_green.png", LudoFever.width * 0.015f, LudoFever.heght * 0.8f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);
            p3 = Method.getImage("object/ak_red.png", LudoFever.width * 0.595f, LudoFever.heght * 0.800f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);

        } else if (gameMode == 4) {
            p1 = Method.getImage("object/ak_yellow.png", LudoFever.width * 0.015f, LudoFever.heght * 0.162f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);
            p2 = Method.getImage("object/ak_green.png", LudoFever.width * 0.015f, LudoFever.heght * 0.8f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);
            p3 = Method.getImage("object/ak_red.png", LudoFever.width * 0.595f, LudoFever.heght * 0.800f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);
            p4 = Method.getImage("object/ak_blue.png", LudoFever.width * 0.595f, LudoFever.heght * 0.162f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);
        }

        // In either branch the dice starts at the human yellow position and its touch starts a
        // roll through diceRotated(); the listener returns false, so it does not claim the touch
        // and gets no touchUp for it.
        if (rotation == 0 && gameMode == 1) {
            p1 = Method.getImage("object/ak_yellow.png", LudoFever.width * 0.015f, LudoFever.heght * 0.162f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);
            p3 = Method.getImage("object/ak_red.png", LudoFever.width * 0.595f, LudoFever.heght * 0.800f, panelWidth, panelHeight, 1f, 1f, true, Touchable.disabled, group);
            diceObject = Method.getImage("rotateobject/1.png", imgDiceManPosition1X, imgDiceManPosition1Y, diceSizeX, diceSizeY, 1f, 1f, true, Touchable.enabled, group);
            diceObject.setVisible(true);
            diceObject.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    diceRotated();
                    return false;
                }
            });
        } else {
            diceObject = Method.getImage("rotateobject/1.png", imgDiceManPosition1X, imgDiceManPosition1Y, diceSizeX, diceSizeY, 1f, 1f, true, Touchable.enabled, group);
            diceObject.setVisible(true);
            diceObject.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    diceRotated();
                    return false;
                }
            });
        }
        // Builds paths, bots and name labels for the mode; gameMode 1 pits yellow against a red
        // bot flagged with isSystemChaal, while modes 3 and 4 are built only when rotation is 0.
        if (gameMode == 1) {
            alVectorOne = Traveling_Path.getPath(1);
            alVectorThree = Traveling_Path.getPath(3);
            yBotScreen = new Bot_Screen("ak_pawn_yellow", group, 1);
            rBotScreen = new Bot_Screen("ak_pawn_red", group, 3);
            rBotScreen.isSystemChaal = true;
            you = Method.getLabel(group, " YOU ", font, Color.WHITE, LudoFever.width * 0.09f, LudoFever.heght * 0.170f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
            system = Method.getLabel(group, " SYSTEM  ", font, Color.WHITE, LudoFever.width * 0.79f, LudoFever.heght * 0.810f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
            // The YOU label pulses forever between normal and double scale, two seconds a cycle.
            you.addAction(forever(sequence(scaleTo(2f, 2f, 1f), scaleTo(1f, 1f, 1))));

        } else if (gameMode == 2) {
            alVectorOne = Traveling_Path.getPath(1);
            alVectorThree = Traveling_Path.getPath(3);
            yBotScreen = new Bot_Screen("ak_pawn_yellow", group, 1);
            rBotScreen = new Bot_Screen("ak_pawn_red", group, 3);
            player1 = Method.getLabel(group, " PLAYER1 ", font, Color.WHITE, LudoFever.width * 0.09f, LudoFever.heght * 0.170f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
            player2 = Method.getLabel(group, " PLAYER2 ", font, Color.WHITE, LudoFever.width * 0.79f, LudoFever.heght * 0.810f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
        } else if (gameMode == 3 && rotation == 0) {
            alVectorOne = Traveling_Path.getPath(1);
            alVectorTwo = Traveling_Path.getPath(2);
            alVectorThree = Traveling_Path.getPath(3);
            yBotScreen = new Bot_Screen("ak_pawn_yellow", group, 1);
            gBotScreen = new Bot_Screen("ak_pawn_green", group, 2);
            rBotScreen = new Bot_Screen("ak_pawn_red", group, 3);
            player1 = Method.getLabel(group, " PLAYER1 ", font, Color.WHITE, LudoFever.width * 0.09f, LudoFever.heght * 0.170f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
            player2 = Method.getLabel(group, " PLAYER2 ", font, Color.WHITE, LudoFever.width * 0.09f, LudoFever.heght * 0.810f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
            player3 = Method.getLabel(group, " PLAYER3 ", font, Color.WHITE, LudoFever.width * 0.79f, LudoFever.heght * 0.810f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
        } else if (gameMode == 4 && rotation == 0) {
            alVectorOne = Traveling_Path.getPath(1);
            alVectorTwo = Traveling_Path.getPath(2);
            alVectorThree = Traveling_Path.getPath(3);
            alVectorFour = Traveling_Path.getPath(4);
            yBotScreen = new Bot_Screen("ak_pawn_yellow", group, 1);
            gBotScreen = new Bot_Screen("ak_pawn_green", group, 2);
            rBotScreen = new Bot_Screen("ak_pawn_red", group, 3);
            bBotScreen = new Bot_Screen("ak_pawn_blue", group, 4);

            player1 = Method.getLabel(group, " PLAYER1 ", font, Color.WHITE, LudoFever.width * 0.09f, LudoFever.heght * 0.170f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
            player2 = Method.getLabel(group, " PLAYER2 ", font, Color.WHITE, LudoFever.width * 0.09f, LudoFever.heght * 0.810f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
            player3 = Method.getLabel(group, " PLAYER3 ", font, Color.WHITE, LudoFever.width * 0.79f, LudoFever.heght * 0.810f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
            player4 = Method.getLabel(group, " PLAYER4 ", font, Color.WHITE, LudoFever.width * 0.79f, LudoFever.heght * 0.170f, LudoFever.width * 0.1f, true, Touchable.disabled, false, Align.top);
        }

        // Back, Escape and Delete open the quit panel, except while isPanelPause is set, which
        // covers the wait for touchtoplay.
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE || keycode == Input.Keys.DEL) {
                    if (!isPanelPause) {
                        showSelectPannel();
                    }
                }
                return false;
            }
        });

        // A 3000 by 3000 black cover starting at -300 reaches past every edge of the board; it
        // dims the board until touchtoplay is tapped and cannot take touches itself.
        imgRect = Method.getImage("object/ak_blackrect.png", -300, -300, 3000, 3000, 1f, 1, false, Touchable.disabled, group, "blackrect");
        imgRect.setVisible(true);
        imgRect.setTouchable(Touchable.disabled);

        // The overlay is centered: its left edge is half the width minus half its own size, so for
        // a width of 720 it is 295.2 wide and starts at 212.4.
        touchtoplay = Method.getImage("object/touchtoplay.png", LudoFever.width / 2f - (LudoFever.width * 0.41f) / 2, LudoFever.heght * 0.4f, LudoFever.width * 0.41f, LudoFever.width * 0.41f, 1f, 1, false, Touchable.enabled, group, "touchtoplay");
        touchtoplay.setVisible(true);
        touchtoplay.addAction(forever(sequence(scaleTo(1.5f, 1.5f, 1), scaleTo(1f, 1f, 1f))));

        // Handles the named buttons for the first pointer only; hit() with touchable true skips
        // disabled actors, so only the music and replay images can match by name.
        group.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    Actor actor = group.hit(x, y, true);
                    if (actor != null && actor.getName() != null) {
                        if ("musicon".equals(actor.getName()) && !isGamePause) {
                            // The swap runs after a short press animation, so the name, the
                            // texture and isSound change together only when the sequence finishes.
                            actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1.1f), run(new Runnable() {
                                @Override
                                public void run() {
                                    actor.setName("musicoff");
                                    ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(Method.getTexture("object/ak_music_off.png"))));
                                    LudoFever.isSound = true;
                                }
                            })));
                        } else if ("musicoff".equals(actor.getName()) && !isGamePause) {
                            actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1.1f), run(new Runnable() {
                                @Override
                                public void run() {
                                    actor.setName("musicon");
                                    ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(Method.getTexture("object/ak_music_on.png"))));
                                    LudoFever.isSound = false;
                                }
                            })));
                        } else if ("replay".equals(actor.getName()) && !isGamePause) {
                            // The group drops off screen over one second, then a new Enjoy_Screen
                            // with the same rotation and gameMode becomes current; this screen's
                            // hide() then releases its resources on a later frame.
                            group.addAction(sequence(moveTo(0, -LudoFever.heght, 1f, swingIn), run(new Runnable() {
                                @Override
                                public void run() {
                                    LudoFever.objFever.setScreen(new Enjoy_Screen(rotation, gameMode));
                                }
                            }), moveTo(0, 0, 1.5f, swingOut)));
                        }
                    }
                }
                return false;
            }
        });

        // Ends the start-up pause: clears both pause flags so render acts again and back can open
        // the panel, enables the dice, and hides the black cover and itself.
        touchtoplay.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isGamePause = false;
                isPanelPause = false;
                diceObject.setTouchable(Touchable.enabled);
                imgRect.setVisible(false);
                touchtoplay.setVisible(false);
                if(rn == 0 && LudoFever.adsObj != null){
                    LudoFever.adsObj.showIntersitial();
                }
                return false;
            }
        });


        // When the intro slide ends the screen pauses, so actions stop and the dice cannot be
        // rolled until touchtoplay is tapped; touches still reach the stage while paused because
        // input does not depend on act().
        group.addAction(sequence(moveTo(0, 0, 1f, swingOut), run(new Runnable() {
            @Override
            public void run() {
                isGamePause = true;
                diceObject.setTouchable(Touchable.disabled);
                isPanelPause = true;
            }
        })));

        // groupWin is added after group so anything placed in it draws on top of the board.
        stage.addActor(group);
        stage.addActor(groupWin);
        // The stage must be the input processor for the dice, buttons and back-key listeners to
        // receive anything.
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Builds and shows the quit panel; the null check makes repeated back presses do nothing while
     * a panel is already open.
     */
    public void showSelectPannel() {
        if (groupPanelReset == null) {
            groupPanelReset = new Group();
            // The panel starts one screen width to the right and slides to 0 over 0.6 seconds.
            groupPanelReset.setPosition(LudoFever.width, 0);
            stage.addActor(groupPanelReset);
            // Stops any slide the board group itself is running and blocks taps on it while the
            // panel is up.
            group.clearActions();
            group.setTouchable(Touchable.disabled);

            // A fresh black cover is added to group and imgRect now points to it, so gameExit
            // hides this one.
            imgRect = Method.getImage("object/ak_blackrect.png", -300, -300, 3000, 3000, 1f, 1, false, Touchable.disabled, group, "blackrect");
            imgRect.setVisible(true);

            Method.getImage("object/ak_quitpanel.png", LudoFever.width * 0.11f, LudoFever.heght * 0.350f, LudoFever.width * 0.78f, LudoFever.heght * 0.31f, 1f, 1, true, Touchable.disabled, groupPanelReset, "quitpanel");
            Method.getImage("object/ak_yes.png", LudoFever.width * 0.230f, LudoFever.heght * 0.405f, LudoFever.width * 0.22f, LudoFever.heght * 0.0875f, 1f, 1, true, Touchable.enabled, groupPanelReset, "yes");
            Method.getImage("object/ak_no.png", LudoFever.width * 0.550f, LudoFever.heght * 0.405f, LudoFever.width * 0.22f, LudoFever.heght * 0.0875f, 1f, 1, true, Touchable.enabled, groupPanelReset, "no");

            groupPanelReset.addAction(sequence(moveTo(0, 0, 0.6f, swingOut), run(new Runnable() {
                @Override
                public void run() {
                    // The listener is attached only after the slide finishes, so taps during the
                    // slide are ignored; the screen then pauses behind the panel.
                    if (!LudoFever.isSound) {
                        LudoFever.tap.setVolume(LudoFever.tap.play(), volumeLimt);
                    }
                    isGamePause = true;
                    groupPanelReset.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // Any tap on the panel clears isGamePause first; without that render
                            // would not act, and the press animation and its run step, which do
                            // the yes and no handling, would never execute.
                            isGamePause = false;
                            if (pointer == 0) {
                                Actor actor = groupPanelReset.hit(x, y, true);
                                if (actor != null && actor.getName() != null) {
                                    actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {

                                        @Override
                                        public void run() {
                                            // Yes sets Mode to 1 so gameExit goes to the Menu; no
                                            // just closes the panel and resumes the match.
                                            if ("yes".equals(actor.getName())) {
                                                Mode = 1;
                                                gameExit();
                                            } else if ("no".equals(actor.getName())) {
                                                gameExit();

                                            }
                                        }
                                    })));
                                }
                            }
                            return false;
                        }
                    });
                }
            })));
        }
    }

    /**
     * Closes the quit panel; the check for an empty action list makes a second tap during the 0.6
     * second exit slide do nothing instead of queueing another slide.
     */
    public void gameExit() {
        if (groupPanelReset != null && groupPanelReset.getActions().size == 0) {
            groupPanelReset.addAction(sequence(moveTo(-LudoFever.width, 0, 0.6f, swingIn), run(new Runnable() {
                @Override
                public void run() {
                    // The panel is cleared, removed and set to null so showSelectPannel can build
                    // a new one next time.
                    if (groupPanelReset != null) {
                        groupPanelReset.clear();
                        groupPanelReset.remove();
                        groupPanelReset = null;
                        // With Mode 1 the Menu screen becomes current; this screen's hide() then
                        // schedules its own disposal.
                        if (Mode == 1) {
                            LudoFever.objFever.setScreen(new Menu());
                            isGamePause = false;
                            group.setTouchable(Touchable.enabled);
                        }
                        group.setTouchable(Touchable.enabled);

                        // Hides the most recent black cover, the one showSelectPannel added.
                        imgRect.setVisible(false);

                    }

                    if (LudoFever.adsObj != null) {
                        LudoFever.adsObj.showIntersitial();
                    }
                }
            })));
        }
    }

    /**
     * Starts a roll: plays the roll sound, swaps the dice for a looping animation and schedules
     * the outcome 0.4 seconds later on the dice's own actions, so the result waits while the game
     * is paused. The dice is made untouchable at the end, so a second tap cannot start another
     * roll before this one resolves.
     */
    public static void diceRotated() {
        if (!LudoFever.isSound) {
            LudoFever.diceRoling.setVolume(LudoFever.diceRoling.play(), volumeRotate);
        }
        if (diceObject != null)
            diceObject.setVisible(false);
        if (animation == null) {
            // Four frames at 0.1 seconds each loop until the roll resolves, giving a 0.4 second
            // cycle that matches the delay below.
            TextureRegion[] animRegion = {new TextureRegion(new Texture(Gdx.files.internal("rotateobject/diceroll1.png"))),
                    new TextureRegion(new Texture(Gdx.files.internal("rotateobject/diceroll2.png"))),
                    new TextureRegion(new Texture(Gdx.files.internal("rotateobject/diceroll3.png"))),
                    new TextureRegion(new Texture(Gdx.files.internal("rotateobject/diceroll4.png")))};

            // The animation is offset from the dice: 15% of its width to the left and 10% of its
            // height down. For an 80 by 80 dice at (200, 220) it starts at (188, 212), sized 15%
            // of the screen width by 10% of its height.
            animation = new Anim_Screen(animRegion, 0.1f, Animation.PlayMode.LOOP, diceObject.getX() - diceObject.getWidth() * 0.15f, diceObject.getY() - diceObject.getHeight() * 0.1f, LudoFever.width * 0.15f, LudoFever.heght * 0.1f);
            group.addActor(animation);
        }
        diceObject.addAction(sequence(delay(0.4f), run(new Runnable() {

            @Override
            public void run() {
                // A color whose Bot_Screen has no active pawn rolls from 4 to 6, since nextInt(3)
                // gives 0 to 2; that raises the chance of a 6 to one in three, against one in six
                // for the 1 to 6 roll used otherwise.
                if ((currentColor == 1 && !yBotScreen.isParentActive) || (currentColor == 3 && !rBotScreen.isParentActive) || (currentColor == 2 && !gBotScreen.isParentActive) || (currentColor == 4 && !bBotScreen.isParentActive)) {
                    diceVerchualValue = rnd.nextInt(3) + 4;
                } else
                    diceVerchualValue = rnd.nextInt(6) + 1;

                // When chikeingtripleSix reports true for a 6, the value is redrawn from 1 to 5,
                // so this roll cannot end as a 6.
                if (currentColor == 1 && diceVerchualValue == 6 && yBotScreen.chikeingtripleSix(diceVerchualValue)) {
                    diceVerchualValue = rnd.nextInt(5) + 1;
                } else if (currentColor == 3 && diceVerchualValue == 6 && rBotScreen.chikeingtripleSix(diceVerchualValue)) {
                    diceVerchualValue = rnd.nextInt(5) + 1;
                } else if (currentColor == 2 && diceVerchualValue == 6 && gBotScreen.chikeingtripleSix(diceVerchualValue)) {
                    diceVerchualValue = rnd.nextInt(5) + 1;
                } else if (currentColor == 4 && diceVerchualValue == 6 && bBotScreen.chikeingtripleSix(diceVerchualValue)) {
                    diceVerchualValue = rnd.nextInt(5) + 1;
                }

                // Each color is handled in one of three states: a 6 with nothing active marks the
                // color active and lets addActionInPawns take over; below 6 with nothing active
                // passes the turn after 0.6 seconds; already active applies the roll.
                // inserttripleSix records the value in every case before anything else.
                if (currentColor == 1 && diceVerchualValue == 6 && !yBotScreen.isParentActive) {
                    yBotScreen.inserttripleSix(diceVerchualValue);
                    yBotScreen.isParentActive = true;
                    yBotScreen.addActionInPawns(diceVerchualValue);

                    allHintsDisible();
                } else if (currentColor == 1 && diceVerchualValue < 6 && !yBotScreen.isParentActive) {
                    yBotScreen.inserttripleSix(diceVerchualValue);
                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            changeTurnsPawns();
                        }
                    })));
                } else if (currentColor == 1 && yBotScreen.isParentActive) {
                    yBotScreen.inserttripleSix(diceVerchualValue);
                    yBotScreen.addActionInPawns(diceVerchualValue);
                    allHintsDisible();

                    // canOpenHome becomes true only on a 6 while at least one pawn is still at home
                    // (path == -1). The player then has a real choice, so no pawn is moved
                    // automatically.
                    boolean canOpenHome = false;
                    if (yBotScreen.child1.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (yBotScreen.child2.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (yBotScreen.child3.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (yBotScreen.child4.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    if (!canOpenHome) {
                        // With at most one active pawn the move is made at once; otherwise the
                        // player picks a pawn. If the single pawn would pass finish, or none is
                        // returned, the turn is passed instead.
                        if (yBotScreen.checkChildActive(yBotScreen) <= 1) {
                            Image_screen activeImg = yBotScreen.retunSingleChild(yBotScreen);
                            if (activeImg != null && activeImg.path + diceVerchualValue <= finish) {
                                activeImg.setTouchable(Touchable.disabled);
                                // Touch on the pawn is disabled and the parent's pawn action
                                // removed before the walk starts, and Bak_Bas_Line.allTouchDisbale
                                // follows, so no further tap can start a second move.
                                activeImg.parent.removeAction();
                                Traveling_OneByOne.pawansMoveClockWise(activeImg);
                                Bak_Bas_Line.allTouchDisbale();
                            } else {
                                dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        changeTurnsPawns();
                                    }
                                })));
                            }
                        }
                    }
                } else if (gameMode == 1 && currentColor == 3 && diceVerchualValue == 6 && !rBotScreen.isParentActive) {
                    rBotScreen.inserttripleSix(diceVerchualValue);
                    rBotScreen.isParentActive = true;
                    Touch_Listener.touchDownWork(rBotScreen.hightPath(rBotScreen, diceVerchualValue));
                    allHintsDisible();
                } else if (gameMode == 1 && currentColor == 3 && diceVerchualValue < 6 && !rBotScreen.isParentActive) {
                    rBotScreen.inserttripleSix(diceVerchualValue);
                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            changeTurnsPawns();
                        }
                    })));
                } else if (gameMode == 1 && currentColor == 3 && rBotScreen.isParentActive) {
                    rBotScreen.inserttripleSix(diceVerchualValue);
                    if (diceVerchualValue == 6) {
                        allHintsDisible();
                        // The red bot first asks Searching_opponent for a pawn matching against
                        // yellow with the value 26; if one comes back the first is played, else a
                        // pawn at home (path -1) is opened, checking child1 to child4 in order.
                        Image_screen[] imgSystem = Searching_opponent.checkingOverLappingPawns(rBotScreen, diceVerchualValue, 26, yBotScreen);
                        if (imgSystem != null) {
                            Touch_Listener.touchDownWork(imgSystem[0]);
                        } else if (imgSystem == null) {
                            Image_screen imgSys = null;
                            if (rBotScreen.child1.path == -1) {
                                imgSys = rBotScreen.child1;
                            } else if (rBotScreen.child2.path == -1) {
                                imgSys = rBotScreen.child2;
                            } else if (rBotScreen.child3.path == -1) {
                                imgSys = rBotScreen.child3;
                            } else if (rBotScreen.child4.path == -1) {
                                imgSys = rBotScreen.child4;
                            }

                            if (imgSys != null) {
                                Touch_Listener.touchDownWork(imgSys);
                            } else if (imgSys == null) {

                                // With nothing to open, a single active pawn moves if it fits
                                // under finish; with more, the pawn from hightPath is played, and
                                // if that is null the turn passes after 0.6 seconds.
                                Image_screen imgDefult = rBotScreen.hightPath(rBotScreen, diceVerchualValue);
                                if (rBotScreen.checkChildActive(rBotScreen) <= 1) {
                                    Image_screen activeImg = rBotScreen.retunSingleChild(rBotScreen);
                                    if (activeImg != null && activeImg.path + diceVerchualValue <= finish) {
                                        activeImg.setTouchable(Touchable.disabled);
                                        activeImg.parent.removeAction();
                                        Traveling_OneByOne.pawansMoveClockWise(activeImg);
                                        Bak_Bas_Line.allTouchDisbale();
                                    } else {
                                        dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                changeTurnsPawns();
                                            }
                                        })));
                                    }
                                } else {
                                    if (imgDefult != null) {
                                        Touch_Listener.touchDownWork(imgDefult);
                                    } else {
                                        dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                changeTurnsPawns();
                                            }
                                        })));
                                    }
                                }
                            }

                        }
                    } else if (diceVerchualValue < 6) {
                        // Rolls below 6 follow the same order minus the home opening, since only a
                        // 6 can bring a pawn out.
                        allHintsDisible();
                        Image_screen[] imgSystem = Searching_opponent.checkingOverLappingPawns(rBotScreen, diceVerchualValue, 26, yBotScreen);
                        if (imgSystem != null) {
                            Touch_Listener.touchDownWork(imgSystem[0]);
                        } else if (imgSystem == null) {
                            Image_screen imgDefult = rBotScreen.hightPath(rBotScreen, diceVerchualValue);
                            if (rBotScreen.checkChildActive(rBotScreen) <= 1) {
                                Image_screen activeImg = rBotScreen.retunSingleChild(rBotScreen);
                                if (activeImg != null && activeImg.path + diceVerchualValue <= finish) {
                                    activeImg.setTouchable(Touchable.disabled);
                                    activeImg.parent.removeAction();
                                    Traveling_OneByOne.pawansMoveClockWise(activeImg);
                                    Bak_Bas_Line.allTouchDisbale();
                                } else {
                                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            changeTurnsPawns();
                                        }
                                    })));
                                }
                            } else {
                                if (imgDefult != null) {
                                    Touch_Listener.touchDownWork(imgDefult);
                                } else {
                                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            changeTurnsPawns();
                                        }
                                    })));
                                }
                            }
                        }

                    }
                } else if (currentColor == 3 && diceVerchualValue == 6 && !rBotScreen.isParentActive) {
                    rBotScreen.inserttripleSix(diceVerchualValue);
                    rBotScreen.isParentActive = true;
                    rBotScreen.addActionInPawns(diceVerchualValue);
                    allHintsDisible();
                } else if (currentColor == 3 && diceVerchualValue < 6 && !rBotScreen.isParentActive) {
                    allHintsDisible();
                    rBotScreen.inserttripleSix(diceVerchualValue);
                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            changeTurnsPawns();
                        }
                    })));
                } else if (currentColor == 3 && rBotScreen.isParentActive) {
                    rBotScreen.inserttripleSix(diceVerchualValue);
                    rBotScreen.addActionInPawns(diceVerchualValue);
                    allHintsDisible();
                    boolean canOpenHome = false;
                    if (rBotScreen.child1.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (rBotScreen.child2.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (rBotScreen.child3.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (rBotScreen.child4.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    if (!canOpenHome) {
                        if (rBotScreen.checkChildActive(rBotScreen) <= 1) {
                            Image_screen activeImg = rBotScreen.retunSingleChild(rBotScreen);
                            if (activeImg != null && activeImg.path + diceVerchualValue <= finish) {
                                activeImg.setTouchable(Touchable.disabled);
                                activeImg.parent.removeAction();
                                Traveling_OneByOne.pawansMoveClockWise(activeImg);
                                Bak_Bas_Line.allTouchDisbale();
                            } else {
                                dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        changeTurnsPawns();
                                    }
                                })));
                            }
                        }
                    }
                } else if (currentColor == 2 && diceVerchualValue == 6 && !gBotScreen.isParentActive) {
                    gBotScreen.inserttripleSix(diceVerchualValue);
                    gBotScreen.isParentActive = true;
                    gBotScreen.addActionInPawns(diceVerchualValue);
                    allHintsDisible();
                } else if (currentColor == 2 && diceVerchualValue < 6 && !gBotScreen.isParentActive) {
                    gBotScreen.inserttripleSix(diceVerchualValue);
                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            changeTurnsPawns();
                        }
                    })));
                } else if (currentColor == 2 && gBotScreen.isParentActive) {
                    gBotScreen.inserttripleSix(diceVerchualValue);
                    gBotScreen.addActionInPawns(diceVerchualValue);
                    allHintsDisible();
                    boolean canOpenHome = false;
                    if (gBotScreen.child1.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (gBotScreen.child2.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (gBotScreen.child3.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (gBotScreen.child4.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    if (!canOpenHome) {
                        if (gBotScreen.checkChildActive(gBotScreen) <= 1) {
                            Image_screen activeImg = gBotScreen.retunSingleChild(gBotScreen);
                            if (activeImg != null && activeImg.path + diceVerchualValue <= finish) {
                                activeImg.setTouchable(Touchable.disabled);
                                activeImg.parent.removeAction();
                                Traveling_OneByOne.pawansMoveClockWise(activeImg);
                                Bak_Bas_Line.allTouchDisbale();
                            } else {
                                dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        changeTurnsPawns();
                                    }
                                })));
                            }
                        }
                    }

                } else if (currentColor == 4 && diceVerchualValue == 6 && !bBotScreen.isParentActive) {
                    bBotScreen.inserttripleSix(diceVerchualValue);
                    bBotScreen.isParentActive = true;
                    bBotScreen.addActionInPawns(diceVerchualValue);
                    allHintsDisible();
                } else if (currentColor == 4 && diceVerchualValue < 6 && !bBotScreen.isParentActive) {
                    bBotScreen.inserttripleSix(diceVerchualValue);
                    allHintsDisible();
                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            changeTurnsPawns();
                        }
                    })));
                } else if (currentColor == 4 && bBotScreen.isParentActive) {
                    bBotScreen.inserttripleSix(diceVerchualValue);
                    bBotScreen.addActionInPawns(diceVerchualValue);
                    allHintsDisible();
                    boolean canOpenHome = false;
                    if (bBotScreen.child1.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (bBotScreen.child2.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (bBotScreen.child3.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    else if (bBotScreen.child4.path == -1 && (diceVerchualValue == 6))
                        canOpenHome = true;
                    if (!canOpenHome) {
                        if (bBotScreen.checkChildActive(bBotScreen) <= 1) {
                            allHintsDisible();
                            Image_screen activeImg = bBotScreen.retunSingleChild(bBotScreen);
                            if (activeImg != null && activeImg.path + diceVerchualValue <= finish) {
                                activeImg.setTouchable(Touchable.disabled);
                                activeImg.parent.removeAction();
                                Traveling_OneByOne.pawansMoveClockWise(activeImg);
                                Bak_Bas_Line.allTouchDisbale();
                            } else {
                                dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        changeTurnsPawns();
                                    }
                                })));
                            }
                        }
                    }
                }

                // DiceOriginalValue keeps the final value, after any redraw, for the code that
                // moves the pawns.
                DiceOriginalValue = diceVerchualValue;

                // The animation is removed, its frames' textures disposed, and nulled so that the
                // next diceRotated() builds a new one at the dice's current position.
                if (animation != null) {
                    animation.remove();
                    for (TextureRegion frame : animation.animation.getKeyFrames())
                        frame.getTexture().dispose();
                    animation = null;
                }

                if (diceObject == null) {
                    diceObject = Method.getImage("dice/" + DiceOriginalValue + ".png", diceObject.getX(), diceObject.getY(), LudoFever.width * 0.05f, LudoFever.heght * 0.031f, 1f, 1f, true, Touchable.enabled, group);
                } else {
                    // The face of the roll before is disposed with its texture.
                    if (diceObject.getDrawable() instanceof SpriteDrawable)
                        ((SpriteDrawable) diceObject.getDrawable()).getSprite().getTexture().dispose();
                    // The face image is picked by the value, so a roll of 4 loads
                    // rotateobject/4.png; the dice is then shown again in place of the animation.
                    diceObject.setDrawable(new SpriteDrawable(new Sprite(Method.getTexture("rotateobject/" + DiceOriginalValue + ".png"))));
                }
                if(diceObject != null)
                    diceObject.setVisible(true);
            }
        })));
        diceObject.setTouchable(Touchable.disabled);
    }

    /**
     * Hides all four hint hands; arrowHints1 to 4 are set only in show(), so it must not run
     * before a screen has been shown.
     */
    public static void allHintsDisible() {
        arrowHints1.setVisible(false);
        arrowHints2.setVisible(false);
        arrowHints3.setVisible(false);
        arrowHints4.setVisible(false);
    }


    /**
     * Returns the first opposing pawn that Searching_opponent.overLappredPawns reports against
     * img, or null. In gameMode 1 only the other of yellow and red is checked with the pair 26,
     * 26; in other modes the three other colors are tried in rising color order after
     * currentColor, wrapping past 4, with the pairs 39/13, 26/26 and 13/39, each summing to 52. A
     * currentColor outside 1 to 4 gives null.
     */
    public static Image_screen collidePawns(Image_screen img) {
        if (gameMode == 1) {
            if (currentColor == 3) {
                return Searching_opponent.overLappredPawns(img, 26, 26, yBotScreen);
            } else {
                return Searching_opponent.overLappredPawns(img, 26, 26, rBotScreen);
            }
        } else if (currentColor == 1) {
            Image_screen activeimg;
            activeimg = Searching_opponent.overLappredPawns(img, 39, 13, gBotScreen);
            if (activeimg == null) {
                activeimg = Searching_opponent.overLappredPawns(img, 26, 26, rBotScreen);
                if (activeimg == null) {
                    activeimg = Searching_opponent.overLappredPawns(img, 13, 39, bBotScreen);
                }
            }
            return activeimg;
        } else if (currentColor == 2) {
            Image_screen activeimg;
            activeimg = Searching_opponent.overLappredPawns(img, 39, 13, rBotScreen);
            if (activeimg == null) {
                activeimg = Searching_opponent.overLappredPawns(img, 26, 26, bBotScreen);
                if (activeimg == null) {
                    activeimg = Searching_opponent.overLappredPawns(img, 13, 39, yBotScreen);
                }
            }
            return activeimg;
        } else if (currentColor == 3) {
            Image_screen activeimg;
            activeimg = Searching_opponent.overLappredPawns(img, 39, 13, bBotScreen);
            if (activeimg == null) {
                activeimg = Searching_opponent.overLappredPawns(img, 26, 26, yBotScreen);
                if (activeimg == null) {
                    activeimg = Searching_opponent.overLappredPawns(img, 13, 39, gBotScreen);
                }
            }
            return activeimg;
        } else if (currentColor == 4) {
            Image_screen activeimg;
            activeimg = Searching_opponent.overLappredPawns(img, 39, 13, yBotScreen);
            if (activeimg == null) {
                activeimg = Searching_opponent.overLappredPawns(img, 26, 26, gBotScreen);
                if (activeimg == null) {
                    activeimg = Searching_opponent.overLappredPawns(img, 13, 39, rBotScreen);
                }
            }
            return activeimg;
        } else return null;
    }

    /**
     * Plays the backward walk sound when sound is on and points alAntiClockWise at the path list
     * of the pawn's color, chosen by its parent's mainId; with a mainId outside 1 to 4 the
     * previous list is kept. No pawn is moved here.
     */
    public static void pawanMoveAntiClockWise(Image_screen img) {
        if (!LudoFever.isSound) {
            LudoFever.pawnsWalkAntiClock.setVolume(LudoFever.pawnsWalkAntiClock.play(), volumeLimt);
        }
        if (img.parent.mainId == 1) {
            alAntiClockWise = alVectorOne;
        } else if (img.parent.mainId == 2) {
            alAntiClockWise = alVectorTwo;
        } else if (img.parent.mainId == 3) {
            alAntiClockWise = alVectorThree;
        } else if (img.parent.mainId == 4) {
            alAntiClockWise = alVectorFour;
        }
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // The background is drawn with a separate batch in raw screen pixels, outside the stage's
        // viewport, so it always fills the window whatever the viewport does.
        batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();
        // Skipping act() while paused freezes every action, slides, pulses and delayed turn
        // changes alike, while draw() keeps the last state on screen.
        if (!isGamePause) {
            stage.act();
        }
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The camera is then moved to a fixed point rather than centered by the viewport, so the
        // world view does not shift with the window size.
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 360;
        stage.getCamera().position.y = 640;
        stage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Returning to the app shows an interstitial when an ads object exists; pause() does
        // nothing.
        if (LudoFever.adsObj != null) {
            LudoFever.adsObj.showIntersitial();
        }
    }

    /**
     * Replay, lobby and quit set a new screen, so the game left is released: after this frame,
     * because render draws the stage once more after the act that set the new screen. By then the
     * new screen's show has replaced the static font, so this game's font is kept here.
     */
    @Override
    public void hide() {
        final BitmapFont gameFont = font;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                dispose();
                gameFont.dispose();
            }
        });
    }

    @Override
    public void dispose() {
        // Releases what show() created here; the font is released by hide()'s runnable and the
        // roll frames by diceRotated, not here.
        stage.dispose();
        batch.dispose();
        background.dispose();
    }
}
