/*
 * Registers the single route of the "clue_detail" group, mapping its path to MyClueDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/** Routes of group "clue_detail", as arouter-compiler writes them (by hand here, see ARouter$$Root$$app). */
public class ARouter$$Group$$clue_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument must equal the path's first segment, here "clue_detail", so the lookup
    // reaches this group.
    atlas.put("/clue_detail/my_clue_car_detail_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.clue.myclue.MyClueDetailActivity.class, "/clue_detail/my_clue_car_detail_activity", "clue_detail", null, -1, -2147483648));
  }
}
