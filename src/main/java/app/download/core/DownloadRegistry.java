/*
 * Marker interface for the download task container; it declares no methods.
 */
package app.download.core;

public interface DownloadRegistry {//下载器容器
}
