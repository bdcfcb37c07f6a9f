/*
 * Search screen for live content, with a history view of saved search terms and a three-page pager
 * of results titled all, anchor and live. A search can start from the search icon, the keyboard's
 * search action or a tap on a history chip, and each of these goes through setSearchView. For a
 * non-blank term, setSearchView sends the term to all three pages through SearchAction and adds it
 * to the stored history set. For blank text, it switches back to the history view. initViewPager
 * must run before any search so that the three SearchAction fields are set; until then the ?.
 * calls do nothing.
 */
package com.solbefen.taobuting.ui.live_search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ctl.indicator.lib.commonnavigator.CommonNavigator
import com.ctl.indicator.lib.commonnavigator.abs.CommonNavigatorAdapter
import com.ctl.indicator.lib.commonnavigator.abs.IPagerIndicator
import com.ctl.indicator.lib.commonnavigator.abs.IPagerTitleView
import com.ctl.indicator.lib.commonnavigator.indicators.LinePagerIndicator
import com.ctl.indicator.lib.commonnavigator.titles.SimplePagerTitleView
import com.ctl.indicator.lib.help.ViewPagerHelper
import com.ctl.indicator.lib.util.UIUtil
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLiveSearchPageBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import java.util.LinkedHashSet

/**
 * 直播搜索界面
 */
class LiveSearchPageActivity : XBaseActivity<LayoutLiveSearchPageBinding>(R.layout.layout_live_search_page),
    TextView.OnEditorActionListener {

    /**
     * Implemented by each result page; the activity keeps one reference per page and calls every
     * one of them with the same trimmed term.
     */
    interface SearchAction {

        fun search(content: String)

    }

    /**
     * Tab titles in page order: index i labels fragmentList[i] in initViewPager, so both lists
     * must keep the same order and the same length (three).
     */
    private val mTitle by lazy {
        arrayOf(
            R.string.string_live_search_history_titla_all.getString(this),
            R.string.string_live_search_history_titla_anchor.getString(
                this
            ),
            R.string.string_live_search_history_titla_live.getString(
                this
            )
        )
    }

    /**
     * Assigned in initViewPager; while null, the matching call in setSearchView is skipped.
     */
    private var searchAll: SearchAction? = null
    private var searchAnchor: SearchAction? = null
    private var searchRoom: SearchAction? = null

    /**
     * 初始化
     */
    override fun initData(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_white)
            .navigationBarColor(R.color.color_F5F7FA)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true).init()

        //返回
        mBinding.imgBack.singleClick { finish() }
        //初始化历史搜索FloatLayout
        mBinding.layoutFloat.maxNumber = 400
        mBinding.layoutFloat.maxLines = 12
        // Builds one chip per stored term, and only here when the screen starts; setSearchView
        // later saves new terms to the set but adds no chip for them.
        MMKV.defaultMMKV().decodeStringSet("sp_live_history")?.forEach { each ->
            addFloatView(each)
        }
        //初始化Indicator和ViewPager2
        initIndicator()
        initViewPager()
        //搜索相关监听
        mBinding.edtSearch.setOnEditorActionListener(this)
        // The icon and the keyboard search action share this one path.
        mBinding.imgSearch.singleClick { setSearchView() }
        // Clears the stored set and the chips together, so the two stay in step.
        mBinding.imgDeleteHistory.singleClick {
            MMKV.defaultMMKV().remove("sp_live_history")
            mBinding.layoutFloat.removeAllViews()
        }
        mBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the field, by typing or through imgClear, lands here and returns to the
            // history view through setSearchView's blank branch; non-blank edits do not start a
            // search.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isBlank()) {
                    setSearchView()
                }
            }
        })
        // setText("") fires the watcher above, which brings back the history view.
        mBinding.imgClear.singleClick {
            mBinding.edtSearch.setText("")
        }
    }

    /**
     * 设置搜索界面(搜索)
     */
    private fun setSearchView() {
        // Trimmed once and then used for the search and for storage; for example, "  tea " is
        // searched and saved as "tea".
        val searchContent = mBinding.edtSearch.text.toString().trim()
        if (searchContent.isNotBlank()) {
            mBinding.edtSearch.setSelection(searchContent.length)
            mBinding.llHistory.visibility = View.GONE
            mBinding.indicator.visibility = View.VISIBLE
            mBinding.viewPager2.visibility = View.VISIBLE
            mBinding.imgClear.visibility = View.VISIBLE
            // Every page receives the term, not only the page currently shown.
            searchAll?.search(searchContent)
            searchAnchor?.search(searchContent)
            searchRoom?.search(searchContent)
            //存储历史记录
            (MMKV.defaultMMKV()
                .decodeStringSet("sp_live_history", LinkedHashSet()) ?: LinkedHashSet())
                .run {
                    // Set semantics keep duplicates out: searching "tea" twice leaves one entry,
                    // though the set is still written back.
                    add(searchContent)
                    MMKV.defaultMMKV().encode("sp_live_history", this)
                }
        } else {
            // Blank input shows the history and hides the results; imgClear becomes INVISIBLE
            // rather than GONE, so it keeps its space in the layout.
            mBinding.llHistory.visibility = View.VISIBLE
            mBinding.indicator.visibility = View.GONE
            mBinding.viewPager2.visibility = View.GONE
            mBinding.imgClear.visibility = View.INVISIBLE
        }
    }

    /**
     * 添加历史记录
     */
    private fun addFloatView(content: String) {
        // Each chip holds its own term; tapping it fills the field and runs the normal search
        // path, which saves the term again with no change to the set.
        mBinding.layoutFloat.addView(TextView(this).apply {
            singleClick {
                mBinding.edtSearch.setText(content)
                setSearchView()
            }
            // The 4dp value is used for the top and bottom padding; left and right get 8dp.
            QMUIDisplayHelper.dp2px(this@LiveSearchPageActivity, 4).run {
                setPadding(
                    QMUIDisplayHelper.dp2px(this@LiveSearchPageActivity, 8),
                    this,
                    QMUIDisplayHelper.dp2px(this@LiveSearchPageActivity, 8),
                    this
                )
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            setTextColor(R.color.color_797A80.getColor(this@LiveSearchPageActivity))
            text = content
            setBackgroundResource(R.drawable.shape_live_search_history_tv_bg)
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 初始化Indicator
     */
    private fun initIndicator() {
        // The navigator takes its titles and count from mTitle; it is then given to the indicator
        // view, and the indicator is bound to the pager.
        CommonNavigator(this).apply {
            isSkimOver = true
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = mTitle.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return SimplePagerTitleView(context).apply {
                        text = mTitle[index]
                        textSize = 14F
                        normalColor = R.color.color_A3A3AA.getColor(this@LiveSearchPageActivity)
                        selectedColor = R.color.color_101012.getColor(this@LiveSearchPageActivity)
                        // Tapping a title moves the pager to that page; ViewPagerHelper.bind
                        // handles the other direction, moving the indicator when the page changes.
                        setOnClickListener { mBinding.viewPager2.currentItem = index }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                        setColors(R.color.color_101012.getColor(this@LiveSearchPageActivity))
                        roundRadius = UIUtil.dip2px(context, 6.0).toFloat()
                    }
                }

            }
        }.run {
            mBinding.indicator.navigator = this
            ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager2)
        }
    }

    /**
     * 初始化ViewPager2
     */
    private fun initViewPager() {
        // The pages are built up front and kept in this list so the activity can hold direct
        // SearchAction references; the all page's callback switches to index 1, the anchor page.
        val fragmentList = arrayListOf<Fragment>(
            LiveSearchAllFragment { mBinding.viewPager2.currentItem = 1 }.apply {
                searchAll = this
            },
            LiveSearchAnchorFragment().apply {
                searchAnchor = this
            },
            LiveSearchRoomListFragment().apply {
                searchRoom = this
            }
        )
        // createFragment returns the list's own instances instead of building new ones.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size

            override fun createFragment(position: Int): Fragment = fragmentList[position]

            // Ids name the list's own pages, so pages that the system restores are dropped for them.
            override fun getItemId(position: Int) = fragmentList[position].hashCode().toLong()

            // Must agree with getItemId: an id counts as present only when it comes from one of
            // the three list entries.
            override fun containsItem(itemId: Long) = fragmentList.any { it.hashCode().toLong() == itemId }

        }
        // With three pages and a limit of three, every page stays within the retained range while
        // the user switches tabs.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size
    }

    /**
     * Only the keyboard's search action starts a search; returning false leaves the event
     * unconsumed, so default handling still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            setSearchView()
        }
        return false
    }

}
