/*
 * An Image that carries its owner (parent), an id, a path value and the path list matching the
 * owner's mainId, plus a 45 by 45 companion image. act keeps the companion beside the image every
 * frame. addMyAction shows the companion and spins it once every 1.5 s, and clearMyAction stops
 * it, resets its rotation and hides it.
 */
package com.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class Image_screen extends Image {
    public Bot_Screen parent;
    public int id, path;
    public Image forverAction;
    ArrayList<Vector2> alPath;

    public Image_screen(Texture texture, int id, int path, Bot_Screen parent, Group group) {
        super(texture);
        this.parent = parent;
        this.id = id;
        this.path = path;
        forverAction = Method.getImage("object/ak_.png",
                0, -100, 45, 45, 1, 1, false,
                Touchable.disabled, group);
        // A mainId outside 1 to 4 leaves alPath null.
        if (parent.mainId == 1) {
            alPath = Enjoy_Screen.alVectorOne;
        } else if (parent.mainId == 3) {
            alPath = Enjoy_Screen.alVectorThree;
        } else if (parent.mainId == 2) {
            alPath = Enjoy_Screen.alVectorTwo;
        } else if (parent.mainId == 4) {
            alPath = Enjoy_Screen.alVectorFour;
        }

    }

    /**
     * No owner and no companion: act skips the follow step, and addMyAction and clearMyAction need
     * the companion, which only the first constructor creates.
     */
    public Image_screen(Texture texture, int id) {
        super(texture);
        parent = null;
        this.id = id;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (forverAction != null) {
            // For an image at 100,200, the companion sits at 103,198.
            forverAction.setPosition(getX() + 3, getY() - 2);
        }

    }

    public void addMyAction() {
        forverAction.addAction(Actions.forever(Actions.rotateBy(-360, 1.5f)));
        forverAction.setVisible(true);
    }

    public void clearMyAction() {
        forverAction.clearActions();
        forverAction.setRotation(0);
        forverAction.setVisible(false);
    }

}
