package com.game;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * The squares each colour walks, on the board of 15 by 15 squares that Enjoy_Screen.show places at
 * (0.015 width, 0.25 height), each Enjoy_Screen.gap wide.
 */
public class Traveling_Path {
    /**
     * Yellow's path as runs of squares, counted (column, row) from the bottom-left: first column,
     * first row, column step, row step, count. Index 0 is the start square, 1 to 50 go clockwise
     * round the ring, 51 to 55 are the home column and 56 is home.
     */
    static final int[][] yellowRuns = {{6, 1, 0, 1, 5}, {5, 6, -1, 0, 6}, {0, 7, 0, 0, 1}, {0, 8, 1, 0, 6},
            {6, 9, 0, 1, 6}, {7, 14, 0, 0, 1}, {8, 14, 0, -1, 6}, {9, 8, 1, 0, 6}, {14, 7, 0, 0, 1},
            {14, 6, -1, 0, 6}, {8, 5, 0, -1, 6}, {7, 0, 0, 0, 1}, {7, 1, 0, 1, 6}};

    /**
     * Returns the 57 points of a colour's path (1 yellow, 2 green, 3 red, 4 blue). Each colour's
     * path is yellow's turned a quarter clockwise per colour. A point is its square's lower-left
     * corner plus 17, so that Traveling_OneByOne, which places a pawn at point - gap / 2 + width / 3,
     * stands a 36 wide pawn in the middle of the square.
     */
    public static ArrayList<Vector2> getPath(int colour) {
        ArrayList<Vector2> path = new ArrayList<Vector2>();
        for (int[] run : yellowRuns) {
            for (int i = 0; i < run[4]; i++) {
                int column = run[0] + run[2] * i, row = run[1] + run[3] * i;
                for (int turn = 1; turn < colour; turn++) {
                    int oldColumn = column;
                    column = row;
                    row = 14 - oldColumn;
                }
                path.add(new Vector2(LudoFever.width * 0.015f + column * Enjoy_Screen.gap + 17, LudoFever.heght * 0.250f + row * Enjoy_Screen.gap + 17));
            }
        }
        return path;
    }
}
