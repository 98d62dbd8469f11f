/*
 * Static helpers that build scene2d actors in one call. Each image helper loads a texture through
 * getTexture, sets position, size, visibility, touchability, scale and a centred origin, adds the
 * actor to the given stage or group, and returns it. getTexture creates a new Texture on every
 * call, with no caching or sharing between images. getLabel and getFont do the same for text.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

public class Method {

    /**
     * new Texture(String) resolves the path as an internal file; linear filtering smooths the
     * image when it is drawn larger or smaller.
     */
    public static Texture getTexture(String image) {
        Texture texture = new Texture(image);
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return texture;
    }

    /**
     * Image_screen tagged with id and added straight to the stage; Menu uses it for the title.
     */
    public static Image getImage(String image, float x, float y, float w, float h, float scale, int id, boolean isVisible, Touchable touch, Stage stage) {
        Image_screen img = new Image_screen(getTexture(image), id);
        img.setPosition(x, y);
        img.setSize(w, h);
        img.setScale(scale);
        // Origin is set after setSize so it marks the centre of the final size, not of the
        // texture's size; scale then acts around the middle.
        img.setOrigin(img.getWidth() / 2f, img.getHeight() / 2f);
        img.setVisible(isVisible);
        img.setTouchable(touch);
        img.setAlign(Align.top);
        stage.addActor(img);
        return img;

    }

    /**
     * Group variant that also sets the name Menu's listeners match through actor.getName().
     */
    public static Image getImage(String image, float x, float y, float w, float h, float scale, int id, boolean isVisible, Touchable touch, Group group, String name) {
        Image_screen img = new Image_screen(getTexture(image), id);
        img.setPosition(x, y);
        img.setSize(w, h);
        img.setScale(scale);
        img.setOrigin(img.getWidth() / 2f, img.getHeight() / 2f);
        img.setVisible(isVisible);
        img.setTouchable(touch);
        img.setAlign(Align.top);
        img.setName(name);
        group.addActor(img);
        return img;

    }

    /**
     * Plain Image, not Image_screen, with separate x and y scale and no name. isVisible is a boxed
     * Boolean, so null throws on unboxing.
     */
    public static Image getImage(String image,float x, float y, float w, float h, float scaleX, float scaleY, Boolean isVisible, Touchable touch, Group group) {
        Image img = new Image(getTexture(image));
        img.setPosition(x, y);
        img.setVisible(isVisible);
        img.setSize(w, h);
        img.setTouchable(touch);
        img.setOrigin(img.getWidth() / 2f, img.getHeight() / 2f);
        img.setScale(scaleX, scaleY);
        img.setAlign(Align.top);
        group.addActor(img);
        return img;
    }

    /**
     * Stage variant with separate x and y scale and no setAlign call.
     */
    public static Image getMyImage(String image, float x, float y, float w, float h, float scaleX, float scaleY,int id,Boolean isVisible, Touchable touch,Stage stage) {
        Image_screen img = new Image_screen(getTexture(image),id);
        img.setPosition(x, y);
        img.setSize(w, h);
        img.setVisible(isVisible);
        img.setTouchable(touch);
        img.setOrigin(img.getWidth() / 2f, img.getHeight() / 2f);
        img.setScale(scaleX, scaleY);
        stage.addActor(img);
        return img;
    }

    /**
     * Declared to return Image_screen, so callers can use its type without a cast.
     */
    public static Image_screen getMyImage(String image, float x, float y, float w, float h, float scaleX, float scaleY,int id,int path, boolean isVisible, Touchable touch, Group group) {
        Image_screen img = new Image_screen(getTexture(image), id);
        img.setPosition(x, y);
        img.setSize(w, h);
        img.setVisible(isVisible);
        img.setTouchable(touch);
        img.setOrigin(img.getWidth() / 2f, img.getHeight() / 2f);
        img.setScale(scaleX, scaleY);
        group.addActor(img);
        return img;
    }
    /**
     * Passes id, path, the Bot_Screen and the group to the Image_screen constructor.
     */
    public static Image_screen getMyImage(Bot_Screen parent,String image, float x, float y, float w, float h, float scaleX, float scaleY,int id,int path, boolean isVisible, Touchable touch, Group group) {
        Image_screen img = new Image_screen(getTexture(image), id,path,parent,group);
        img.setPosition(x, y);
        img.setVisible(isVisible);
        img.setTouchable(touch);
        img.setSize(w, h);
        img.setOrigin(img.getWidth() / 2f, img.getHeight() / 2f);
        img.setScale(scaleX, scaleY);
        group.addActor(img);
        return img;
    }

    /**
     * size is used for both width and height, so wrapping breaks at that width; align takes an
     * Align constant.
     */
    public static Label getLabel(Group group,String strText, BitmapFont font, Color color, float x, float y, float size,
            boolean isVisible, Touchable touchable,boolean isWrap,int align) {

        // Each call builds a new LabelStyle from the given font and color.
        Label label = new Label(strText, new LabelStyle(font, color));
        label.setPosition(x, y);
        label.setSize(size, size);
        label.setOrigin(label.getWidth()/2f, label.getHeight()/2f);
        label.setVisible(isVisible);
        label.setTouchable(touchable);
        label.setWrap(isWrap);
        label.setAlignment(align);
        group.addActor(label);
        return label;
    }

    /**
     * Loads a .fnt from internal files. getRegion returns the first page's region, so only that
     * page's texture is filtered linearly. The scale multiplies glyph size on both axes, as with
     * the 0.9 Menu passes.
     */
    public static BitmapFont getFont(String strName, float scale) {
        BitmapFont font = new BitmapFont(Gdx.files.internal(strName));
        font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font.getData().setScale(scale, scale);
        return font;
    }

    public static Image getImageRotate(Group group, String strName, float x, float y, float sizex, float sizey, float scalex,
            float scaley, boolean isVisible, Touchable touch, int rotate) {
        Image image = new Image(getTexture(strName));
        // Rotation in degrees is applied around the centred origin set below, so setting it first
        // changes nothing.
        image.setRotation(rotate);
        image.setPosition(x, y);
        image.setSize(sizex, sizey);
        image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
        image.setScale(scalex, scaley);
        image.setVisible(isVisible);
        image.setTouchable(touch);
        group.addActor(image);
        return image;
    }
}
