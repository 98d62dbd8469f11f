/*
 * An actor that keeps its own clock: act adds each delta to stateTime, and draw stretches the
 * animation frame for that time over the actor's bounds.
 */
package com.game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays frames at its bounds, as the dice's roll. The caller removes it when the roll ends.
 */
public class Anim_Screen extends Actor {
    Animation<TextureRegion> animation;
    float stateTime;

    public Anim_Screen(TextureRegion[] frames, float frameDuration, Animation.PlayMode mode, float x, float y, float width, float height) {
        animation = new Animation<TextureRegion>(frameDuration, frames);
        animation.setPlayMode(mode);
        setBounds(x, y, width, height);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // With frameDuration 0.05 and 0.12 s gone, getKeyFrame gives frame 2; in NORMAL mode it
        // then holds the last frame.
        stateTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getWidth(), getHeight());
    }
}
