/*
 * Runnable that calls the static b.f with the held uploader and force flag, so that the call can
 * be posted and run later.
 */
package i.w.d.transfer;

import com.netease.yunxin.nos.a.b;

public final class NosUploadRunnable implements Runnable {
  public final boolean force;
  public final b uploader;

  @Override
  public final void run() {
    b.f(uploader, force);
  }

  public NosUploadRunnable(b uploader, boolean force) {
    this.uploader = uploader;
    this.force = force;
  }
}
