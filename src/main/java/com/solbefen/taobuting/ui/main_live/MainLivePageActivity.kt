/*
 * Hosts MainLivePageFragment in the activity's fragment container and adds it only on first
 * creation.
 */
package com.solbefen.taobuting.ui.main_live

import android.os.Bundle
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutMainLivePageActivityBinding
import com.jalronex.library.base.XBaseActivity

class MainLivePageActivity :
    XBaseActivity<LayoutMainLivePageActivityBinding>(R.layout.layout_main_live_page_activity) {
    override fun initData(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val container = MainLivePageFragment()
        // commitAllowingStateLoss lets the commit go ahead even after the state has been saved.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container_view, container)
            .show(container)
            .commitAllowingStateLoss()
    }
}
