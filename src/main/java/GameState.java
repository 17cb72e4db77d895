/*
 * Drives the game on one canvas: showNotify starts a loop thread that calls step with the
 * milliseconds since the last pass and then repaints, until hideNotify or a newer showNotify takes
 * the loop field from it. Key presses move the menu selection, cycle the level, start a round or
 * exit, and return from the result to the menu, swapping menu and game images on each change.
 * During a round, step advances the timer, progress, Player and ObstacleSpawner, and ends the
 * round when the timer's seconds reach zero. The static progress and level are the state the
 * spawner's waves read.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's full-screen canvas with three screens: the menu, a round and its result. While it is
 * shown, its own loop thread steps the current screen and repaints it about every 50 ms.
 */
public class GameState extends Canvas implements Runnable {
    public static final int MENU = 0;
    public static final int ROUND = 1;
    public static final int RESULT = 2;
    /**
     * Grows with the round's running time, so that waves 0-30 (progress / 100) all come within
     * the 60 seconds.
     */
    public static long progress = 0L;
    public static int level = 1;

    public Midlet midlet;
    /**
     * One of MENU, ROUND or RESULT; step, the key handlers and paint all branch on it.
     */
    public int screen;
    /**
     * Menu entry 0 to 2: start a round, step the level, exit.
     */
    public int selected;
    public CountdownTimer timer = new CountdownTimer(60);
    public Thread loop;
    public long lastStep;

    public GameState(Midlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        SpriteManager.loadMenuImages();
        screen = MENU;
    }

    protected void showNotify() {
        // Reset before the thread starts so the first delta covers only the time since showing,
        // not the time the canvas was hidden.
        lastStep = System.currentTimeMillis();
        loop = new Thread(this);
        loop.start();
    }

    protected void hideNotify() {
        loop = null;
    }

    public void run() {
        // Each thread leaves at its next check once loop names another thread or null, so after a
        // hide and a show only the newest one keeps stepping.
        while (loop == Thread.currentThread()) {
            long now = System.currentTimeMillis();
            step(now - lastStep);
            lastStep = now;
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public final void step(long deltaMs) {
        if (screen != ROUND) return;
        timer.tick(deltaMs);
        // The wave number is progress / 100: at 57 500 ms elapsed, progress is 3026 and wave 30 is
        // due.
        progress = timer.elapsedMs / 19;
        Player.update(deltaMs);
        ObstacleSpawner.update((int) deltaMs);
        // getSeconds truncates, so the round ends with under a second left: at 59 500 ms of 60 s
        // it reads 0.
        if (timer.getSeconds() <= 0) {
            timer.stop();
            screen = RESULT;
        }
    }

    public final void startRound() {
        SpriteManager.unloadMenuImages();
        SpriteManager.loadGameImages(level);
        // Spawner and player are reset before screen becomes ROUND, so the new round's steps start
        // from empty entries and a fresh player.
        ObstacleSpawner.reset();
        Player.reset();
        // Zero progress restarts the wave schedule at wave 0.
        progress = 0L;
        timer.restart(60);
        timer.start();
        screen = ROUND;
    }

    public static final int hits() {
        int sum = 0;
        // Sums the spawner's per-type hit counters; shown both during the round and on the result
        // screen.
        for (int i = 0; i < ObstacleSpawner.hitCounts.length; ++i) {
            sum += ObstacleSpawner.hitCounts[i];
        }
        return sum;
    }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        // Held state is recorded on every screen, so Player sees a key held from before the round
        // starts.
        KeyInput.set(action, true);
        if (screen == MENU) {
            if (action == UP) {
                // Adding 2 mod 3 steps back with wrap-around: 0 goes to 2, 1 to 0.
                selected = (selected + 2) % 3;
            } else if (action == DOWN) {
                selected = (selected + 1) % 3;
            } else if (action == FIRE) {
                if (selected == 0) {
                    startRound();
                } else if (selected == 1) {
                    // Cycles 1 to 6: level 6 gives 6 % 6 + 1 = 1, and level 3 gives 4.
                    level = level % 6 + 1;
                } else {
                    midlet.destroyApp(true);
                }
            }
        } else if (screen == RESULT && action == FIRE) {
            SpriteManager.unloadGameImages();
            SpriteManager.loadMenuImages();
            screen = MENU;
        }
        // Repaints at once instead of waiting up to 50 ms for the loop.
        repaint();
    }

    protected void keyReleased(int keyCode) {
        KeyInput.set(getGameAction(keyCode), false);
    }

    protected void paint(Graphics g) {
        // White for the selection box and all text.
        g.setColor(0xFFFFFF);
        if (screen == MENU) {
            g.drawImage(SpriteManager.images[4], 0, 0, 0);
            g.drawImage(SpriteManager.images[0], 120, 20, Graphics.HCENTER | Graphics.TOP);
            SpriteManager.drawAnimated(g, 0, 0, 4, 120, 110);
            for (int i = 0; i < 3; ++i) {
                g.drawImage(SpriteManager.images[1 + i], 120, 170 + i * 45, Graphics.HCENTER | Graphics.TOP);
                if (i == selected) {
                    // Box around the selected entry, 4 px above its image at 170 + i * 45.
                    g.drawRect(66, 166 + i * 45, 107, 35);
                }
            }
            // Level number beside the middle entry, whose image sits at y 215.
            g.drawString(String.valueOf(level), 185, 222, Graphics.LEFT | Graphics.TOP);
            return;
        }
        // Round and result both start from slot 2 at the top-left.
        g.drawImage(SpriteManager.images[2], 0, 0, 0);
        if (screen == ROUND) {
            // Obstacles first, so the player is drawn over them.
            ObstacleSpawner.render(g);
            Player.render(g);
            g.drawString("Time " + timer.getSeconds(), 4, 4, Graphics.LEFT | Graphics.TOP);
            g.drawString("Hits " + hits(), 236, 4, Graphics.RIGHT | Graphics.TOP);
        } else {
            g.drawString("Hits " + hits(), 120, 140, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Fire: menu", 120, 170, Graphics.HCENTER | Graphics.TOP);
        }
    }
}
