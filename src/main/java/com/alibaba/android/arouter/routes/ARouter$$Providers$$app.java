/*
 * Lets ARouter find providers by a type name rather than by a path. Each entry carries the same
 * class, path and group as the PROVIDER route in that service's own group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.util.Map;

/** Providers found by interface name, as arouter-compiler writes them (see ARouter$$Root$$app). */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("app.service.PushInitService", RouteMeta.build(RouteType.PROVIDER, app.service.PushInitService.class, "/push/service", "push", null, -1, -2147483648));
    providers.put("app.service.AddressService", RouteMeta.build(RouteType.PROVIDER, app.service.AddressService.class, "/address/service", "address", null, -1, -2147483648));
    // Unlike the two entries above, which are keyed by their own class names, this one is keyed by
    // the interface IOSSService while still pointing at OSSService.
    providers.put("com.torrivia.arouter.provider.IOSSService", RouteMeta.build(RouteType.PROVIDER, app.service.OSSService.class, "/oss/service", "oss", null, -1, -2147483648));
  }
}
