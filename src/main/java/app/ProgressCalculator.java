package app;

/**
 * Converts between a playback position and the seek bar's progress, out of its default max of 100.
 */
public class ProgressCalculator {

    private static final int MAX = 100;

    /**
     * The share of total played at current, 0 to 100. A total of 0 (a player without a duration)
     * gives 0.
     */
    public int getProgressPercentage(long current, long total) {
        if (total <= 0) {
            return 0;
        }
        return (int) (current * MAX / total);
    }

    /**
     * The position in milliseconds that the seek bar value progress stands for.
     */
    public int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) progress * totalDuration / MAX);
    }
}
