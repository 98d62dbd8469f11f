/*
 * Drives the game through its splash screen and main menu with JUnit, using inherited helpers that
 * advance simulated time, tap screen coordinates and press keys. Each test then checks the current
 * screen, static fields of the game classes, and calls recorded on mocked ad and network objects.
 * Most tests call toMenu before any tap, so taps hit the menu rather than the splash.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import org.junit.Test;

/** The start and the menu. */
public class MenuTest extends GameTestBase {

    @Test
    public void startShowsSplashThenMenu() {
        verify(ads).showhidebanner(false, true);
        assertNotNull(LudoFever.diceRoling);
        assertTrue(game.getScreen() instanceof flash_Screen);
        // After 1.5 s the splash still shows, and after 2.1 s in total the menu does, so the
        // switch falls inside that window.
        act(1.5f);
        assertTrue(game.getScreen() instanceof flash_Screen);
        act(0.6f);
        assertTrue(game.getScreen() instanceof Menu);
    }

    @Test
    public void soundButtonFlipsSoundAndIcon() {
        toMenu();
        Menu menu = (Menu) game.getScreen();
        assertEquals("object/ak_music_on.png", picture(menu.soundBtn));
        // The first tap sets isSound true while the icon turns to the off image; the flag and the
        // icon file move in opposite senses.
        tap(400, 247, 0.3f);
        assertTrue(LudoFever.isSound);
        assertEquals("object/ak_music_off.png", picture(menu.soundBtn));
        tap(400, 247, 0.3f);
        assertFalse(LudoFever.isSound);
        assertEquals("object/ak_music_on.png", picture(menu.soundBtn));
    }

    @Test
    public void computerPlaysYellowAgainstTheSystem() {
        toMenu();
        tap(194, 614, 0.3f);
        assertTrue(game.getScreen() instanceof Enjoy_Screen);
        assertEquals(1, Enjoy_Screen.gameMode);
        // Mode 1 makes red the system's side and leaves yellow to the player.
        assertTrue(Enjoy_Screen.rBotScreen.isSystemChaal);
        assertFalse(Enjoy_Screen.yBotScreen.isSystemChaal);
    }

    @Test
    public void localPanelStartsTwoThreeOrFourPlayers() {
        for (int players = 2; players <= 4; players++) {
            launch();
            toMenu();
            tap(525, 612, 1.2f);
            // Indices 0 and 1 are padding, so players 2, 3 and 4 pick the x values 196, 360 and
            // 523.
            tap(new float[]{0, 0, 196, 360, 523}[players], 580, 1f);
            assertTrue(game.getScreen() instanceof Enjoy_Screen);
            assertEquals(players, Enjoy_Screen.gameMode);
        }
    }

    @Test
    public void localPanelClosesByItsButtonOrBack() {
        toMenu();
        Menu menu = (Menu) game.getScreen();
        tap(525, 612, 1.2f);
        assertNotNull(Menu.groupLocalPlayer);
        // While the panel is open, the menu group ignores touches, so taps reach only the panel.
        assertEquals(Touchable.disabled, Menu.group.getTouchable());
        tap(612, 812, 1f);
        assertNull(Menu.groupLocalPlayer);
        assertEquals(Touchable.enabled, Menu.group.getTouchable());
        assertTrue(game.getScreen() == menu);
        tap(525, 612, 1.2f);
        // Back here only closes the panel; it does not open the quit panel as it does on the bare
        // menu.
        key(Input.Keys.BACK, 0.7f);
        assertNull(Menu.groupLocalPlayer);
        assertNull(Menu.groupExit);
        assertTrue(game.getScreen() == menu);
    }

    @Test
    public void shareAndLike() {
        // The mock goes in before the menu opens, so openURI can be verified.
        Gdx.net = mock(Net.class);
        toMenu();
        tap(137, 247, 0.3f);
        verify(ads).shareIt();
        tap(569, 247, 0.3f);
        verify(Gdx.net).openURI("https://play.google.com/store/apps/details?id=com.example.ludogame");
    }

    @Test
    public void backOpensQuitPanelWhoseNoClosesAndYesExits() {
        toMenu();
        key(Input.Keys.ESCAPE, 0.7f);
        assertNotNull(Menu.groupExit);
        tap(475, 542, 0.9f);
        assertNull(Menu.groupExit);
        assertFalse(exited);
        // Backspace reopens the quit panel, and the tap at 252 is its yes button.
        key(Input.Keys.BACKSPACE, 0.7f);
        tap(252, 542, 0.9f);
        assertTrue(exited);
    }
}
