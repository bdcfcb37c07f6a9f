// Output of arouter-compiler (module name "app") for the @Route classes of this tree, checked in
// because the Maven build runs no annotation processors.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solbefen.taobuting.ui.login.LoginPwActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginPwActivity.class, "/login/LoginActivity", "login", null, -1, -2147483648));
  }
}
