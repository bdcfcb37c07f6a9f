/*
 * Binds each community topic to a list row by writing only its name into the title view; the base
 * adapter is given the row layout and calls bindData for each item.
 */
package com.solbefen.taobuting.ui.short_live.adapter

import android.content.Context
import android.widget.TextView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.CommunityTopicItem
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class SetTopicListAdapter(context: Context) : XRecyclerViewAdapter<CommunityTopicItem>(context, R.layout.layout_set_topic_list_item) {
    override fun bindData(holder: XViewHolder?, data: CommunityTopicItem?, position: Int) {
        holder?.getView<TextView>(R.id.txt_title)?.text = data?.name
    }
}
