/*
 * Process-wide static counter starting at zero.
 */
package app.download.util;

public class Counter {

    public static int count = 0;

}
