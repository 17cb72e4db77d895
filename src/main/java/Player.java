/*
 * Keeps one player as static state that bounces vertically and moves sideways with keys 8 and 4.
 * In state 0 the upward speed decays by gravity each update; once it turns positive the player
 * enters state 1 and drops a fixed 8 per update until landing at y 215, which relaunches it at
 * -12.
 */
import javax.microedition.lcdui.Graphics;

public final class Player {

    public static int state;
    public static int x = 120;
    public static int y = 200;
    public static int velocityY = -12;
    public static int gravity = 1;
    public static int[] animFrames = new int[4];
    public static int height = 20;
    public static int width = 20;

    public static final void reset() {
        x = 120;
        y = 200;
        velocityY = -12;
        for (int i = 0; i < animFrames.length; ++i) {
            animFrames[i] = 0;
        }
    }

    /**
     * States must be 0 to 3 because each one indexes animFrames; setting the current state again
     * keeps its frame.
     */
    public static final void setState(int newState) {
        if (state != newState) {
            state = newState;
            animFrames[newState] = 0;
        }
    }

    public static final void render(Graphics g) {
        switch (state) {
            case 0:
            case 1:
                if (KeyInput.isHeld(8)) {
                    SpriteManager.drawFrame(g, 5, 0, animFrames[2], x, y);
                } else if (KeyInput.isHeld(4)) {
                    SpriteManager.drawFrame(g, 5, 0, animFrames[3], x, y);
                } else {
                    SpriteManager.drawFrame(g, 5, 0, 0, x, y);
                }
                break;
        }
    }

    public static final void update(long deltaMs) {

        if (KeyInput.isHeld(8)) {
            x -= 4;
            if (x < 10) x = 10;
            animFrames[2]++;
            if (animFrames[2] > 3) animFrames[2] = 0;
        }
        if (KeyInput.isHeld(4)) {
            x += 4;
            if (x > 230) x = 230;
            animFrames[3]++;
            if (animFrames[3] > 3) animFrames[3] = 0;
        }

        // With no key held the state follows the sign of velocityY, and since state 1 leaves
        // velocityY unchanged, a falling player stays in state 1.
        if (!KeyInput.anyHeld()) {
            if (velocityY > 0) {
                setState(1);
            } else {
                setState(0);
            }
        }

        // Example launch from 215: speeds -12 to -1 sum to 78, so y peaks at 137, then state 1
        // needs 10 drops of 8 to pass 215 and clamp.
        switch (state) {
            case 0:
                velocityY += gravity;
                if (velocityY > 0) {
                    setState(1);
                }
                y += velocityY;
                break;
            case 1:
                y += 8;
                if (y > 215) {
                    y = 215;
                    setState(0);
                    velocityY = -12;
                }
                break;
        }
    }

    public static final int getX() {
        return x;
    }

    public static final int getY() {
        return y;
    }

    public static final int getWidth() {
        return width;
    }

    public static final int getHeight() {
        return height;
    }
}
