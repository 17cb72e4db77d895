/*
 * Checks the numbers rounds depend on by calling the game's static methods directly, with no
 * canvas or emulator. All state lives in static fields that carry over between tests, so each test
 * first resets the spawner, the carried milliseconds, the player, the held keys, progress and
 * level. Collision, timer, spawning, ticks, bounces, waves and player motion are each pinned with
 * worked values.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** The rules the rounds rest on, on the game's own classes outside the emulator. */
public class RulesTest {

    @Before
    public void reset() {
        ObstacleSpawner.reset();
        // Zeroing the carried milliseconds keeps each test's tick count independent of earlier
        // updates.
        ObstacleSpawner.remainderMs = 0L;
        Player.reset();
        Player.state = 0;
        // A new array drops keys an earlier test left held.
        KeyInput.held = new boolean[10];
        GameState.progress = 0L;
        GameState.level = 1;
    }

    @Test
    public void collisionCountsTouchingEdgesButNotAGap() {
        // Boxes meeting at the point 10,10 count as overlapping; starting at x 11, or ending at y
        // -1, leaves a 1 px gap.
        assertTrue(Collision.overlaps(0, 0, 10, 10, 10, 10, 5, 5));
        assertFalse(Collision.overlaps(0, 0, 10, 10, 11, 0, 5, 5));
        assertFalse(Collision.overlaps(0, 0, 10, 10, 0, -6, 5, 5));
    }

    @Test
    public void timerCountsOnlyWhileRunningAndTruncatesSeconds() {
        CountdownTimer timer = new CountdownTimer(3);
        // Ticks before start are ignored.
        timer.tick(400L);
        assertEquals(3, timer.getSeconds());
        timer.start();
        timer.tick(500L);
        // 2.5 s left reads as 2; after 2600 ms more, past zero, it reads 0.
        assertEquals(2, timer.getSeconds());
        timer.tick(2600L);
        assertEquals(0, timer.getSeconds());
        timer.restart(60);
        // restart alone leaves the timer counting: 1000 ms then reads 59.
        timer.tick(1000L);
        assertEquals(59, timer.getSeconds());
        timer.stop();
        timer.tick(1000L);
        assertEquals(59, timer.getSeconds());
    }

    @Test
    public void spawnSizesByTypeGroupAndStopsAtFortySlots() {
        ObstacleSpawner.spawn(3, 0, 0, 2);
        ObstacleSpawner.spawn(4, 0, 0, 2);
        ObstacleSpawner.spawn(11, 0, 0, 2);
        // Types 3, 4 and 11 fall in different size groups: field 5 of the first is 12, field 6 of
        // the second is 14 and field 5 of the third is 18.
        assertEquals(12, ObstacleSpawner.entries[0][5]);
        assertEquals(14, ObstacleSpawner.entries[1][6]);
        assertEquals(18, ObstacleSpawner.entries[2][5]);
        for (int i = 0; i < 40; ++i) {
            ObstacleSpawner.spawn(0, 5, 5, 2);
        }
        assertEquals(40, ObstacleSpawner.activeCount);
        assertEquals(3, ObstacleSpawner.entries[0][0]);
    }

    @Test
    public void updateMovesOncePerCallWithTicksAndFreesPastTheEdge() {
        // Marking wave 0 done keeps update from spawning a wave over the test's entries.
        ObstacleSpawner.waveSpawned[0] = true;
        ObstacleSpawner.spawn(0, 0, 20, 3);
        ObstacleSpawner.spawn(1, 239, 20, 3);
        ObstacleSpawner.update(30);
        // 30 ms moves nothing; 250 ms more, 280 in all, moves the first entry by its 3 once and
        // carries 80 ms.
        assertEquals(0, ObstacleSpawner.entries[0][2]);
        ObstacleSpawner.update(250);
        assertEquals(3, ObstacleSpawner.entries[0][2]);
        assertEquals(80L, ObstacleSpawner.remainderMs);
        // The second entry, starting at x 239, goes past the edge and is freed with type -100.
        assertEquals(-100, ObstacleSpawner.entries[1][0]);
        assertEquals(1, ObstacleSpawner.activeCount);
    }

    @Test
    public void aFallingPlayerOverAnObstacleBouncesAndCountsTheHit() {
        ObstacleSpawner.waveSpawned[0] = true;
        ObstacleSpawner.spawn(5, 118, 210, 2);
        Player.state = 0;
        // A rising player, state 0, over the type 5 entry counts no hit.
        ObstacleSpawner.update(100);
        assertEquals(0, ObstacleSpawner.hitCounts[5]);

        Player.state = 1;
        ObstacleSpawner.update(100);
        // Falling, in state 1, it hits: the count rises, the entry starts its hit animation and
        // leaves the active count, and the player rises again at -12.
        assertEquals(1, ObstacleSpawner.hitCounts[5]);
        assertEquals(1, ObstacleSpawner.entries[0][1]);
        assertEquals(0, ObstacleSpawner.activeCount);
        assertEquals(0, Player.state);
        assertEquals(-12, Player.velocityY);

        Player.state = 1;
        // The entry already hit counts no second time, and the player keeps falling.
        ObstacleSpawner.update(100);
        assertEquals(1, ObstacleSpawner.hitCounts[5]);
        assertEquals(1, Player.state);
    }

    @Test
    public void eachWaveComesOnceInItsBandWithTheLevelsExtraObstacle() {
        GameState.level = 3;
        ObstacleSpawner.spawnWave();
        // Level 3's wave 0 puts its extra type 8 at y 90 in slot 0 ahead of seven random ones; a
        // second call in the same band adds none.
        assertEquals(8, ObstacleSpawner.activeCount);
        assertEquals(8, ObstacleSpawner.entries[0][0]);
        assertEquals(90, ObstacleSpawner.entries[0][3]);
        ObstacleSpawner.spawnWave();
        assertEquals(8, ObstacleSpawner.activeCount);

        GameState.progress = 250L;
        // Progress 250 lies in wave 2's band; its spawn puts the level's extra type 4 in slot 8
        // and makes 16.
        ObstacleSpawner.spawnWave();
        assertEquals(4, ObstacleSpawner.entries[8][0]);
        assertEquals(16, ObstacleSpawner.activeCount);

        GameState.level = 1;
        GameState.progress = 100L;
        ObstacleSpawner.spawnWave();
        // Wave 1 at level 1 adds 7; progress 3100 is wave 31, past the last, and adds none.
        assertEquals(23, ObstacleSpawner.activeCount);
        GameState.progress = 3100L;
        ObstacleSpawner.spawnWave();
        assertEquals(23, ObstacleSpawner.activeCount);
    }

    @Test
    public void playerMovesWithTheHeldKeyWithinTheScreenAndBounces() {
        KeyInput.set(Canvas.LEFT, true);
        for (int i = 0; i < 40; ++i) {
            Player.update(50L);
        }
        // 40 steps left stop at the bound x 10; one step right then moves 4.
        assertEquals(10, Player.x);
        KeyInput.set(Canvas.LEFT, false);
        KeyInput.set(Canvas.RIGHT, true);
        Player.update(50L);
        assertEquals(14, Player.x);
        KeyInput.set(Canvas.RIGHT, false);

        // It rises 66 px, falls at 8 px a step and relaunches from 215.
        Player.reset();
        Player.state = 0;
        // top tracks the smallest y reached while rising, starting from the reset position.
        int top = Player.y;
        while (Player.state == 0) {
            Player.update(50L);
            top = Math.min(top, Player.y);
        }
        assertEquals(200 - 66, top);
        while (Player.state == 1) {
            Player.update(50L);
        }
        assertEquals(215, Player.y);
        // The relaunch gives the same -12 as a bounce off an obstacle.
        assertEquals(-12, Player.velocityY);
    }
}
