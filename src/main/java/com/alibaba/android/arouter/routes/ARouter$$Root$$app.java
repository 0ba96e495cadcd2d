package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * The route table that arouter-compiler writes from the @Route annotations of the classes in the
 * build (written here by hand: the build runs no annotation processor over Kotlin sources).
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("address", ARouter$$Group$$address.class);
    routes.put("clue", ARouter$$Group$$clue.class);
    routes.put("clue_detail", ARouter$$Group$$clue_detail.class);
    routes.put("enter", ARouter$$Group$$enter.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("offer_detail", ARouter$$Group$$offer_detail.class);
    routes.put("oss", ARouter$$Group$$oss.class);
    routes.put("push", ARouter$$Group$$push.class);
    routes.put("select", ARouter$$Group$$select.class);
    routes.put("ui", ARouter$$Group$$ui.class);
  }
}
