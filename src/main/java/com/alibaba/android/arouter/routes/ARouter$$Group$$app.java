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
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/login/home", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login/home", "app", null, -1, -2147483648));
        atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.MainActivity.class, "/app/home", "app", new java.util.HashMap<String, Integer>(){{put("tab", 8); }}, -1, -2147483648));
        atlas.put("/app/newuser", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.newuser.NewUserActivity.class, "/app/newuser", "app", null, -1, -2147483648));
        atlas.put("/app/web/common", RouteMeta.build(RouteType.ACTIVITY, WebCommonActivity.class, "/app/web/common", "app", new java.util.HashMap<String, Integer>(){{put("url", 8); put("title", 8); }}, -1, -2147483648));
        atlas.put("/app/coin/home", RouteMeta.build(RouteType.ACTIVITY, com.evrano.sanaig.ui.main.mycoin.MyCoinActivity.class, "/app/coin/home", "app", null, -1, -2147483648));
    }
}
