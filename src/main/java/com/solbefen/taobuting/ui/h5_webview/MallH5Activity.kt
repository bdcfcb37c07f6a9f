/*
 * Hosts one MallH5Fragment in a container view and routes the back key to it. initData styles the
 * system bars, then either reuses a fragment the FragmentManager restored or creates one carrying
 * the intent's load_url, and keeps it in the fragment field so that onBackPressed can ask it
 * first.
 */
package com.solbefen.taobuting.ui.h5_webview

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutH5WebviewActivityBinding
import com.jalronex.library.base.XBaseActivity

class MallH5Activity : XBaseActivity<LayoutH5WebviewActivityBinding>(R.layout.layout_h5_webview_activity) {

    private var fragment: MallH5Fragment? = null

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .init()

        //添加fragment
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as? MallH5Fragment
        // After recreation the restored fragment already has its arguments, so adding a new one
        // here would put a second fragment into the same container.
        if (restored != null) {
            this.fragment = restored
            return
        }
        val fragment = MallH5Fragment()
        // Without a load_url extra the fragment gets no arguments bundle at all.
        intent?.run {
            getStringExtra("load_url")?.let {
                val bundle = Bundle()
                bundle.putString("load_url", it)
                fragment.arguments = bundle
            }
        }

        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container_view, fragment)
            .show(fragment)
            .commitAllowingStateLoss()

        this.fragment = fragment
    }

    override fun onBackPressed() {
        //首先转发给fragment，由fragment决定是否执行默认返回
        this.fragment?.run {
            // onGoBack receives the default back action as a callback, so the activity goes back
            // only if the fragment invokes it.
            this.onGoBack {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

}
