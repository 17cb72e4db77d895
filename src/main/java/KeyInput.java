import javax.microedition.lcdui.Canvas;

/**
 * Keys held, by code. GameState feeds it game actions: LEFT is code 8 and RIGHT is code 4, as
 * Player reads them; UP is 2, DOWN 6 and FIRE 5. Other keys are code 0.
 */
public final class KeyInput {
    public static boolean[] held = new boolean[10];

    private static int toCode(int gameAction) {
        switch (gameAction) {
            case Canvas.LEFT:
                return 8;
            case Canvas.RIGHT:
                return 4;
            case Canvas.UP:
                return 2;
            case Canvas.DOWN:
                return 6;
            case Canvas.FIRE:
                return 5;
        }
        return 0;
    }

    public static final void set(int gameAction, boolean down) {
        held[toCode(gameAction)] = down;
    }

    public static final boolean isHeld(int code) {
        return held[code];
    }

    public static final boolean anyHeld() {
        for (int i = 0; i < held.length; ++i) {
            if (held[i]) return true;
        }
        return false;
    }
}
