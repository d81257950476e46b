/*
 * Logger subclass that reports any message at warning level or higher as loggable, whatever its
 * tag.
 */
package app.filter;

import android.util.Log;

import app.log.BaseLogger;
import app.log.LogConfig;

public class LevelFilter extends BaseLogger {

    public LevelFilter(LogConfig config) {
        super(config);
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        return level >= Log.WARN;
    }
}
