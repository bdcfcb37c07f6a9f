// Output of arouter-compiler (module name "live") for the @Route classes of com.telrilor.live, checked in
// because the Maven build runs no annotation processors.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telrilor.live.LiveActivity;
import com.telrilor.live.LiveCameraActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/LiveActivity", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/live/LiveActivity", "live", null, -1, -2147483648));
    atlas.put("/live/LiveCameraActivity", RouteMeta.build(RouteType.ACTIVITY, LiveCameraActivity.class, "/live/LiveCameraActivity", "live", null, -1, -2147483648));
  }
}
