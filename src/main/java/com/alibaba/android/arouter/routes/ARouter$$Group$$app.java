// Output of arouter-compiler (module name "app") for the @Route classes of this tree, checked in
// because the Maven build runs no annotation processors.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solbefen.taobuting.IMChatServiceImpl;
import com.solbefen.taobuting.LiveServiceImpl;
import com.solbefen.taobuting.ui.my_fans_follow.MyFansListActivity;
import com.solbefen.taobuting.ui.my_fans_follow.MyFollowListActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Fills the route table for group "app". ARouter$$Root$$app maps the key "app" to this class, so
 * the group name in each RouteMeta and the first path segment must stay "app".
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PROVIDER entries resolve to service objects. These two are also listed by interface name in
    // ARouter$$Providers$$app with the same path, so a path change must be made in both files.
    atlas.put("/app/IMChatServiceImpl", RouteMeta.build(RouteType.PROVIDER, IMChatServiceImpl.class, "/app/IMChatServiceImpl", "app", null, -1, -2147483648));
    atlas.put("/app/LiveServiceImpl", RouteMeta.build(RouteType.PROVIDER, LiveServiceImpl.class, "/app/LiveServiceImpl", "app", null, -1, -2147483648));
    // ACTIVITY entries open a page when their path is navigated to.
    atlas.put("/app/MyFansListActivity", RouteMeta.build(RouteType.ACTIVITY, MyFansListActivity.class, "/app/MyFansListActivity", "app", null, -1, -2147483648));
    atlas.put("/app/MyFollowListActivity", RouteMeta.build(RouteType.ACTIVITY, MyFollowListActivity.class, "/app/MyFollowListActivity", "app", null, -1, -2147483648));
  }
}
