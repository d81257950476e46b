// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** A round avatar of an IM account. */
public class HeadImageView extends AppCompatImageView {
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The account's avatar; a grey disc when it has none. */
    public void loadBuddyAvatar(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String avatar = info == null ? null : info.getAvatar();
        ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
        if (avatar == null || avatar.isEmpty()) {
            setImageDrawable(placeholder);
        } else {
            Glide.with(this).load(avatar).placeholder(placeholder).circleCrop().into(this);
        }
    }
}
