/*
 * Renders a gift message as a custom bubble whose layout mirrors between received and sent
 * messages. inflateContentView looks up the views once. Each bindContentView first rearranges them
 * through layoutByDirection and only then fills in the text and the circular icon. A click is
 * passed to the adapter's event listener, if one is set.
 */
package com.netease.nim.uikit.business.session.custom;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class MsgViewHolderGift extends MsgViewHolderBase {

    private ImageView giftImageView;
    private TextView giftTitle;
    private TextView giftSubTitle;
    private TextView giftHint;

    private View containerView;
    private View titleContainerView;

    public MsgViewHolderGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Received messages get the receive bubble, with the title on the left and the icon on the
     * right; sent messages get the send bubble, with the icon on the left and the title right of
     * it. Both branches set the same properties, so a recycled holder that switches direction is
     * fully reset.
     */
    @SuppressLint("RtlHardcoded")
    private void layoutByDirection() {
        // 整体区域
        if (isReceivedMessage()) {
            containerView.setBackgroundResource(R.drawable.ic_gift_receive_bubble);
            containerView.setPadding(ScreenUtil.dip2px(2), ScreenUtil.dip2px(0), ScreenUtil.dip2px(0), ScreenUtil.dip2px(0));
        } else {
            containerView.setBackgroundResource(R.drawable.ic_gift_send_bubble);
            containerView.setPadding(ScreenUtil.dip2px(0), ScreenUtil.dip2px(0), ScreenUtil.dip2px(2), ScreenUtil.dip2px(0));
        }


        // 图标
        if (isReceivedMessage()) {
            setAlignParent(titleContainerView,RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            setAlignParent(giftImageView,RelativeLayout.ALIGN_PARENT_LEFT);
        }


        // 标题
        if (isReceivedMessage()) {
            setAlignParent(giftImageView,RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            setAlignRelative(titleContainerView, RelativeLayout.RIGHT_OF, giftImageView);
        }

        // 回送
        if (isReceivedMessage()) {
            setGravity(giftHint, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            setGravity(giftHint, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        if (isReceivedMessage()) {
            titleContainerView.setPadding(ScreenUtil.dip2px(2), ScreenUtil.dip2px(0), ScreenUtil.dip2px(0), ScreenUtil.dip2px(0));
        } else {
            titleContainerView.setPadding(ScreenUtil.dip2px(8), ScreenUtil.dip2px(0), ScreenUtil.dip2px(0), ScreenUtil.dip2px(0));
        }
    }

    /**
     * Builds fresh LayoutParams that copy only width and height, so rules from an earlier bind are
     * dropped instead of piling up; margins from the layout file are not carried over either.
     */
    private void setAlignParent(View view, int rule) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params = new RelativeLayout.LayoutParams(params.width, params.height);
        params.addRule(rule);
        view.setLayoutParams(params);
    }

    /**
     * Same as setAlignParent, but anchors the rule to the relative view's id; a null relative adds
     * the rule with no anchor.
     */
    private void setAlignRelative(View view, int rule, View relative) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params = new RelativeLayout.LayoutParams(params.width, params.height);
        if (relative != null) {
            params.addRule(rule, relative.getId());
        } else {
            params.addRule(rule);
        }
        view.setLayoutParams(params);
    }

    @Override
    public void bindContentView() {
        layoutByDirection();
        // The cast assumes this holder is bound only to gift messages; any other attachment type
        // throws here.
        GiftAttachment giftAttachment = (GiftAttachment) message.getAttachment();

        // The receiver sees receivedDescription and an invitation to send a gift back; the sender
        // sees description and an invitation to send another.
        if (isReceivedMessage()) {
            giftSubTitle.setText(giftAttachment.receivedDescription); // 收到
            giftHint.setText("回赠一个礼物");
        } else {
            giftSubTitle.setText(giftAttachment.description); // 送出
            giftHint.setText("继续送礼物");
        }
        giftTitle.setText(giftAttachment.title);

        // Glide shows the default image until the icon loads, then crops the icon to a circle.
        RequestBuilder builder = (RequestBuilder) Glide.with(giftImageView)
                .load(giftAttachment.iconUrl)
                .placeholder(R.drawable.nim_default_img);
        CircleCrop transformation = new CircleCrop();
        RequestOptions options = (RequestOptions) new RequestOptions().transform(transformation);
        builder.apply(options).into(giftImageView);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_gift;
    }

    @Override
    public void inflateContentView() {
        containerView =  findViewById(R.id.gift_container);
        titleContainerView = findViewById(R.id.gift_text_container);
        giftTitle = (TextView) findViewById(R.id.message_item_gift_title);
        giftSubTitle = (TextView) findViewById(R.id.message_item_gift_subtitle);
        giftHint = (TextView) findViewById(R.id.message_item_gift_hint);
        giftImageView = (ImageView) findViewById(R.id.message_item_gift_thumb);
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    @Override
    public void onItemClick() {
        // Without a registered event listener the click does nothing.
        if (getMsgAdapter().getEventListener() != null) {
            getMsgAdapter().getEventListener().onGiftMessageClick(message);
        }
    }
}
