/*
 * Handles the two choices offered after a face scan times out, acting on the ToygerActivity
 * reached through owner.this$0. Retrying logs the current count, increments b_3 and sends empty
 * message 910 through d_3. Going back logs the exit and calls k with code Z1005.
 */
package app.face.callback;

import com.alipay.face.log.RecordLevel;
import com.alipay.face.log.RecordService;
import com.alipay.face.ui.ToygerActivity;

public class TimeoutCallback implements ToygerActivity.f {
    public final ToygerActivity.c owner;

    public TimeoutCallback(ToygerActivity.c owner) {
        this.owner = owner;
    }

    // User chose to retry after the scan timed out: count the retry and restart the scan.
    @Override
    public void a() {
        // The count is logged before the increment, so the record shows the retries made before
        // this one.
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "time out, user retry:" + this.owner.this$0.b_3);
        ToygerActivity toygerActivity = this.owner.this$0;
        toygerActivity.b_3++;
        toygerActivity.d_3.sendEmptyMessage(910);
    }

    @Override
    public void onCancel() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "time out, user back");
        this.owner.this$0.k("Z1005");
    }

}
