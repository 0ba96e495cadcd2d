/*
 * Registers the seven activity routes of the "clue" group. ARouter puts them into its route map
 * when a path of this group is first looked up, and each path then resolves to its activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/** Routes of group "clue", as arouter-compiler writes them (by hand here, see ARouter$$Root$$app). */
public class ARouter$$Group$$clue implements IRouteGroup {
  /**
   * The map key is the full path, and each RouteMeta repeats that path together with the group
   * name "clue", which is the path's first segment.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last three arguments are no declared parameter types (null), priority -1 and extra flags
    // Integer.MIN_VALUE, the values a route gets when it declares none of them.
    atlas.put("/clue/release_car_source_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.carsource.ReleaceCarSourceActivity.class, "/clue/release_car_source_activity", "clue", null, -1, -2147483648));
    atlas.put("/clue/customers_detail_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.customers.detail.CustomersDetailActivity.class, "/clue/customers_detail_activity", "clue", null, -1, -2147483648));
    atlas.put("/clue/release_market_active_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.customers.marketing.ReleaseMarketingActiveActivity.class, "/clue/release_market_active_activity", "clue", null, -1, -2147483648));
    // A path may have more than two segments, as here; the group is still the first segment.
    atlas.put("/clue/detail/clue_car_detail_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.clue.detail.ClueCarDetailActivity.class, "/clue/detail/clue_car_detail_activity", "clue", null, -1, -2147483648));
    atlas.put("/clue/offer/clue_car_offer_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.clue.detail.ClueCarOfferActivity.class, "/clue/offer/clue_car_offer_activity", "clue", null, -1, -2147483648));
    atlas.put("/clue/my_clue_car_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.clue.myclue.MyClueActivity.class, "/clue/my_clue_car_activity", "clue", null, -1, -2147483648));
    // Putting a path that is already in the map would replace its earlier entry, so every path in
    // a group must be distinct.
    atlas.put("/clue/release_clue_car_activity", RouteMeta.build(RouteType.ACTIVITY, com.torrivia.ui.clue.ReleaseClueCarActivity.class, "/clue/release_clue_car_activity", "clue", null, -1, -2147483648));
  }
}
