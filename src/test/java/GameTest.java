/*
 * Drives the whole game in MicroEmulator's Headless runner at 240 by 320 and checks it by reading
 * public fields through reflection. get reads a canvas field or, given a class name, a static
 * field of that class as the MIDlet's class loader loads it; key presses and releases through the
 * display and then waits; waitFor polls a condition. Each step starts from the screen and round
 * left by the one before, so a step run alone does not start where it expects.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The game as a player runs it: started in MicroEmulator's Headless, keys sent through its
 * display. The steps share one MIDlet and run in name order, from its start to its exit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
    /**
     * Raw key codes sent to the display; the steps rely on the canvas's getGameAction turning each
     * into the game action of the same name.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;
    static MIDlet midlet;

    @BeforeClass
    public static void start() throws Exception {
        // Turns call-location logging off, sets a 240 by 320 device and names Midlet as the class
        // to start.
        Headless.main(new String[] {"--logCallLocation", "false", "--resizableDevice", "240", "320", "Midlet"});
        midlet = MIDletBridge.getCurrentMIDlet();
        // The canvas may not be current yet when main returns, so wait until a displayable is.
        waitFor(() -> display().getCurrent() != null);
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    static Displayable canvas() {
        return display().getCurrent();
    }

    /** A field of the canvas, or a static field where the target names a class of the MIDlet. */
    static Object get(Object target, String name) throws Exception {
        // Loading through the MIDlet's class loader reaches the same classes, and so the same
        // statics, that the running game uses.
        Class<?> type = target instanceof String
                ? Class.forName((String) target, true, midlet.getClass().getClassLoader()) : target.getClass();
        // getField finds only public fields, so every field a step reads must be public.
        Field field = type.getField(name);
        // A null receiver reads a static field.
        return field.get(target instanceof String ? null : target);
    }

    static int screen() throws Exception {
        return (Integer) get(canvas(), "screen");
    }

    static void key(int code) throws Exception {
        display().keyPressed(code);
        display().keyReleased(code);
        // The pause gives the canvas and its loop time to act before the next assertion reads
        // state.
        Thread.sleep(100);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Fails with timed out once 20 s pass without the condition holding.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    static int liveObstacles() throws Exception {
        int count = 0;
        for (int[] entry : (int[][]) get("ObstacleSpawner", "entries")) {
            // Freed slots hold a negative type in field 0, so only slots with a type of 0 or more
            // count.
            if (entry[0] >= 0) count++;
        }
        return count;
    }

    @Test
    public void a_startGoesThroughTheAdToTheMenu() throws Exception {
        assertEquals("GameState", canvas().getClass().getName());
        assertEquals(0, screen());
        // Slot 4 is filled by the menu images the canvas loads in its constructor.
        assertNotNull(Array.get(get("SpriteManager", "images"), 4));
    }

    @Test
    public void b_menuMovesStepsTheLevelAndStartsARound() throws Exception {
        // From entry 0, DOWN selects entry 1, the level.
        key(DOWN);
        assertEquals(1, get(canvas(), "selected"));
        int[] levels = new int[7];
        for (int i = 0; i < levels.length; ++i) {
            levels[i] = (Integer) get("GameState", "level");
            // Level is read before each press: seven presses go 1 to 6, wrap to 1 and leave it at
            // 2.
            key(FIRE);
        }
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 1}, levels);
        // The eighth press makes it 3; UP returns to entry 0 and FIRE starts the round at that
        // level.
        key(FIRE);
        key(UP);
        assertEquals(0, get(canvas(), "selected"));
        key(FIRE);
        assertEquals(1, screen());
        assertEquals(3, get("GameState", "level"));

        // The game data reaches every npc, state and frame that the round draws, on loaded images.
        short[][][][] npcs = (short[][][][]) get("SpriteManager", "npcFrames");
        short[][] drawPos = (short[][]) get("SpriteManager", "drawPos");
        // npcFrames is indexed by npc, state and frame: npc 0's first state has 8 frames, npc 5's
        // has 4, and npcs 2 to 4 have 4 states of 3 frames.
        assertEquals(8, npcs[0][0].length);
        assertEquals(4, npcs[5][0].length);
        for (int npc = 2; npc <= 4; ++npc) {
            assertEquals(4, npcs[npc].length);
            for (short[][] frames : npcs[npc]) assertEquals(3, frames.length);
        }
        for (short[][][] states : npcs) {
            for (short[][] frames : states) {
                for (short[] frame : frames) {
                    // A frame's first value picks a drawPos row whose first value is an image
                    // slot, which must be loaded once the round starts.
                    assertNotNull(Array.get(get("SpriteManager", "images"), drawPos[frame[0]][0]));
                }
            }
        }
    }

    @Test
    public void c_roundBringsWavesMovesAndCountsHits() throws Exception {
        // Wave 0 at level 3: seven random obstacles and a type 8 at y 90.
        waitFor(() -> ((boolean[]) get("ObstacleSpawner", "waveSpawned"))[0]);
        // Seven random obstacles plus the level's extra make 8; entry fields 0 and 3 hold type and
        // y.
        assertEquals(8, liveObstacles());
        boolean extra = false;
        for (int[] entry : (int[][]) get("ObstacleSpawner", "entries")) {
            extra |= entry[0] == 8 && entry[3] == 90;
        }
        assertTrue(extra);
        waitFor(() -> ((boolean[]) get("ObstacleSpawner", "waveSpawned"))[1]);
        // Wave 1 is due at progress 100, about 1.9 s in, and adds 7; the count of 15 relies on
        // none of wave 0 being freed by then.
        assertEquals(15, liveObstacles());

        int x = (Integer) get("Player", "x");
        display().keyPressed(RIGHT);
        // Holding RIGHT across several steps moves the player more than 20 px; LEFT then brings it
        // back by as much.
        waitFor(() -> (Integer) get("Player", "x") > x + 20);
        display().keyReleased(RIGHT);
        int right = (Integer) get("Player", "x");
        display().keyPressed(LEFT);
        waitFor(() -> (Integer) get("Player", "x") < right - 20);
        display().keyReleased(LEFT);

        // A falling player over an obstacle bounces off it, counts the hit and plays its animation.
        waitFor(() -> {
            int hits = 0;
            for (int count : (int[]) get("ObstacleSpawner", "hitCounts")) hits += count;
            return hits > 0;
        });
        boolean hitAnimation = false;
        for (int[] entry : (int[][]) get("ObstacleSpawner", "entries")) {
            // An entry's field 1 becomes 1 when it is hit, so a live entry in that state shows its
            // hit animation started.
            hitAnimation |= entry[0] >= 0 && entry[1] == 1;
        }
        assertTrue(hitAnimation);
    }

    @Test
    public void d_roundEndsInTheResultAndFireGoesBackToTheMenu() throws Exception {
        Object timer = get(canvas(), "timer");
        // The last wave comes before the time is up.
        timer.getClass().getField("elapsedMs").setLong(timer, 57500L);
        waitFor(() -> ((boolean[]) get("ObstacleSpawner", "waveSpawned"))[30]);
        assertEquals(1, screen());
        // 59 500 ms leaves 500 ms, which getSeconds truncates to 0, so the next step shows the
        // result.
        timer.getClass().getField("elapsedMs").setLong(timer, 59500L);
        waitFor(() -> screen() == 2);
        // The end of the round stopped the timer.
        assertFalse((Boolean) get(timer, "running"));
        key(FIRE);
        assertEquals(0, screen());
        assertNotNull(Array.get(get("SpriteManager", "images"), 4));
        // Returning to the menu freed the game images, leaving slot 5 empty while menu slot 4 is
        // loaded.
        assertNull(Array.get(get("SpriteManager", "images"), 5));
    }

    @Test
    public void e_resumeShowsANewGameStateAndEndsTheOldLoop() throws Exception {
        Displayable old = canvas();
        // Starting the app again makes a new canvas current; hiding the old one clears its loop
        // field.
        MIDletBridge.getMIDletAccess(midlet).startApp();
        waitFor(() -> canvas() != old);
        assertEquals("GameState", canvas().getClass().getName());
        waitFor(() -> get(old, "loop") == null);
    }

    @Test
    public void f_exitEntryGoesThroughTheEndAdToNotifyDestroyed() throws Exception {
        // The new canvas starts at entry 0, so two DOWNs select exit.
        key(DOWN);
        key(DOWN);
        // No release is sent, as this press destroys the MIDlet.
        display().keyPressed(FIRE);
        // The MIDlet's context is gone once notifyDestroyed has run.
        waitFor(() -> MIDletBridge.getMIDletContext(midlet) == null);
    }
}
