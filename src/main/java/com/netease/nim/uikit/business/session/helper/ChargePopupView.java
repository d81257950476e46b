package com.netease.nim.uikit.business.session.helper;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.evrano.sanaig.library.model.ChargeInfo;
import com.lxj.xpopup.core.CenterPopupView;
import com.netease.nim.uikit.R;
import com.umeng.umzid.pro.ApiErrorTransformer;
import com.umeng.umzid.pro.ApiRepository;
import com.umeng.umzid.pro.CacheStore;
import com.umeng.umzid.pro.ChargeActionClickListener;
import com.umeng.umzid.pro.ChargeListErrorHandler;
import com.umeng.umzid.pro.ChargeListSuccessHandler;
import com.umeng.umzid.pro.CloseClickListener;
import com.umeng.umzid.pro.DateTimeHelper;
import com.umeng.umzid.pro.JsonHelper;
import com.umeng.umzid.pro.RxFunctions;
import com.umeng.umzid.pro.RxJustObservable;
import com.umeng.umzid.pro.RxObservable;
import com.umeng.umzid.pro.TaskActionClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Centered popup with charge, task and close buttons, backed by the "charge" cache.
 */
public class ChargePopupView extends CenterPopupView {

    public static final int DEFAULT_STATE = 0;

    private CacheStore cache = CacheStore.getInstance("charge");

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
        this.getChargeList().subscribe(ChargeListSuccessHandler.INSTANCE, ChargeListErrorHandler.INSTANCE, RxFunctions.EMPTY_ACTION);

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
    private RxObservable<List<ChargeInfo>> getChargeList() {

        String chargeListKey = cache.getString("kChargeList");
        String chargeListTimeKey = cache.getString("kChargeListTime");
        // The do/while(false) lets each "break" skip the cache and fall through to the server
        // request below.
        do {
            // Either key being absent means nothing usable is cached.
            if (chargeListKey == null || chargeListTimeKey == null) break;
            DateFormat dateFormat = DateTimeHelper.getDefaultFormat();
            Date timeDate = null;
            try {
                timeDate = dateFormat.parse(chargeListTimeKey);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The unit is 60 * 1000 ms, one minute, so offset is in minutes: a list cached 45
            // minutes ago gives 45 and is reused.
            long offset = DateTimeHelper.getTimeSpan(new Date(), timeDate, 60 * 1000);
            if (offset < 60) {
                List<ChargeInfo> cacheList = (List<ChargeInfo>) JsonHelper.fromJson(chargeListKey, JsonHelper.getListType(ChargeInfo.class));
                // An empty cached list is treated as a miss and reloaded, so the popup is not
                // shown with no options.
                if (cacheList.size() <= 0) break;
                return new RxJustObservable<>(cacheList);
            }

        } while (false);

        // Both keys are rewritten on every successful load, so the next opening within the hour
        // reuses this list.
        return ApiRepository.banliaoAPI.getReChargeList(true).compose(ApiErrorTransformer.INSTANCE).doOnNext(chargeInfos -> {
            String cacheString = JsonHelper.toJson(chargeInfos);
            String time = DateTimeHelper.getNowString();
            cache.put("kChargeList", cacheString);
            cache.put("kChargeListTime", time);
        });
    }
}
