/*
 * Shares one single-thread executor, so submitted tasks run one at a time in order.
 */
package face.init;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
}
