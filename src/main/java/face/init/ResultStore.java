/*
 * Keeps a static list of code/value entries guarded by a lock object, along with its own
 * single-thread executor. Lookups scan the list while holding that lock.
 */
package face.init;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResultStore {
    public ArrayList<ResultEntry> entries = new ArrayList<>();
    public static ResultStore instance = new ResultStore();
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Object lock = new Object();

    public static class ResultEntry {
        public int code;
        public String value;
    }

    /**
     * Returns the first matching entry's value, or an empty string when the list is empty or no
     * code matches.
     */
    public String findValue(int code){
        synchronized(lock) {
            for (ResultEntry entry : entries) {
                if(entry.code == code){
                    return entry.value;
                }
            }
            return "";
        }
    }

}
