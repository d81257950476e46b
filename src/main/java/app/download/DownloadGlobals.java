/*
 * Holds the download code's shared static state: a context, plus the registry, store and policy
 * that DownloaderInitializer fills in.
 */
package app.download;

import android.content.Context;

import app.download.core.DownloadRegistry;
import app.download.core.impl.DownloadPolicy;
import app.download.core.impl.DownloadStore;

public class DownloadGlobals {

    public static Context context = null;//上下文

    public static DownloadRegistry registry;//下载

    public static DownloadStore downloadStore;//下载

    public static DownloadPolicy policy;//下载

}
