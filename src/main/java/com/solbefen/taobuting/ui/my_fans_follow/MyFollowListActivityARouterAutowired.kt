/*
 * When ARouter injects into a MyFollowListActivity, this copies the "uid" string extra from its
 * intent into userId. A missing extra leaves userId null.
 */
package com.solbefen.taobuting.ui.my_fans_follow

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter Autowired Helper Class For com.solbefen.taobuting.ui.my_fans_follow.MyFollowListActivity **/
 class `MyFollowListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
          val substitute = target as com.solbefen.taobuting.ui.my_fans_follow.MyFollowListActivity
        // The target must be a MyFollowListActivity, or the cast above throws.
        substitute.userId = substitute.intent.getStringExtra("uid")
  }
}
