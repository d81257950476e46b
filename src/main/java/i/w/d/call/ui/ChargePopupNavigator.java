/*
 * Opens the charge popup route through ARouter from the held activity, passing a null imId, a
 * chargeSource of "2" and the stored title. It navigates with request code 1000, so the popup
 * starts for a result.
 */
package i.w.d.call.ui;

import android.app.Activity;

import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ChargePopupNavigator implements Runnable {
  public final Activity activity;
  public final String chargeTitle;

  @Override
  public final void run() {
    Activity activityx = activity;
    String chargeTitlex = chargeTitle;
    // The value is read but not used.
    String callOutUser = NERTCVideoCallActivity.CALL_OUT_USER;
    // With a null activity there is nothing to start from, so the run does nothing.
    if (activityx != null) {
      ARouter.getInstance().build("/app/popup/charge").withString("imId", null)
          .withString("chargeSource", "2")
          .withString("chargeTitle", chargeTitlex).navigation(activityx, 1000);
    }

  }

  public ChargePopupNavigator(Activity activity, String chargeTitle) {
    this.activity = activity;
    this.chargeTitle = chargeTitle;
  }
}
