package com.game;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Stage;
import java.nio.IntBuffer;
import java.util.Random;
import org.junit.Before;

import static org.junit.Assert.assertTrue;

/**
 * Starts the game as the launcher does, on a headless backend whose frames the test steps itself.
 */
public abstract class GameTestBase {
    static final String PREFS_DIR = "target/test-prefs/";
    LudoFever game;
    Ads ads;
    boolean exited;

    @Before
    public void launch() {
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // A texture with handle 0 counts as never made, and its dispose would do nothing.
        when(gl.glGenTexture()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), org.mockito.ArgumentMatchers.any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), org.mockito.ArgumentMatchers.any());
        Gdx.gl = Gdx.gl20 = gl;
        ads = mock(Ads.class);
        game = new LudoFever(ads);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = PREFS_DIR;
        new HeadlessApplication(game, config) {
            @Override
            protected void mainLoop() {
            }

            @Override
            public void exit() {
                exited = true;
            }
        };
        // The layout's own size, so that touches and resizes map one to one onto it.
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 720;
            }

            @Override
            public int getHeight() {
                return 1280;
            }
        };
        // Keeps the processor that each screen sets, so that keys go where they would.
        Gdx.input = new MockInput() {
            InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) {
                this.processor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }
        };
        // Panels and pauses are statics that one test's game would leave to the next.
        Menu.groupExit = Menu.groupLocalPlayer = Enjoy_Screen.groupPanelReset = null;
        Enjoy_Screen.isGamePause = Enjoy_Screen.isPanelPause = false;
        LudoFever.isSound = false;
        Enjoy_Screen.rnd = new Random(7);
        game.create();
    }

    Stage stage() {
        Screen screen = game.getScreen();
        return screen instanceof Menu ? ((Menu) screen).stage
                : screen instanceof Enjoy_Screen ? ((Enjoy_Screen) screen).stage : ((flash_Screen) screen).stage;
    }

    /** Runs frames of 1/60 s. */
    void act(float seconds) {
        act(seconds, 1 / 60f);
    }

    /**
     * Runs frames of the given length; the game screen acts only while not paused, as its render
     * does, and what was posted to the application runs first, as in the backend's loop.
     */
    void act(float seconds, float frame) {
        for (float t = 0; t < seconds; t += frame) {
            ((HeadlessApplication) Gdx.app).executeRunnables();
            if (!(game.getScreen() instanceof Enjoy_Screen) || !Enjoy_Screen.isGamePause) {
                stage().act(frame);
            }
        }
    }

    /** Taps the point (x, y) of the 720 x 1280 layout, then lets the game run for the given time. */
    void tap(float x, float y, float seconds) {
        stage().touchDown((int) x, (int) (1280 - y), 0, 0);
        stage().touchUp((int) x, (int) (1280 - y), 0, 0);
        act(seconds);
    }

    /** From the splash to the Menu, after its buttons have slid in. */
    void toMenu() {
        act(2.1f);
        act(1.1f);
    }

    /** Menu's "computer" or local panel's button, then the board's slide-in and the tap to play. */
    void startGame(int mode) {
        toMenu();
        if (mode == 1) {
            tap(194, 614, 0.3f);
        } else {
            tap(525, 612, 1.2f);
            tap(new float[]{0, 0, 196, 360, 523}[mode], 580, 1f);
        }
        act(1.1f);
        tap(360, 660, 0.1f);
    }

    /** Makes Enjoy_Screen roll the given dice values, one a nextInt call (4 + nextInt(3) or 1 + nextInt(6 or 5)). */
    static void rolls(int... values) {
        Enjoy_Screen.rnd = new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                assertTrue("no roll left", next < values.length);
                return values[next++] - (bound == 3 ? 4 : 1);
            }
        };
    }

    /** Taps the dice where it stands and lets the roll settle. */
    void roll(float seconds) {
        tap(Enjoy_Screen.diceObject.getX() + 40, Enjoy_Screen.diceObject.getY() + 40, seconds);
    }

    /** Presses a key, then lets the game run for the given time. */
    void key(int keycode, float seconds) {
        Gdx.input.getInputProcessor().keyDown(keycode);
        act(seconds);
    }

    /** The file an image shows. */
    static String picture(Image image) {
        Drawable drawable = image.getDrawable();
        Texture texture = drawable instanceof SpriteDrawable ? ((SpriteDrawable) drawable).getSprite().getTexture()
                : ((TextureRegionDrawable) drawable).getRegion().getTexture();
        return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
    }

    /** Taps a pawn at its centre. */
    void tapPawn(Image_screen pawn, float seconds) {
        tap(pawn.getX() + 18, pawn.getY() + 18, seconds);
    }
}
