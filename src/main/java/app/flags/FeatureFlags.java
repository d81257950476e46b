/*
 * Holds one shared Boolean flag constant, DEFAULT_FLAG, set to false.
 */
package app.flags;

public final class FeatureFlags {
    static {
        Boolean.parseBoolean("true");
    }

    public static final Boolean DEFAULT_FLAG = false;
}
