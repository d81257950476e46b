/*
 * Center popup that shows a caller's avatar, name and a one-line summary, and lets the viewer
 * close it or place a call. initViews fills every view from the user passed in. Glide loads the
 * avatar only after the hosting Activity is found by walking the context chain and passes
 * isValid(). The call button spends a coin through UserUseCase.CoinManager. Only if that succeeds
 * does it dismiss the popup and route to the video path, passing the same user as a parcelable
 * extra.
 */
package com.evrano.sanaig.ui.av

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.ImageSize
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.utils.SCenterPopupView
import core.app.base.ui.utils.isValid
import app.session.UserRepository as UserUseCase
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import mehdi.sakout.fancybuttons.FancyButton

class AVPopupDialog(context: Context, private val user: User) :
    SCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_av_popup

    override fun initViews() {
        val ivAvatar: ImageView = findViewById(R.id.iv_avatar)
        val tvUserName: TextView = findViewById(com.netease.nim.uikit.R.id.tv_user_name)
        val tvTips: TextView = findViewById(R.id.tv_tips)
        val btnDisconnect: ImageView = findViewById(R.id.btn_disconnect)
        val btnHangup: FancyButton = findViewById(R.id.btn_hangup)

        user.getAvatarUrl(ImageSize.ORIGINAL)?.let { url ->
            // Resolve the hosting activity by walking the context chain
            var currentContext: Context? = context
            // Stays null unless the walk below finds an Activity that isValid() accepts, and in
            // that case Glide is skipped.
            var activity: Activity? = null
            if (currentContext != null) {
                // Holds the contexts already stepped past, so a baseContext chain that loops back
                // ends the walk instead of spinning forever.
                val visited = ArrayList<Context>()
                while (true) {
                    var found: Activity? = null
                    // A context that is not a ContextWrapper has no base to follow, so found stays
                    // null and the loop breaks.
                    if (currentContext is ContextWrapper) {
                        if (currentContext is Activity) {
                            found = currentContext
                        } else {
                            // A DecorContext is not an Activity, but it keeps one behind a weak
                            // reference in a private field, which is read here by reflection. Any
                            // failure, such as a missing field, yields null.
                            if (currentContext.javaClass.name == "com.android.internal.policy.DecorContext") {
                                found = try {
                                    val declaredField = currentContext.javaClass.getDeclaredField("mActivityContext")
                                    declaredField.isAccessible = true
                                    (declaredField.get(currentContext) as WeakReference<*>).get() as Activity?
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            // Nothing found yet: step to the base context and loop again. If that
                            // base is null or already seen, control falls through with found still
                            // null.
                            if (found == null) {
                                visited.add(currentContext)
                                currentContext = currentContext.baseContext
                                if (currentContext != null && !visited.contains(currentContext)) {
                                    continue
                                }
                            }
                        }
                    }
                    // Example: a ContextThemeWrapper around an Activity takes one step. The
                    // Activity is found on the second pass and kept if isValid() accepts it.
                    if (found.isValid()) {
                        activity = found
                    }
                    break
                }
            }
            if (activity.isValid()) {
                Glide.with(context).asDrawable().load(url).into(ivAvatar)
            }
        }
        tvUserName.text = user.userName

        // Builds the tips line from parts. With auth, age text A, location L and online all
        // present, it reads "auth label | A | L | 此刻在线". Each missing optional part drops out
        // along with its separator, and the location is always appended.
        var tips = if (user.realPeopleAuth) {
            // The start-side icon is set only for authenticated users; otherwise all four compound
            // drawables are cleared.
            tvTips.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.drawable_live_auth, 0, 0, 0)
            "已真人认证 | "
        } else {
            tvTips.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            ""
        }
        user.getFormattedAge()?.let { ageDesc -> tips += "$ageDesc | " }
        tips += user.location
        if (user.online) {
            tips += " | 此刻在线"
        }
        tvTips.text = tips

        btnDisconnect.setOnClickListener {
            dismiss()
        }
        btnHangup.setOnClickListener {
            // consumeCoin decides whether the call goes ahead. When it returns false, the popup
            // stays open and no navigation happens.
            if (UserUseCase.CoinManager.consumeCoin("call")) {
                // Dismissing first matters: in AVPopupActivity, dismissing its current popup
                // finishes that activity.
                dismiss()
                ARouter.getInstance()
                    .build(RouterConstants.AVModule.PATH_VIDEO_IDENTIFY)
                    .withParcelable("user", user)
                    .navigation()
            }
        }

    }
}
