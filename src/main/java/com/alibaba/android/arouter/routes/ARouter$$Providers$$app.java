// Output of arouter-compiler (module name "app") for the @Route classes of this tree, checked in
// because the Maven build runs no annotation processors.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.solbefen.taobuting.IMChatServiceImpl;
import com.solbefen.taobuting.LiveServiceImpl;
import com.solbefen.taobuting.TstServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Maps service interface names to their implementations, so a provider can be looked up by type
 * rather than by path. Each RouteMeta repeats the path and group of its entry in a group table.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.telrilor.library.commons.service.IMChatService", RouteMeta.build(RouteType.PROVIDER, IMChatServiceImpl.class, "/app/IMChatServiceImpl", "app", null, -1, -2147483648));
    providers.put("com.telrilor.live.arouter.LiveServiceIProvider", RouteMeta.build(RouteType.PROVIDER, LiveServiceImpl.class, "/app/LiveServiceImpl", "app", null, -1, -2147483648));
    // TstServiceImpl uses the path "/share/..." and the group "share", not "app". A lookup by path
    // therefore goes through ARouter$$Group$$share, which ARouter$$Root$$app also registers.
    providers.put("com.telrilor.library.commons.service.TstServiceIProvider", RouteMeta.build(RouteType.PROVIDER, TstServiceImpl.class, "/share/TstServiceImpl", "share", null, -1, -2147483648));
  }
}
