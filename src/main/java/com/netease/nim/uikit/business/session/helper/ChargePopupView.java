/*
 * Shows a centered popup offering a first charge, with charge, task and close buttons. On creation
 * it loads the recharge options, preferring a disk cache named "charge" that holds the list as
 * JSON together with the time it was saved. A recent, non-empty cached list is emitted directly;
 * otherwise the API is called and its result is written back to the cache. The success and error
 * handlers and the button listeners are separate classes, and the listeners are given this popup.
 */
package com.netease.nim.uikit.business.session.helper;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.evrano.sanaig.library.model.ChargeInfo;
import com.lxj.xpopup.core.CenterPopupView;
import com.netease.nim.uikit.R;
import app.data.remote.ApiException;
import app.data.remote.ApiClientHolder;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.umeng.umzid.pro.ChargeActionClickListener;
import com.umeng.umzid.pro.ChargeListErrorHandler;
import com.umeng.umzid.pro.ChargeListSuccessHandler;
import com.umeng.umzid.pro.CloseClickListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Observable;
import com.umeng.umzid.pro.TaskActionClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ChargePopupView extends CenterPopupView {

    public static final int DEFAULT_STATE = 0;

    /**
     * Shared by every instance using the "charge" cache name; this class reads and writes only the
     * keys kChargeList and kChargeListTime.
     */
    private CacheDiskUtils cache = CacheDiskUtils.getInstance("charge");

    public ChargePopupView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_first_charge;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts loading before the buttons are wired; the returned subscription is not kept, so
        // nothing here cancels it.
        this.getChargeList().subscribe(ChargeListSuccessHandler.INSTANCE, ChargeListErrorHandler.INSTANCE, Functions.EMPTY_ACTION);

        Button chargeButton = findViewById(R.id.button_charge_action);
        Button taskButton = findViewById(R.id.button_task_action);
        ImageView closeButton = findViewById(R.id.button_close);

        chargeButton.setOnClickListener(new ChargeActionClickListener(this));

        taskButton.setOnClickListener(new TaskActionClickListener(this));

        closeButton.setOnClickListener(new CloseClickListener(this));

    }

    /**
     * Returns the cached charge list while it is less than 60 minutes old and not empty,
     * otherwise loads it from the server and caches the result.
     */
    private Observable<List<ChargeInfo>> getChargeList() {

        String chargeListKey = cache.getString("kChargeList");
        String chargeListTimeKey = cache.getString("kChargeListTime");
        // The do/while(false) block lets each break skip the cache and fall through to the network
        // load.
        do {
            if (chargeListKey == null || chargeListTimeKey == null) break;
            DateFormat dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
            Date timeDate = null;
            try {
                // The time is stored by getNowString, whose default pattern matches this one; on a
                // parse failure timeDate stays null.
                timeDate = dateFormat.parse(chargeListTimeKey);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Gives whole minutes from the saved time to now, e.g. saved at 10:00:00 and now
            // 10:45:30 gives 45, which reuses the cache, while 61 reloads.
            long offset = TimeUtils.getTimeSpan(new Date(), timeDate, 60 * 1000);
            if (offset < 60) {
                List<ChargeInfo> cacheList = (List<ChargeInfo>) GsonUtils.fromJson(chargeListKey, GsonUtils.getListType(ChargeInfo.class));
                // An empty cached list is treated as missing and refetched.
                if (cacheList.size() <= 0) break;
                return Observable.just(cacheList);
            }

        } while (false);

        // Errors are converted to ApiException, and each emitted list is cached with the current
        // time.
        return ApiClientHolder.INSTANCE.getApi().getRechargeOptions(true, false).onErrorResumeNext(e -> Observable.error(ApiException.Companion.toApiException(e))).doOnNext(chargeInfos -> {
            String cacheString = GsonUtils.toJson(chargeInfos);
            String time = TimeUtils.getNowString();
            cache.put("kChargeList", cacheString);
            cache.put("kChargeListTime", time);
        });
    }
}
