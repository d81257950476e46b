/*
 * Settings shared by a download batch, with preset defaults; name also serves as the batch's url
 * in DownloadWorker.
 */
package app.download.model;

public class Param {

    public int priority = 10;

    public int network = 7;

    public int callbackCondition = 1;

    /**
     * TaskConfig uses a positive value here for both its thread and retry limits.
     */
    public int retryCount = 3;

    public String fileStorePath;

    public String name;

    @Override
    public String toString() {
        // Prints a fixed callbackType of 1 and leaves out retryCount and name.
        return "Param{" +
                "priority=" + priority +
                ", network=" + network +
                ", callbackCondition=" + callbackCondition +
                ", callbackType=" + 1 +
                ", fileStorePath='" + fileStorePath + '\'' +
                '}';
    }
}
