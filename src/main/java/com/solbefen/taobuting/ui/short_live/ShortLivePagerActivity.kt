/*
 * Shows a vertical swipe pager of short-video detail pages built from a JSON list of posts passed
 * in the intent. start writes the posts and the chosen position as extras, and initData parses
 * them back. initData makes one page factory for each post that has an id, then turns the caller's
 * position into the matching page.
 */
package com.solbefen.taobuting.ui.short_live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.base.LogUtils
import com.solbefen.taobuting.bean.HomePost
import com.solbefen.taobuting.databinding.LayoutShortLivePagerBinding
import com.jalronex.library.base.XBaseActivity

class ShortLivePagerActivity : XBaseActivity<LayoutShortLivePagerBinding>(R.layout.layout_short_live_pager){

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        val viewPager2: ViewPager2 = findViewById(R.id.view_pager2)
        val postsJson = intent?.getStringExtra("posts")
        val mFactories = ArrayList<() -> Fragment>()
        // Holds each page's index in the parsed array, so a position counted against the full list
        // can be mapped to a page.
        val mPostIndexes = ArrayList<Int>()
        postsJson?.let {
            LogUtils.e(postsJson)
            val posts = Gson().fromJson(it,Array<HomePost>::class.java)
            for((index, item) in posts.withIndex()){
                // Posts with a null id are skipped, so they get no page and no index entry.
                item.id?.let {id->
                    mFactories.add { ShortLiveDetailFragment(id) }
                    mPostIndexes.add(index)
                }
            }
        }

        viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFactories.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFactories[position]()
            }

        }
        intent?.let {
            // A missing position extra falls back to 0.
            val position = it.getIntExtra("position", 0)
            // Counts the kept posts that come before the requested index. With posts [A, no id, C]
            // and position 2, the kept indexes are [0, 2], one of them is below 2, so page 1 (C)
            // opens without animation.
            viewPager2.setCurrentItem(mPostIndexes.count { index -> index < position }, false)
        }
    }

    companion object{
        @JvmStatic
        fun start(activity: Activity, posts:List<HomePost>, position : Int?){
            val intent = Intent(activity, ShortLivePagerActivity::class.java)
            intent.putExtra("position",position)
            intent.putExtra("posts",Gson().toJson(posts))
            activity.startActivity(intent)
        }
    }
}
