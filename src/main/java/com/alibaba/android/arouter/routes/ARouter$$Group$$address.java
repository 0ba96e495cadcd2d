package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/** Routes of group "address", as arouter-compiler writes them (by hand here, see ARouter$$Root$$app). */
public class ARouter$$Group$$address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/address/service", RouteMeta.build(RouteType.PROVIDER, app.service.AddressService.class, "/address/service", "address", null, -1, -2147483648));
  }
}
