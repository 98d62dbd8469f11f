/*
 * Main menu screen. It builds a scene2d stage with a title that slides in from the right and a
 * button group that slides in from the left, then routes taps by actor name to start a computer
 * game, open a player-count panel, share, or open a web page. Two pop-up panels, one for player
 * count and one for quitting, slide in over a dark overlay while the button group is made
 * untouchable. Each panel lives in a static group field that stays non-null from opening until its
 * slide-out ends. Panel buttons set Mode before calling the close method, and the slide-out
 * callback reads Mode to pick the next screen or exit.
 */
package com.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class Menu extends InputAdapter implements Screen {

    /**
     * Stage over an ExtendViewport sized to the game's logical width and height. It holds every
     * menu actor and receives input through the multiplexer set in show.
     */
    Stage stage;
    private Texture background;
    private SpriteBatch batch;
    Image title, imgrect;
    /**
     * Loaded in show and disposed in dispose; being static, it is shared by every Menu instance.
     */
    static BitmapFont font;
    /**
     * Menu buttons, quit panel and player-count panel. A panel field is null while its panel is
     * closed and is set again to null only when its slide-out finishes, which is what the open and
     * close methods test.
     */
    static Group group, groupExit, groupLocalPlayer;
    /**
     * True while the player-count panel is up; keyDown uses it to decide whether a back key closes
     * that panel or opens the quit panel.
     */
    boolean isBackPress;
    Image soundBtn;
    /**
     * Read when a panel finishes sliding out. 0 only closes; 1, 2 and 3 come from the player2,
     * player3 and player4 buttons and start a local game; 5 exits the app.
     */
    int Mode = 0;
   /**
    * volumeSetting is the volume given to each tap sound instance played here. gap is computed
    * once, from LudoFever.width as it stands when this class is first loaded.
    */
   public static float volumeSetting=0.4f,gap=LudoFever.width * 0.2f;

    @Override
    public void show() {
        // World size is the logical game size, so the actor coordinates below are fractions of
        // LudoFever.width and heght, not pixels.
        stage = new Stage(new ExtendViewport(LudoFever.width, LudoFever.heght));
        font = Method.getFont("object/font.fnt", 0.9f);
        batch = new SpriteBatch();
        background = new Texture(Gdx.files.internal("object/ak_bg.jpg"));
        // Title starts one screen width right of its centred spot. With title width 0.713W its x
        // is W + W/2 − 0.3565W = 1.1435W.
        title = Method.getImage("object/title.png", LudoFever.width + LudoFever.width / 2f - LudoFever.width * 0.713f / 2f, LudoFever.heght * 0.65f, LudoFever.width * 0.713f, LudoFever.heght * 0.322f, 1f, 1, true, Touchable.disabled, stage);
        // Slides over 1 s to x = 0.1435W, the horizontally centred position; swingOut overshoots
        // slightly before settling.
        title.addAction(Actions.sequence(Actions.moveTo(
                                LudoFever.width / 2f  - LudoFever.width * 0.713f / 2f, LudoFever.heght * 0.65f, 1f, Interpolation.swingOut)));
// Must follow stage creation, since every button is added to a group on this stage.
allBtn();
        // This screen sees keys first, then the stage; keyDown returns false, so the stage still
        // receives them.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // Stops the Android back key from leaving the app so keyDown can handle it.
        Gdx.input.setCatchBackKey(true);
        // Guarded for the case where no ads object has been set.
        if (LudoFever.adsObj != null) {
            LudoFever.adsObj.showhidebanner(false, true);
        }
    }

    /**
     * Builds the main buttons inside group, starting one screen width to the left, then slides the
     * group in. The named-button listener is attached only after the slide ends, so taps during
     * the animation start nothing.
     */
    public void allBtn() {
        group = new Group();
        stage.addActor(group);
        group.setPosition(-LudoFever.width, 0);
        // Named images are found later through group.hit and matched on these names. The two large
        // buttons sit side by side at 0.08W and 0.54W, each 0.38W wide.
        Method.getImage("object/ak_computer.png", LudoFever.width * 0.08f, LudoFever.heght * 0.36f, LudoFever.width * 0.38f, LudoFever.heght * 0.24f, 1, 1, true, Touchable.enabled, group, "computer");
        Method.getImage("object/ak_local.png", LudoFever.width * 0.54f, LudoFever.heght * 0.358f, LudoFever.width * 0.38f, LudoFever.heght * 0.24f, 1, 1, true, Touchable.enabled, group, "local");
        // share and like sit at 0.10W and 0.70W, with the sound button between them at 0.40W.
        Method.getImage("object/ak_share.png", LudoFever.width * 0.10f, LudoFever.heght * 0.14f, LudoFever.width * 0.181f, LudoFever.heght * 0.107f, 1, 1, true, Touchable.enabled, group, "share");
        Method.getImage("object/ak_like.png", LudoFever.width * 0.10f + LudoFever.width * 0.6f, LudoFever.heght * 0.14f, LudoFever.width * 0.181f, LudoFever.heght * 0.107f, 1, 1, true, Touchable.enabled, group, "like");

        // No name is set, so the group listener ignores this button and it gets its own listener
        // below. The music-on image is shown while isSound is false.
        soundBtn = new Image(Method.getTexture(LudoFever.isSound == false ? "object/ak_music_on.png" : "object/ak_music_off.png"));
        soundBtn.setPosition(LudoFever.width * 0.10f + LudoFever.width * 0.3f, LudoFever.heght * 0.14f);
        soundBtn.setSize(LudoFever.width * 0.181f, LudoFever.heght * 0.107f);
        // Centred origin so the press animation shrinks the button around its middle.
        soundBtn.setOrigin(soundBtn.getWidth()/2f, soundBtn.getHeight()/2f);
        group.addActor(soundBtn);
        soundBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Press feedback shrinks the button to 95% and back over 0.2 s, and only then runs
                // the toggle.
                soundBtn.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f,0.1f),
                        Actions.scaleTo(1f, 1f,0.1f),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // After playSound the icon is chosen again from isSound, so it matches
                        // whatever state playSound leaves.
                        LudoFever.playSound();
                        soundBtn.setDrawable(new SpriteDrawable(new Sprite(Method.getTexture(LudoFever.isSound == false ? "object/ak_music_on.png" : "object/ak_music_off.png"))));
                        // tap.play() returns the sound instance id that setVolume needs; the tap
                        // plays only while isSound is false.
                        if (!LudoFever.isSound)
                            LudoFever.tap.setVolume(LudoFever.tap.play(),volumeSetting);
                    }
                })));
                // Returning false means this listener does not ask for touchUp or drag events for
                // this touch.
                return false;
            }
        });
        // Dark overlay from −300 to 2700 on both axes, hidden and untouchable until a panel opens.
        // Being a child of group it slides with the buttons, and panel groups added to the stage
        // later draw above it.
        imgrect = Method.getImage("object/ak_blackrect.png", -300, -300, 3000, 3000, 1f, 1, false, Touchable.disabled, group, "rect");
        group.addAction(Actions.sequence(
                Actions.moveTo(0, 0, 1f, Interpolation.swingOut),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The listener sits on the group, so x and y are group-local, the same
                        // space group.hit expects.
                        group.addListener(new InputListener() {
                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    // Plays on any touch of the group, even one on empty space or
                                    // the sound button.
                                    if (!LudoFever.isSound)
                                        LudoFever.tap.setVolume(LudoFever.tap.play(),volumeSetting);
                                // Only the first pointer is handled, so a second finger does not
                                // press buttons.
                                if (pointer == 0) {
                                    // Passing true makes hit skip untouchable actors such as
                                    // imgrect; unnamed hits are dropped by the name check.
                                    Actor actor = group.hit(x, y, true);
                                    if (actor != null && actor.getName() != null) {
                                        actor.addAction(Actions.sequence(
                                                Actions.scaleTo(0.95f, 0.95f,0.1f),
                                                Actions.scaleTo(1f, 1f,0.1f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Runs after the 0.2 s press animation, so the
                                                        // screen change or panel follows the button's
                                                        // bounce.
                                                        if ("computer".equals(actor.getName())) {
                                                            LudoFever.objFever.setScreen(new Enjoy_Screen(0, 1));
                                                        }else if ("local".equals(actor.getName())) {
                                                            // Opening twice is harmless: showSelectPannel builds
                                                            // nothing while the panel already exists.
                                                            showSelectPannel();
                                                        }else if ("share".equals(actor.getName())) {
                                                            if (LudoFever.adsObj != null) {
                                                                LudoFever.adsObj.shareIt();
                                                            }
                                                        }else if ("like".equals(actor.getName())) {
                                                            if (LudoFever.adsObj != null) {
                                                                // Opens the web page through the platform, but only
                                                                // when adsObj is set.
                                                                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.ludogame");
                                                            }
                                                        }
                                                    }
                                                })));
                                    }
                                }
                                // Returns false for every touch; the work is done by the delayed
                                // actions queued above.
                                return false;
                            }
                        });
                    }
                })));
    }

    /**
     * Backspace, Escape and Android Back close the player-count panel when it is open, otherwise
     * open the quit panel. With the quit panel already open, showSelectPannelExit builds nothing,
     * so a back key does not close it.
     */
    @Override
    public boolean keyDown(int keycode) {
        if ((keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK)) {
            if (isBackPress) {
                moveLocalPalyer();
            } else {
                showSelectPannelExit();
            }
        }
        // false lets the multiplexer pass the key on to the stage.
        return false;
    }
    /**
     * Opens the quit panel only if none exists. It builds the panel off-screen right, shows the
     * overlay, blocks the menu buttons, slides the panel in over 0.6 s and attaches the yes/no
     * listener once it arrives.
     */
    public void showSelectPannelExit() {
            if (groupExit == null) {
                groupExit = new Group();
                stage.addActor(groupExit);
                groupExit.setPosition(LudoFever.width, 0);
                imgrect.setVisible(true);
                // Blocks the menu buttons while the panel is up; gameExit re-enables them.
                group.setTouchable(Touchable.disabled);
                imgrect.setVisible(true);
                // The backdrop is untouchable, so a tap on it outside yes and no finds no actor
                // and is ignored.
                Method.getImage("object/ak_quitpanel.png", LudoFever.width * 0.095f, LudoFever.heght * 0.31f, LudoFever.width * 0.81f, LudoFever.heght * 0.36f, 1f, 1, true, Touchable.disabled, groupExit,"quitpanel");
                Method.getImage("object/ak_yes.png", LudoFever.width * 0.24f, LudoFever.heght * 0.38f, LudoFever.width * 0.22f, LudoFever.heght * 0.0875f, 1f, 1, true, Touchable.enabled, groupExit,"yes");
                Method.getImage("object/ak_no.png", LudoFever.width * 0.55f, LudoFever.heght * 0.38f, LudoFever.width * 0.22f, LudoFever.heght * 0.0875f, 1f, 1, true, Touchable.enabled, groupExit,"no");
                groupExit.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.6f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // The tap sound marks the panel's arrival.
                                if (!LudoFever.isSound)
                                    LudoFever.tap.setVolume(LudoFever.tap.play(),volumeSetting);
                                groupExit.addListener(new InputListener() {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        if (pointer == 0) {
                                            Actor actor = groupExit.hit(x, y, true);
                                            if (actor != null && actor.getName() != null) {
                                                actor.addAction(Actions.sequence(
                                                        Actions.scaleTo(0.95f, 0.95f,0.1f),
                                                        Actions.scaleTo(1f, 1f,0.1f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if ("yes".equals(actor.getName())) {
                                                                // Mode 5 is read in gameExit's slide-out callback,
                                                                // which exits the app once the panel has left.
                                                                Mode = 5;
                                                            gameExit();
                                                        }else if ("no".equals(actor.getName())) {
                                                            // "no" only closes the panel; Mode keeps its value.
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
         * Slides the quit panel out to the left over 0.6 s, then removes it, nulls the field so it
         * can open again, and restores the menu. Nothing happens while the panel still has a
         * running action, so a tap during slide-in or a second tap during slide-out is ignored.
         */
        public void gameExit ()
        {
            if (groupExit != null) {
                if (groupExit.getActions().size == 0) {
                    groupExit.addAction(Actions.sequence(Actions.moveTo(-LudoFever.width, 0, 0.6f, Interpolation.swingIn), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (groupExit != null) {
                                // clear drops children and listeners before remove detaches the
                                // group from the stage.
                                groupExit.clear();
                                groupExit.remove();
                                groupExit = null;
                                if (Mode == 5)
                                    Gdx.app.exit();
                                group.setTouchable(Touchable.enabled);
                                imgrect.setVisible(false);
                            }
                        }
                    })));
                }
            }
        }

    /**
     * Opens the player-count panel once, sliding it in from the right, and sets isBackPress so a
     * back key closes it. player2, player3 and player4 set Mode to 1, 2 or 3 and close the panel;
     * close leaves Mode unchanged.
     */
    public void showSelectPannel() {
        if (groupLocalPlayer == null) {
            groupLocalPlayer = new Group();
            stage.addActor(groupLocalPlayer);
            groupLocalPlayer.setPosition(LudoFever.width, 0);
            imgrect.setVisible(true);
            group.setTouchable(Touchable.disabled);
            // Set before the slide-in ends. A back key during slide-in reaches moveLocalPalyer,
            // which ignores it while the slide-in action runs.
            isBackPress = true;
            Method.getImage("object/ak_playerselect.png", LudoFever.width * 0.11f, LudoFever.heght * 0.36f, LudoFever.width * 0.78f, LudoFever.heght * 0.31f, 1f, 1, true, Touchable.disabled, groupLocalPlayer,"playselect");
            Method.getImage("object/ak_2p.png", LudoFever.width * 0.19f, LudoFever.heght * 0.4f, LudoFever.width * 0.181f, LudoFever.heght * 0.107f, 1, 1, true, Touchable.enabled, groupLocalPlayer,"player2");
            Method.getImage("object/ak_3p.png", LudoFever.width * 0.41f, LudoFever.heght * 0.4f, LudoFever.width * 0.181f, LudoFever.heght * 0.107f, 1, 1, true, Touchable.enabled, groupLocalPlayer,"player3");
            Method.getImage("object/ak_4p.png", LudoFever.width * 0.635f, LudoFever.heght * 0.4f, LudoFever.width * 0.181f, LudoFever.heght * 0.107f, 1, 1, true, Touchable.enabled, groupLocalPlayer,"player4");
            // Close sits near the top right of the backdrop, which spans 0.11W to 0.89W.
            Method.getImage("object/ak_close.png", LudoFever.width * 0.8f, LudoFever.heght * 0.605f, LudoFever.width * 0.1f, LudoFever.heght * 0.06f, 1, 1, true, Touchable.enabled, groupLocalPlayer,"close");
            groupLocalPlayer.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.6f, Interpolation.swingOut),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            groupLocalPlayer.addListener(new InputListener() {
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    if (pointer == 0) {
                                        Actor actor = groupLocalPlayer.hit(x, y, true);
                                        if (actor != null && actor.getName() != null) {
                                            actor.addAction(Actions.sequence(
                                                    Actions.scaleTo(0.95f, 0.95f,0.1f),
                                                    Actions.scaleTo(1f, 1f,0.1f), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Unlike the group listener, which plays on touch,
                                                    // this tap sound plays after the press animation.
                                                    if (!LudoFever.isSound)
                                                        LudoFever.tap.setVolume(LudoFever.tap.play(),volumeSetting);
                                                    // The first moveLocalPalyer starts the slide-out,
                                                    // then Mode becomes 1, and the second call sees the
                                                    // running action and does nothing. The callback
                                                    // reads Mode only when the slide ends, so it sees 1.
                                                    if ("player2".equals(actor.getName())) {
                                                        moveLocalPalyer();
                                                        Mode = 1;
                                                        moveLocalPalyer();
                                                    } else if ("player3".equals(actor.getName())) {
                                                        Mode = 2;
                                                        moveLocalPalyer();
                                                    } else if ("player4".equals(actor.getName())) {
                                                        Mode = 3;
                                                        moveLocalPalyer();
                                                    }else if ("close".equals(actor.getName())) {
                                                        // Mode is left as is (0 unless set earlier), so the
                                                        // callback only returns to the menu.
                                                        moveLocalPalyer();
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
     * Slides the player-count panel out to the right over 0.6 s, then removes it, clears
     * isBackPress and, for Mode 1, 2 or 3, switches to Enjoy_Screen with second argument 2, 3 or
     * 4. A call while the panel is absent or still animating does nothing.
     */
    public void moveLocalPalyer() {

        if (groupLocalPlayer != null) {
            if (groupLocalPlayer.getActions().size == 0) {
                groupLocalPlayer.addAction(Actions.sequence(Actions.moveTo(LudoFever.width, 0, 0.6f, Interpolation.swingIn), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (groupLocalPlayer != null) {
                            groupLocalPlayer.clear();
                            groupLocalPlayer.remove();
                            groupLocalPlayer = null;
                            isBackPress = false;
                            if (Mode == 1) {
                                // The application listener must be a Game, or this cast throws
                                // ClassCastException.
                                Game game = (Game) Gdx.app.getApplicationListener();
                                game.setScreen(new Enjoy_Screen(0, 2));
                            } else if (Mode == 2) {
                                Game game = (Game) Gdx.app.getApplicationListener();
                                game.setScreen(new Enjoy_Screen(0, 3));
                            } else if (Mode == 3) {
                                Game game = (Game) Gdx.app.getApplicationListener();
                                game.setScreen(new Enjoy_Screen(0, 4));
                            } 
                        }
                        // Runs even when the field was already null, restoring the menu buttons
                        // and hiding the overlay.
                        group.setTouchable(Touchable.enabled);
                        imgrect.setVisible(false);
                    }
                })));
            }
        }
    }

    /**
     * Clears to black, draws the background stretched over the window, then draws and advances the
     * stage.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Uses the window size with the batch's default projection, not the stage viewport, so the
        // background fills the window whatever the stage's world size.
        batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();
        stage.draw();
        // act runs after draw, so changes made by actions this frame appear in the next one.
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        // This update does not centre the camera; the next lines pin it to (360, 640) instead.
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 360f;
        stage.getCamera().position.y = 640f;
        stage.getCamera().update();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Each return to the menu shows a new Menu, so the one that is left is released.
     */
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        // Frees the stage, batch, background and font. The font is static, so a later Menu loads
        // its own in show.
        stage.dispose();
        batch.dispose();
        background.dispose();
        font.dispose();
    }
}
