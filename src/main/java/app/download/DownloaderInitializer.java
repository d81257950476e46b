/*
 * Building an instance first calls a static no-argument initDownLoad method on a class looked up
 * by name through reflection. It then fills each still-null download global with a new policy,
 * registry or store.
 */
package app.download;

import app.download.core.impl.ConcurrentDownloadRegistry;
import app.download.core.impl.DownloadPolicy;
import app.download.core.impl.DownloadStore;

import java.lang.reflect.Method;

public class DownloaderInitializer {

    public static volatile DownloaderInitializer instance = null;

    public Class<?> downloaderClass = null;

    public DownloaderInitializer() {

        // 通过反射初始化 TbDownloader
        try {
            // Any failure here, such as the class being absent, is printed and ignored, so the
            // global setup below still runs.
            downloaderClass = Class.forName("com.taobao.downloader.TbDownloader");
            Method downloaderInit = downloaderClass.getDeclaredMethod("initDownLoad");
            if (downloaderInit != null) {
                downloaderInit.setAccessible(true);
                downloaderInit.invoke(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each global is created only when it is null, so building a second instance keeps the
        // existing objects.
        if (DownloadGlobals.policy == null) {
            DownloadGlobals.policy = new DownloadPolicy();
        }

        if (DownloadGlobals.registry == null) {
            DownloadGlobals.registry = new ConcurrentDownloadRegistry();
        }

        if (DownloadGlobals.downloadStore == null) {
            DownloadGlobals.downloadStore = new DownloadStore();
        }

    }


}
