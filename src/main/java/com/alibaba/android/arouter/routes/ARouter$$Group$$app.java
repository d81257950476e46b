/*
 * Fills ARouter's route table for group "app": each entry maps a path to the activity class it
 * opens, and the map key is the same path string that goes into its RouteMeta. ARouter$$Root$$app
 * maps the group name "app" to this class, and App.registerRoutes hands that root to
 * LogisticsCenter before ARouter.init runs, so these paths resolve once the app has started. Every
 * path here begins with the segment /app/, which matches the group name passed in each RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrano.sanaig.ui.login.LoginActivity;
import com.evrano.sanaig.ui.setting.WebCommonActivity;

import java.util.Map;

/**
 * Routes of group "app" (the @Route paths in the tree), written in the form arouter-compiler
 * generates.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    /**
     * Map.put replaces any entry already under the same key, so each path must be unique across
     * everything loaded into this atlas; the twenty-three paths below are all distinct.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // RouteMeta.build takes the route type, destination class, path, group, a map of the
        // parameter keys the route declares (null when it has none), a priority and an extra; the
        // last two are -1 and Integer.MIN_VALUE on every route here.
        atlas.put("/app/login/home", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login/home", "app", null, -1, -2147483648));
        // The main screen declares a "tab" key. The double-brace HashMap is an anonymous subclass
        // filled in its instance initializer, so each route with parameters gets its own such
        // subclass.
        atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.MainActivity.class, "/app/home", "app", new java.util.HashMap<String, Integer>(){{put("tab", 8); }}, -1, -2147483648));
        atlas.put("/app/newuser", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.newuser.NewUserActivity.class, "/app/newuser", "app", null, -1, -2147483648));
        atlas.put("/app/auth/real-name", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.profile.auth.RealNameAuthActivity.class, "/app/auth/real-name", "app", null, -1, -2147483648));
        atlas.put("/app/auth/real-people", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthActivity.class, "/app/auth/real-people", "app", null, -1, -2147483648));
        atlas.put("/app/user/audio_editor", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity.class, "/app/user/audio_editor", "app", null, -1, -2147483648));
        // This popup route differs from the auth route above it;
        // RouterConstants.UserModule.PATH_AUTH_CAMERA names the auth path, not this one.
        atlas.put("/app/popup/real-people", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.popup.RealPeopleAuthPopupActivity.class, "/app/popup/real-people", "app", null, -1, -2147483648));
        // The task screen is declared with a single "action" key, carrying the same type code as
        // every other parameter in this table.
        atlas.put("/app/task/router", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.task.TaskActionActivity.class, "/app/task/router", "app", new java.util.HashMap<String, Integer>(){{put("action", 8); }}, -1, -2147483648));
        atlas.put("/app/user/profile_editor", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity.class, "/app/user/profile_editor", "app", null, -1, -2147483648));
        atlas.put("/app/contact/home", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.message.ContactActivity.class, "/app/contact/home", "app", null, -1, -2147483648));
        // Profile is keyed by "userId", as is the special-affinity route below; callers must pass
        // the id under that exact key.
        atlas.put("/app/user/profile", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity.class, "/app/user/profile", "app", new java.util.HashMap<String, Integer>(){{put("userId", 8); }}, -1, -2147483648));
        // The web screen declares two keys, "url" and "title".
        atlas.put("/app/web/common", RouteMeta.build(RouteType.ACTIVITY, WebCommonActivity.class, "/app/web/common", "app", new java.util.HashMap<String, Integer>(){{put("url", 8); put("title", 8); }}, -1, -2147483648));
        atlas.put("/app/coin/home", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.mycoin.MyCoinActivity.class, "/app/coin/home", "app", null, -1, -2147483648));
        atlas.put("/app/auth/alipay", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.income.BindAlipayActivity.class, "/app/auth/alipay", "app", null, -1, -2147483648));
        atlas.put("/app/auth/wechat", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.income.BindWechatActivity.class, "/app/auth/wechat", "app", null, -1, -2147483648));
        atlas.put("/app/popup/charge", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.charge.ChargePopupActivity.class, "/app/popup/charge", "app", null, -1, -2147483648));
        atlas.put("/app/av/popup/call", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.av.AVPopupActivity.class, "/app/av/popup/call", "app", null, -1, -2147483648));
        // This path opens an activity from the NERTC call library rather than the app's own
        // packages; RouterConstants.AVModule.PATH_VIDEO_IDENTIFY holds the same string, so the two
        // must change together.
        atlas.put("/app/av/call", RouteMeta.build(RouteType.ACTIVITY, com.netease.yunxin.nertc.ui.NERTCVideoCallActivity.class, "/app/av/call", "app", null, -1, -2147483648));
        atlas.put("/app/user/invite/bind", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.invite.BindInviteCodeActivity.class, "/app/user/invite/bind", "app", null, -1, -2147483648));
        atlas.put("/app/user/invite/my", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.invite.MyInviteCodeActivity.class, "/app/user/invite/my", "app", null, -1, -2147483648));
        atlas.put("/app/user/wechat_editor", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.wechat.EditWechatActivity.class, "/app/user/wechat_editor", "app", null, -1, -2147483648));
        // Unlock declares two keys, "userId" and "imId".
        atlas.put("/app/user/unlock_wechat", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.wechat.UnlockWechatActivity.class, "/app/user/unlock_wechat", "app", new java.util.HashMap<String, Integer>(){{put("userId", 8); put("imId", 8); }}, -1, -2147483648));
        atlas.put("/app/user/wechat_special_affinity", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.wechat.SetSpecialWechatAffinityActivity.class, "/app/user/wechat_special_affinity", "app", new java.util.HashMap<String, Integer>(){{put("userId", 8); }}, -1, -2147483648));
    }
}
