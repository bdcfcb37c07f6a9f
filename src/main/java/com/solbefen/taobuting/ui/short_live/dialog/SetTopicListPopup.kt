/*
 * Shows the caller's topic list in an attached popup and reports the tapped topic through
 * itemClick. onCreate wires things up in order: it gives the lazily bound RecyclerView its
 * adapter, then hands that adapter the list.
 */
package com.solbefen.taobuting.ui.short_live.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.AttachPopupView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.CommunityTopicItem
import com.solbefen.taobuting.databinding.LayoutSetTopicListPopUpBinding
import com.solbefen.taobuting.ui.short_live.adapter.SetTopicListAdapter

class SetTopicListPopup(context: Context, val list: MutableList<CommunityTopicItem>, itemClick: (topicItem: CommunityTopicItem?) -> Unit) :
    AttachPopupView(context) {
    /**
     * Bound on first use, which happens in onCreate after the popup has inflated popupImplView
     * from getImplLayoutId.
     */
    private val mBinding by lazy {
        DataBindingUtil.bind<LayoutSetTopicListPopUpBinding>(popupImplView)
    }

    // Clicking a topic hands it to the caller and closes the popup
    private val mAdapter by lazy {
        SetTopicListAdapter(context).apply {
            setOnItemClickListener { _, position ->
                itemClick(dataLists[position])
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_set_topic_list_pop_up
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter.dataLists = list
    }
}
