/*
 * Declares no members; DownloaderInitializer stores one instance in DownloadGlobals.
 */
package app.download.core.impl;

public class DownloadStore {
}
