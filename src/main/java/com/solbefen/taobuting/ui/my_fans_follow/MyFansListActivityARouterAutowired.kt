/*
 * Copies the launching intent's "uid" string extra into MyFansListActivity.userId. The extra is
 * null when absent. The cast throws for any other target type.
 */
package com.solbefen.taobuting.ui.my_fans_follow

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting into MyFansListActivity
public class `MyFansListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: MyFansListActivity = target as MyFansListActivity
    substitute.userId = substitute.getIntent().getStringExtra("uid")
  }
}
