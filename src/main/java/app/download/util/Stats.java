/*
 * Holder of start, end and elapsed times and a finished flag, all left at their defaults.
 */
package app.download.util;

public class Stats {

    public long startTime;
    public long endTime;
    public long elapsedTime;
    public boolean finished;

    public Stats() {
        System.currentTimeMillis();
    }

}
