/*
 * Runs a fixed pool of 40 obstacle slots that drift right across the screen in scripted waves and
 * knock the player back upward on contact. spawn claims the first slot whose type is negative.
 * update moves obstacles in 100 ms steps, tests them against Player, frees those past x 240 and
 * then calls spawnWave, which picks a wave from GameState.progress and fills it once. render draws
 * each occupied slot and advances its animation by the wall clock, and it frees a hit obstacle's
 * slot only when the death animation ends. All state is static and shared, and reset empties the
 * pool, wave flags and hit counts for a fresh run.
 */
import javax.microedition.lcdui.Graphics;

public final class ObstacleSpawner {
    /**
     * Hits per obstacle type, indexed by the type 0 to 11 and raised in update each time that type
     * touches a falling player.
     */
    public static int[] hitCounts = new int[12];
    // per entry: type, state, x, y, speed, width, height, animation frame
    public static int[][] entries = new int[40][8];
    /**
     * Set to 0 by reset and spawn; because the wall clock is far past 100 ms, a slot at 0 steps
     * its frame on its very first render.
     */
    public static long[] lastFrameTimes = new long[40];
    /**
     * Counts obstacles spawned and not yet hit or gone past x 240; a slot still playing its death
     * animation is occupied but no longer counted, so this can sit below the number of slots in
     * use.
     */
    public static int activeCount = 0;
    /**
     * Milliseconds short of one whole 100 ms step, carried from one update into the next so no
     * time is lost between calls.
     */
    public static long remainderMs = 0L;
    /**
     * One flag per wave index progress / 100, so each wave spawns at most once until reset clears
     * the flags; the index must stay within 0 to 299.
     */
    public static boolean[] waveSpawned = new boolean[300];

    /**
     * Marks every slot free with type -100 and clears wave flags and hit counts, with activeCount
     * set to zero to match. Other slot fields are left as they were and are rewritten by spawn;
     * remainderMs keeps its value and carries into the next update.
     */
    public static final void reset() {
        activeCount = 0;
        for (int i = 0; i < entries.length; ++i) {
            entries[i][0] = -100;
            lastFrameTimes[i] = 0L;
        }
        for (int i = 0; i < waveSpawned.length; ++i) {
            waveSpawned[i] = false;
        }
        for (int i = 0; i < hitCounts.length; ++i) {
            hitCounts[i] = 0;
        }
    }

    /**
     * Claims the first slot whose type is negative, scanning from index 0. The activeCount check
     * returns early at 40, but since the count can be lower than the slots in use, the scan is
     * what finds a free slot; if none is free the loop ends and the call spawns nothing.
     */
    public static final void spawn(int type, int x, int y, int speed) {
        if (activeCount >= entries.length) return;

        for (int i = 0; i < entries.length; ++i) {
            if (entries[i][0] < 0) {
                entries[i][0] = type;
                entries[i][1] = 0;
                entries[i][2] = x;
                entries[i][3] = y;
                entries[i][4] = speed;

                // Size grows with the type group: 0 to 3 are 12x12, 4 to 7 are 14x14 and 8 to 11
                // are 18x18. Types outside 0 to 11 match no case and keep the width and height the
                // slot last held.
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        entries[i][5] = 12;
                        entries[i][6] = 12;
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        entries[i][5] = 14;
                        entries[i][6] = 14;
                        break;
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        entries[i][5] = 18;
                        entries[i][6] = 18;
                        break;
                }

                // The frame and its time restart so the new obstacle animates from frame 0 and
                // takes its first step on its first render.
                entries[i][7] = 0;
                lastFrameTimes[i] = 0L;
                activeCount++;
                break;
            }
        }
    }

    public static final void update(int deltaMs) {
        // Adds the carried remainder and splits the total into whole 100 ms steps. Example:
        // deltaMs 250 with remainder 30 gives 280, so 2 steps and 80 carried; deltaMs 60 with
        // remainder 30 gives 90, no step and 90 carried.
        int totalTime = deltaMs + (int) remainderMs;
        int ticks = totalTime / 100;
        remainderMs = totalTime - (ticks * 100);

        // Obstacles move only on calls with at least one step, and by their speed once per such
        // call whatever the step count. Example: speed 2 from x -30 reaches 240 after 135 moving
        // calls and is freed on the 136th at 242.
        if (ticks > 0) {
            for (int i = 0; i < entries.length; ++i) {
                // A type at or above zero marks the slot as occupied, including one in its death
                // animation, which keeps moving but cannot hit again because the state check below
                // requires state 0.
                if (entries[i][0] >= 0) {
                    entries[i][2] += entries[i][4];

                    // Hits count only while the player is in state 1 (falling) and the obstacle is
                    // not already playing its death animation. The obstacle box
                    // is centred on its x,y, shrunk by 4 and shifted up by 2. The player box is a
                    // thin strip near its feet. Example: a 12x12 obstacle at (100,100) gives x 96,
                    // y 92, size 8x8. The player at (120,200) with size 20x20 gives x 112, y 204,
                    // size 16x4.
                    if (Player.state == 1 && entries[i][1] == 0 &&
                            Collision.overlaps(
                                    entries[i][2] - entries[i][5] / 2 + 2,
                                    entries[i][3] - entries[i][6] / 2 - 2,
                                    entries[i][5] - 4,
                                    entries[i][6] - 4,
                                    Player.getX() - Player.getWidth() / 2 + 2,
                                    Player.getY() + 4,
                                    Player.getWidth() - 4,
                                    Player.getHeight() - 16)) {

                        // The hit is tallied by type, the player is put in state 0 with upward
                        // speed -12, and the obstacle switches to state 1 so render plays its
                        // death animation.
                        hitCounts[entries[i][0]]++;
                        Player.setState(0);
                        Player.velocityY = -12;
                        entries[i][1] = 1;  // death animation
                        // The count drops at the hit even though the slot stays occupied until the
                        // death animation ends in render.
                        activeCount--;

                        // The clamp keeps the count at zero or above, since a hit obstacle that
                        // keeps moving and passes 240 before its animation ends is counted down a
                        // second time below.
                        if (activeCount < 0) activeCount = 0;
                    }
                    // Past x 240 the slot is freed at once, whether the obstacle was live or still
                    // dying.
                    if (entries[i][2] > 240) {
                        entries[i][0] = -100;
                        activeCount--;
                        if (activeCount < 0) activeCount = 0;
                    }
                }
            }
        }

        // Runs on every call, even with zero ticks. The waveSpawned flags keep each wave from
        // spawning twice.
        spawnWave();
    }

    /**
     * Frames advance only inside this method, at most one step per slot per call and only once
     * more than 100 ms of wall-clock time have passed since that slot's last step, so animation is
     * not tied to the update step time.
     */
    public static final void render(Graphics g) {
        for (int i = 0; i < entries.length; ++i) {
            if (entries[i][0] >= 0) {
                // State 0 is a live obstacle and state 1 the death animation started by a hit in
                // update; the state stays 0 or 1 because only spawn and update set it.
                switch (entries[i][1]) {
                    case 0:
                        // The type picks the second and third drawFrame arguments as type / 4 + 2
                        // and type % 4. Example: type 6 gives 3 and 2, type 9 gives 4 and 1.
                        switch (entries[i][0]) {
                            case 0:
                                SpriteManager.drawFrame(g, 2, 0, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 1:
                                SpriteManager.drawFrame(g, 2, 1, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 2:
                                SpriteManager.drawFrame(g, 2, 2, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 3:
                                SpriteManager.drawFrame(g, 2, 3, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 4:
                                SpriteManager.drawFrame(g, 3, 0, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 5:
                                SpriteManager.drawFrame(g, 3, 1, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 6:
                                SpriteManager.drawFrame(g, 3, 2, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 7:
                                SpriteManager.drawFrame(g, 3, 3, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 8:
                                SpriteManager.drawFrame(g, 4, 0, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 9:
                                SpriteManager.drawFrame(g, 4, 1, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 10:
                                SpriteManager.drawFrame(g, 4, 2, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                            case 11:
                                SpriteManager.drawFrame(g, 4, 3, entries[i][7], entries[i][2], entries[i][3]);
                                break;
                        }

                        // Advances the frame roughly every 100 ms and cycles through 0-2.
                        // lastFrameTimes holds the time of the last step.
                        if (System.currentTimeMillis() - lastFrameTimes[i] > 100) {
                            // The step comes after drawing, so the new frame shows on the next
                            // render.
                            entries[i][7]++;
                            if (entries[i][7] >= 3) entries[i][7] = 0;
                            lastFrameTimes[i] = System.currentTimeMillis();
                        }
                        break;

                    // The death animation draws with 0 and 0 as the second and third arguments and
                    // continues from the live frame the obstacle had, 0 to 2. Example: hit at
                    // frame 2, it shows frames 2 to 7, six steps of just over 100 ms each, before
                    // the slot is freed.
                    case 1:
                        SpriteManager.drawFrame(g, 0, 0, entries[i][7], entries[i][2], entries[i][3]);
                        if (System.currentTimeMillis() - lastFrameTimes[i] > 100) {
                            entries[i][7]++;
                            // Passing frame 7 frees the slot here without touching activeCount,
                            // which update already lowered at the hit.
                            if (entries[i][7] > 7) {
                                entries[i][0] = -100;
                                entries[i][7] = 0;
                            }
                            lastFrameTimes[i] = System.currentTimeMillis();
                        }
                        break;
                }
            }
        }
    }


    /**
     * The cast applies to GameState.progress before dividing, so the wave is the whole hundreds of
     * progress. Example: progress 250 gives wave 2. Waves above 30 match no case, spawn nothing
     * and are never flagged, so the switch is entered again on each later call.
     */
    public static final void spawnWave() {
        int wave = (int) GameState.progress / 100;
        if (waveSpawned[wave]) return;
        // Case order does not matter in the switch, so case 6 sitting before case 4 changes
        // nothing. Each wave adds at most eight obstacles into the 40-slot pool, and spawns that
        // find no free slot are dropped.
        switch (wave) {
            case 0:
                // Only levels 3 to 6 get this extra fixed-type obstacle at (-30, 90); in waves 0,
                // 4, 7 and 10 its type is level + 5, so level 4 gives type 9.
                if (GameState.level == 3) {
                    spawn(8, -30, 90, 2);
                } else if (GameState.level == 4) {
                    spawn(9, -30, 90, 2);
                } else if (GameState.level == 5) {
                    spawn(10, -30, 90, 2);
                } else if (GameState.level == 6) {
                    spawn(11, -30, 90, 2);
                }
                // Seven obstacles follow at fixed start points staggered from x -30 to 20 and y
                // 100 to 180, their types drawn by RandomUtil.randomInRange; the last two use
                // bounds 4 and 11 instead of 0 and 11.
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                // At speed 3 this one gains 1 x on the speed 2 obstacles with every moving call.
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                // The flag is set after the spawns, so the wave does not repeat even when some of
                // its spawns were dropped for lack of free slots.
                waveSpawned[wave] = true;
                break;
            // The same seven obstacles as wave 0, without the level-dependent one.
            case 1:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 2:
                // In waves 2, 5 and 9 the fixed type is level + 1, so level 3 gives type 4 and
                // level 6 gives type 7.
                if (GameState.level == 3) {
                    spawn(4, -30, 90, 2);
                } else if (GameState.level == 4) {
                    spawn(5, -30, 90, 2);
                } else if (GameState.level == 5) {
                    spawn(6, -30, 90, 2);
                } else if (GameState.level == 6) {
                    spawn(7, -30, 90, 2);
                }
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 3:
                // Type 8 is spawned on every level and starts at (-30, 100) with speed 2, the same
                // point and speed as the next obstacle, so the two move together one over the
                // other.
                spawn(8, -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                // Speed 3 here is at y 140 and y 170 rather than at y 160 as in the earlier waves.
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 3);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 3);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            // Wave 6 has no level-dependent obstacle; its two speed 3 obstacles start at y 100 and
            // y 180.
            case 6:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 3);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 3);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            // The same level + 5 type as wave 0; here the obstacles at both y 160 and y 150 move
            // at speed 3.
            case 4:
                if (GameState.level == 3) {
                    spawn(8, -30, 90, 2);
                } else if (GameState.level == 4) {
                    spawn(9, -30, 90, 2);
                } else if (GameState.level == 5) {
                    spawn(10, -30, 90, 2);
                } else if (GameState.level == 6) {
                    spawn(11, -30, 90, 2);
                }
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 3);
                waveSpawned[wave] = true;
                break;
            // The level + 1 type as in wave 2, with speed 3 moved to the obstacle at y 180.
            case 5:
                if (GameState.level == 3) {
                    spawn(4, -30, 90, 2);
                } else if (GameState.level == 4) {
                    spawn(5, -30, 90, 2);
                } else if (GameState.level == 5) {
                    spawn(6, -30, 90, 2);
                } else if (GameState.level == 6) {
                    spawn(7, -30, 90, 2);
                }
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 3);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 7:
                if (GameState.level == 3) {
                    spawn(8, -30, 90, 2);
                } else if (GameState.level == 4) {
                    spawn(9, -30, 90, 2);
                } else if (GameState.level == 5) {
                    // Only on level 5 does this wave's fixed obstacle move at speed 3; the other
                    // levels use 2.
                    spawn(10, -30, 90, 3);
                } else if (GameState.level == 6) {
                    spawn(11, -30, 90, 2);
                }
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 3);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            // Wave 8 has no fixed obstacle and two speed 3 obstacles, at y 120 and y 160.
            case 8:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 3);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            // The level + 1 type again, with speed 3 at y 160 and y 150.
            case 9:
                if (GameState.level == 3) {
                    spawn(4, -30, 90, 2);
                } else if (GameState.level == 4) {
                    spawn(5, -30, 90, 2);
                } else if (GameState.level == 5) {
                    spawn(6, -30, 90, 2);
                } else if (GameState.level == 6) {
                    spawn(7, -30, 90, 2);
                }
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 3);
                waveSpawned[wave] = true;
                break;
            // The level + 5 type with speed 3 at y 140 and y 150; no later wave has a
            // level-dependent obstacle.
            case 10:
                if (GameState.level == 3) {
                    spawn(8, -30, 90, 2);
                } else if (GameState.level == 4) {
                    spawn(9, -30, 90, 2);
                } else if (GameState.level == 5) {
                    spawn(10, -30, 90, 2);
                } else if (GameState.level == 6) {
                    spawn(11, -30, 90, 2);
                }
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 3);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 3);
                waveSpawned[wave] = true;
                break;
            // From here on waves hold only randomly drawn types, and no wave has more than two
            // obstacles at speed 3.
            case 11:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 12:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 3);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 13:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 14:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 3);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            // Wave 15 has every obstacle at speed 2.
            case 15:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 16:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 3);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 17:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 3);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 18:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 3);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            // Waves 19 to 30 keep every obstacle at speed 2.
            case 19:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 20:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            // Wave 21 leaves out the obstacle at (0, 180) and spawns six.
            case 21:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            // Waves 22 to 24 return to seven obstacles.
            case 22:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 23:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 24:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(0, 11), 0, 180, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            // Waves 25 to 30 each spawn six, again without the one at (0, 180).
            case 25:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 26:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 27:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 28:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            case 29:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
            // Wave 30 is the last case, so from progress 3100 on no more obstacles spawn.
            case 30:
                spawn(RandomUtil.randomInRange(0, 11), -30, 100, 2);
                spawn(RandomUtil.randomInRange(0, 11), -20, 120, 2);
                spawn(RandomUtil.randomInRange(0, 11), -10, 140, 2);
                spawn(RandomUtil.randomInRange(0, 11), 10, 160, 2);
                spawn(RandomUtil.randomInRange(4, 11), -10, 170, 2);
                spawn(RandomUtil.randomInRange(4, 11), 20, 150, 2);
                waveSpawned[wave] = true;
                break;
        }
    }
}
