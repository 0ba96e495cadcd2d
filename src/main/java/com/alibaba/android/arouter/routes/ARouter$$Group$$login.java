/*
 * Maps the three paths of the "login" group to their activities in ARouter's route map, using the
 * same default priority and extra values as the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/** Routes of group "login", as arouter-compiler writes them (by hand here, see ARouter$$Root$$app). */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path name binding_activity leads to BindPhoneActivity. Navigation looks routes up by
    // this path string, not by the class name.
    atlas.put("/login/binding_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.login.BindPhoneActivity.class, "/login/binding_activity", "login", null, -1, -2147483648));
    atlas.put("/login/login_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.login.LoginActivity.class, "/login/login_activity", "login", null, -1, -2147483648));
    atlas.put("/login/verification_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.login.VerificationActivity.class, "/login/verification_activity", "login", null, -1, -2147483648));
  }
}
