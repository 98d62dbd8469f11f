/*
 * Plays whole games through GameTestBase, with taps at layout points, stepped frames and dice
 * fixed in advance by rolls. Each test reaches the board through startGame. It then sets pawn
 * paths, flags or win counts straight in the statics, so that one roll reaches the case under
 * test. A path counts from 1 on the colour's first square and -1 is the base. Enjoy_Screen.finish
 * is home, 57 here, since 55 plus 2 gets there.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.Test;

/** A game from its start to its end, and the rules it rests on. */
public class GameTest extends GameTestBase {

    /**
     * Index 0 is empty so that a colour from 1 to 4 picks its own hand.
     */
    static Image hint(int colour) {
        return new Image[]{null, Enjoy_Screen.arrowHints1, Enjoy_Screen.arrowHints2, Enjoy_Screen.arrowHints3, Enjoy_Screen.arrowHints4}[colour];
    }

    @Test
    public void boardSlidesInAndATapStartsPlay() {
        toMenu();
        // This is the Menu's button for a game against the system; half a second in, the board is
        // still sliding down.
        tap(194, 614, 0.5f);
        assertTrue(Enjoy_Screen.group.getY() > 0);
        act(1f);
        assertEquals(0, Enjoy_Screen.group.getY(), 0.01f);
        assertTrue(Enjoy_Screen.isGamePause);
        assertTrue(Enjoy_Screen.touchtoplay.isVisible());
        assertFalse(Enjoy_Screen.diceObject.isTouchable());
        // With rn at 0, the tap to play must ask for one interstitial.
        Enjoy_Screen.rn = 0;
        tap(360, 660, 0.1f);
        assertFalse(Enjoy_Screen.isGamePause);
        assertFalse(Enjoy_Screen.touchtoplay.isVisible());
        assertTrue(Enjoy_Screen.diceObject.isTouchable());
        verify(ads).showIntersitial();
    }

    @Test
    public void rollAnimatesShowsTheFaceAndPassesTheTurn() {
        startGame(2);
        // Yellow has no pawn out, so its 5 comes from 4 + nextInt(3); red's 4 serves the test's
        // last roll.
        rolls(5, 4);
        roll(0.2f);
        assertNotNull(Enjoy_Screen.animation);
        assertFalse(Enjoy_Screen.diceObject.isVisible());
        act(0.3f);
        assertNull(Enjoy_Screen.animation);
        assertEquals("rotateobject/5.png", picture(Enjoy_Screen.diceObject));
        // A 5 frees no pawn, yet yellow holds the turn until the pause ends.
        assertEquals(1, Enjoy_Screen.currentColor);
        act(0.7f);
        assertEquals(3, Enjoy_Screen.currentColor);
        assertTrue(hint(3).isVisible());
        assertFalse(hint(1).isVisible());
        // A roll keeps no texture of its animation or of the face it replaces.
        int textures = Texture.getNumManagedTextures();
        roll(0.5f);
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    @Test
    public void noPawnOutRollsFourToSixAndAThirdSixIsRolledAgain() {
        startGame(2);
        List<Integer> bounds = new ArrayList<>();
        Enjoy_Screen.rnd = new Random() {
            @Override
            public int nextInt(int bound) {
                bounds.add(bound);
                // Bound 3, the roll with no pawn out, and bound 6 both give 6; bound 5 gives 3.
                return bound == 5 ? 2 : bound - 1;
            }
        };
        roll(0.5f);
        tapPawn(Enjoy_Screen.yBotScreen.child1, 1f);
        roll(0.5f);
        tapPawn(Enjoy_Screen.yBotScreen.child1, 2f);
        roll(0.5f);
        // The third 6 was drawn again from nextInt(5), so three rolls made four draws and the last
        // roll is 3.
        assertEquals(Arrays.asList(3, 6, 6, 5), bounds);
        assertEquals(3, Traveling_OneByOne.DiceOriginalValue);
    }

    @Test
    public void homePawnLeavesOnlyOnASixAndTheSamePlayerRollsAgain() {
        startGame(2);
        Bot_Screen yellow = Enjoy_Screen.yBotScreen, red = Enjoy_Screen.rBotScreen;
        rolls(4, 6);
        roll(0.5f);
        assertFalse(yellow.child1.isTouchable());
        act(0.7f);
        assertEquals(3, Enjoy_Screen.currentColor);
        roll(0.5f);
        // On red's 6 the base pawns turn touchable and spin; the tap puts child2 on path 1, 5 left
        // of the path's first point.
        assertTrue(red.child2.isTouchable());
        assertTrue(red.child2.forverAction.isVisible());
        tapPawn(red.child2, 1f);
        assertEquals(1, red.child2.path);
        assertEquals(red.child2.alPath.get(0).x - 5, red.child2.getX(), 0.01f);
        assertEquals(-1, red.child1.path);
        assertFalse(red.child1.isTouchable());
        assertEquals(3, Enjoy_Screen.currentColor);
        assertTrue(Enjoy_Screen.diceObject.isTouchable());
    }

    @Test
    public void pawnWalksItsRollSquareBySquareThenTheTurnPasses() {
        startGame(2);
        Image_screen pawn = Enjoy_Screen.yBotScreen.child3;
        rolls(6, 4);
        roll(0.5f);
        tapPawn(pawn, 1f);
        // The six gives yellow another roll; 0.4 s lets its animation end before the walk is
        // watched frame by frame.
        roll(0.4f);
        int path = pawn.path;
        for (int frame = 0; frame < 60; frame++) {
            act(1 / 60f);
            if (pawn.path != path) {
                assertEquals(path + 1, pawn.path);
                path = pawn.path;
                // Path n stands on point n - 1, with the pawn's corner half a square left of and
                // below it plus 12, a third of its 36 width.
                Vector2 square = Enjoy_Screen.alVectorOne.get(path - 1);
                assertEquals(square.x - Enjoy_Screen.gap / 2 + 12, pawn.getX(), 0.01f);
                assertEquals(square.y - Enjoy_Screen.gap / 2 + 12, pawn.getY(), 0.01f);
            }
        }
        assertEquals(5, pawn.path);
        assertEquals(1, Enjoy_Screen.currentColor);
        act(0.7f);
        assertEquals(3, Enjoy_Screen.currentColor);
    }

    @Test
    public void landingOnAnOpponentSendsItHomeAndKeepsTheTurnButNotOnASafeSquare() {
        startGame(2);
        Image_screen yellow = Enjoy_Screen.yBotScreen.child1, red = Enjoy_Screen.rBotScreen.child1;
        float homeX = red.getX(), homeY = red.getY();
        Enjoy_Screen.yBotScreen.isParentActive = Enjoy_Screen.rBotScreen.isParentActive = true;
        // Red counts from 26 squares past yellow's start, so red's 39 is yellow's 13, where
        // yellow's 3 from 10 lands.
        yellow.path = 10;
        red.path = 39;
        rolls(3, 1);
        roll(2f);
        assertEquals(13, yellow.path);
        assertEquals(-1, red.path);
        // The captured pawn is back on its own base spot, and the capture lets yellow roll again.
        assertEquals(homeX, red.getX(), 0.01f);
        assertEquals(homeY, red.getY(), 0.01f);
        assertFalse(Enjoy_Screen.rBotScreen.isParentActive);
        assertEquals(1, Enjoy_Screen.currentColor);
        assertTrue(Enjoy_Screen.diceObject.isTouchable());
        // Red's 40 is yellow's 14, which yellow reaches with its 1 without a capture, so the turn
        // passes.
        red.path = 40;
        roll(1.5f);
        assertEquals(14, yellow.path);
        assertEquals(40, red.path);
        assertEquals(3, Enjoy_Screen.currentColor);
    }

    @Test
    public void rollPastHomeIsNotOffered() {
        startGame(2);
        Bot_Screen yellow = Enjoy_Screen.yBotScreen, red = Enjoy_Screen.rBotScreen;
        yellow.isParentActive = red.isParentActive = true;
        // Against finish 57, 54 + 4 and 55 + 4 overshoot; only red's 10 + 4 is allowed.
        yellow.child1.path = 54;
        yellow.child2.path = 55;
        red.child1.path = 54;
        red.child2.path = 10;
        rolls(4, 4);
        roll(0.5f);
        assertFalse(yellow.child1.isTouchable() || yellow.child2.isTouchable());
        // Yellow has two pawns on the track and none movable, so the turn passes after a 0.6 s
        // delay.
        act(0.7f);
        assertEquals(3, Enjoy_Screen.currentColor);
        roll(0.5f);
        assertFalse(red.child1.isTouchable());
        assertTrue(red.child2.isTouchable());
    }

    /** Yellow's last pawn walks home with a 2 and opens the result panel. */
    void winWithYellow(int mode) {
        startGame(mode);
        Bot_Screen yellow = Enjoy_Screen.yBotScreen;
        yellow.isParentActive = true;
        // With three pawns home and a count of 3, the fourth pawn reaching 57 wins.
        yellow.child1.path = yellow.child2.path = yellow.child3.path = Enjoy_Screen.finish;
        yellow.winCounter = 3;
        yellow.child4.path = 55;
        int wins = LudoFever.user1;
        // Cleared so that the loop waits for this game's panel, not one a previous test left.
        Enjoy_Screen.resultpage = null;
        rolls(2);
        roll(0);
        // A short frame brings the win and long ones follow, as a real frame rate may give: the
        // panel must still take taps once it has slid in.
        while (Enjoy_Screen.resultpage == null) {
            act(0.001f, 0.001f);
        }
        assertEquals(4, yellow.winCounter);
        assertEquals(wins + 1, LudoFever.user1);
        assertNotNull(Enjoy_Screen.resultpage.getStage());
        boolean winnerShown = false;
        for (Actor actor : Enjoy_Screen.groupWin.getChildren()) {
            winnerShown |= "object/ak_pawn_yellow.png".equals(picture((Image) actor));
        }
        assertTrue(winnerShown);
        act(1f, 0.031f);
    }

    @Test
    public void winOpensTheResultWhoseLobbyGoesToTheMenu() {
        winWithYellow(1);
        tap(237, 574, 1f);
        assertTrue(game.getScreen() instanceof Menu);
    }

    @Test
    public void resultReplayStartsTheSameMode() {
        winWithYellow(3);
        Screen finished = game.getScreen();
        // The button at (482, 574) builds a new game screen in the same mode, with wins and the
        // last roll back at 0.
        tap(482, 574, 1f);
        assertNotSame(finished, game.getScreen());
        assertTrue(game.getScreen() instanceof Enjoy_Screen);
        assertEquals(3, Enjoy_Screen.gameMode);
        assertEquals(0, Enjoy_Screen.yBotScreen.winCounter);
        assertEquals(0, Traveling_OneByOne.DiceOriginalValue);
    }

    @Test
    public void pawnsAtHomeStayOnLessThanSixAndTheTurnPasses() {
        startGame(2);
        for (Bot_Screen player : new Bot_Screen[]{Enjoy_Screen.yBotScreen, Enjoy_Screen.rBotScreen}) {
            player.isParentActive = true;
            player.child4.path = Enjoy_Screen.finish;
        }
        // Each player has one pawn home and three in the base: a 1 moves nothing, yet each turn
        // still passes within 1.2 s.
        rolls(1, 1);
        roll(1.2f);
        assertEquals(3, Enjoy_Screen.currentColor);
        roll(1.2f);
        assertEquals(1, Enjoy_Screen.currentColor);
    }

    /** Lets the game run in mode 1, where no tap may roll the dice on the system's turn. */
    void systemPlays(float seconds) {
        for (float t = 0; t < seconds; t += 1 / 60f) {
            act(1 / 60f);
            // Colour 3, red, is the system's seat in mode 1.
            assertFalse(Enjoy_Screen.currentColor == 3 && Enjoy_Screen.diceObject.isTouchable());
        }
    }

    @Test
    public void systemRollsAndMovesByItself() {
        startGame(1);
        Bot_Screen red = Enjoy_Screen.rBotScreen;
        red.child1.path = Enjoy_Screen.finish;
        red.winCounter = 1;
        rolls(4, 6, 3);
        roll(0.5f);
        systemPlays(6f);
        // The 6 brought out child2, the first pawn left in the base, and the extra 3 took it from
        // 1 to 4.
        assertEquals(4, red.child2.path);
        assertEquals(-1, red.child3.path);
        assertEquals(1, Enjoy_Screen.currentColor);
        assertTrue(Enjoy_Screen.diceObject.isTouchable());
    }

    @Test
    public void systemTakesACaptureFirstThenItsFarthestPawn() {
        startGame(1);
        Bot_Screen red = Enjoy_Screen.rBotScreen;
        red.isParentActive = true;
        // Red's 23 is yellow's 49, so the 3 goes to child1 for the capture even though child2 is
        // farther along.
        red.child1.path = 20;
        red.child2.path = 30;
        Enjoy_Screen.yBotScreen.child1.path = 49;
        rolls(4, 3, 2);
        roll(0.5f);
        systemPlays(6f);
        assertEquals(-1, Enjoy_Screen.yBotScreen.child1.path);
        // The capture keeps the turn, and the 2 goes to the farthest pawn, from 30 to 32.
        assertEquals(23, red.child1.path);
        assertEquals(32, red.child2.path);
        assertEquals(1, Enjoy_Screen.currentColor);
    }

    @Test
    public void turnsGoRoundInTwoThreeAndFourPlayerGames() {
        // Colours in turn order for each mode, the first being the starting one; every roll is a
        // 4, so each turn passes.
        int[][] orders = {{}, {}, {1, 3, 1}, {1, 2, 3, 1}, {1, 2, 3, 4, 1}};
        for (int mode = 2; mode <= 4; mode++) {
            launch();
            startGame(mode);
            for (int turn = 1; turn < orders[mode].length; turn++) {
                rolls(4);
                roll(1.2f);
                int colour = orders[mode][turn];
                assertEquals(colour, Enjoy_Screen.currentColor);
                // The dice stands at the current base's corner: on the right for red and blue, at
                // the top for green and red.
                assertEquals(colour >= 3 ? Enjoy_Screen.imgDiceSystemPositionX : Enjoy_Screen.imgDiceManPosition1X, Enjoy_Screen.diceObject.getX(), 0.01f);
                assertEquals(colour == 2 || colour == 3 ? Enjoy_Screen.imgDiceSystemPositionY : Enjoy_Screen.imgDiceManPosition1Y, Enjoy_Screen.diceObject.getY(), 0.01f);
                for (int other = 1; other <= 4; other++) {
                    assertEquals(other == colour, hint(other).isVisible());
                }
                assertTrue(new Image[]{null, Enjoy_Screen.ak_yellowshadow, Enjoy_Screen.ak_greenshadow, Enjoy_Screen.ak_redshadow, Enjoy_Screen.ak_blueshadow}[colour].isVisible());
            }
        }
    }

    @Test
    public void musicReplayAndQuitButtons() {
        startGame(3);
        // Launch turned the music off, so the first tap turns it on.
        tap(594, 1203, 0.3f);
        assertTrue(LudoFever.isSound);
        tap(594, 1203, 0.3f);
        assertFalse(LudoFever.isSound);
        // Back opens groupPanelReset; its button at (475, 574) closes it, and the board takes
        // touches again.
        key(Input.Keys.BACK, 0.7f);
        assertNotNull(Enjoy_Screen.groupPanelReset);
        tap(475, 574, 0.9f);
        assertNull(Enjoy_Screen.groupPanelReset);
        assertEquals(Touchable.enabled, Enjoy_Screen.group.getTouchable());
        Screen game1 = game.getScreen();
        // The button at (90, 1196) restarts the game in the same mode, which slides in again
        // before the tap to play.
        tap(90, 1196, 1.2f);
        assertNotSame(game1, game.getScreen());
        assertTrue(game.getScreen() instanceof Enjoy_Screen);
        assertEquals(3, Enjoy_Screen.gameMode);
        act(1.1f);
        tap(360, 660, 0.1f);
        // Escape opens the same panel, whose button at (237, 574) leads to the Menu.
        key(Input.Keys.ESCAPE, 0.7f);
        tap(237, 574, 0.9f);
        assertTrue(game.getScreen() instanceof Menu);
    }

    @Test
    public void pauseFlushesPreferencesAndResumingAGameAsksForAnInterstitial() {
        // The headless backend keeps preferences under the configured directory, in a file named
        // after the game.
        FileHandle preferences = Gdx.files.external(PREFS_DIR + LudoFever.GAME_NAME);
        preferences.delete();
        game.pause();
        assertTrue(preferences.exists());
        toMenu();
        game.resume();
        verify(ads, never()).showIntersitial();
        startGame(2);
        // Starting play already asked for one interstitial, so the record is cleared before this
        // resume.
        clearInvocations(ads);
        game.resume();
        verify(ads).showIntersitial();
    }

    @Test
    public void pathsAreYellowsTurnedAQuarterPerColour() {
        startGame(4);
        List<List<Vector2>> paths = Arrays.asList(Enjoy_Screen.alVectorOne, Enjoy_Screen.alVectorTwo, Enjoy_Screen.alVectorThree, Enjoy_Screen.alVectorFour);
        // A point is a square's lower-left corner plus 17, measured from the board's origin at
        // 0.015 of the width and 0.25 of the height.
        float left = 720 * 0.015f + 17, bottom = 1280 * 0.25f + 17, gap = Enjoy_Screen.gap;
        assertEquals(new Vector2(left + 6 * gap, bottom + gap), paths.get(0).get(0));
        assertEquals(new Vector2(left + 7 * gap, bottom + 6 * gap), paths.get(0).get(56));
        for (int colour = 2; colour <= 4; colour++) {
            assertEquals(57, paths.get(colour - 1).size());
            for (int i = 0; i <= 50; i++) {
                // Colour c's ring square i is yellow's i + 13(c - 1), wrapped at 52; red's index
                // 26 is yellow's start, index 0.
                int yellowIndex = (i + 13 * (colour - 1)) % 52;
                // Yellow's index 51 is already its home column, so the one ring square yellow
                // never walks is skipped.
                if (yellowIndex <= 50) {
                    assertEquals(paths.get(0).get(yellowIndex), paths.get(colour - 1).get(i));
                }
            }
        }
    }
}
