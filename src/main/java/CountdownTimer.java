/**
 * Tracks milliseconds elapsed against a duration given in whole seconds; tick adds time only while
 * started, and restart clears elapsed time without changing whether it runs.
 */
public final class CountdownTimer {
    public long durationMs = 0L;
    public long elapsedMs = 0L;
    public boolean running = false;

    public CountdownTimer(int seconds) {
        durationMs = 1000 * seconds;
    }

    public final int getSeconds() {
        // Whole seconds left, truncated; example: 2500 ms left gives 2.
        return (int) ((durationMs - elapsedMs) / 1000L);
    }

    public final void tick(long deltaMs) {
        if (running) {
            elapsedMs += deltaMs;
        }
    }

    public final void restart(int seconds) {
        durationMs = 1000 * seconds;
        elapsedMs = 0L;
    }

    public final void start() {
        running = true;
    }

    public final void stop() {
        running = false;
    }
}
