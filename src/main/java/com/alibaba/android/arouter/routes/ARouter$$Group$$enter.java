/*
 * Maps the two paths of the "enter" group to EnterActivity and EnterCheckActivity in ARouter's
 * route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/** Routes of group "enter", as arouter-compiler writes them (by hand here, see ARouter$$Root$$app). */
public class ARouter$$Group$$enter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map declares no typed extras for these activities, and -1 is the default
    // priority.
    atlas.put("/enter/enter_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.enter.EnterActivity.class, "/enter/enter_activity", "enter", null, -1, -2147483648));
    atlas.put("/enter/enter_check_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.enter.EnterCheckActivity.class, "/enter/enter_check_activity", "enter", null, -1, -2147483648));
  }
}
