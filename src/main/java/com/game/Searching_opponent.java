package com.game;

/**
 * Finds opponents' pawns on a square. A path counts in its own colour's path, so the same square
 * is the opponent's path plus or minus its seat offset (13, 26 or 39).
 */
public class Searching_opponent {

    /**
     * The opponent's pawn on the square where img has just landed, or null.
     */
    public static Image_screen overLappredPawns(Image_screen img, int ahead, int behind, Bot_Screen opponent) {
        return onRing(img.path) ? pawnAt(img.path, ahead, behind, opponent) : null;
    }

    /**
     * For the system player: a pawn on the track whose landing square by dice is on the ring, not
     * safe, and holds an opponent's pawn. Returns {that pawn, the opponent's pawn}, or null.
     */
    public static Image_screen[] checkingOverLappingPawns(Bot_Screen system, int dice, int offset, Bot_Screen opponent) {
        for (Image_screen img : system.children()) {
            int landing = img.path + dice;
            if (img.path > 0 && onRing(landing) && !Traveling_OneByOne.isSafeSquare(landing)) {
                Image_screen opponentPawn = pawnAt(landing, offset, offset, opponent);
                if (opponentPawn != null) {
                    return new Image_screen[]{img, opponentPawn};
                }
            }
        }
        return null;
    }

    static Image_screen pawnAt(int path, int ahead, int behind, Bot_Screen opponent) {
        if (!Bak_Bas_Line.inGame(opponent)) {
            return null;
        }
        for (Image_screen pawn : opponent.children()) {
            if (onRing(pawn.path) && (pawn.path == path + ahead || pawn.path == path - behind)) {
                return pawn;
            }
        }
        return null;
    }

    static boolean onRing(int path) {
        return path >= 1 && path <= 51;
    }
}
