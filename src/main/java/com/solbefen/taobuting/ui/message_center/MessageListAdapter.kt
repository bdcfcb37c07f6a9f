/*
 * Adapter that inflates the message item layout for each string entry. bindData is empty, so every
 * row keeps the layout's static content.
 */
package com.solbefen.taobuting.ui.message_center

import android.content.Context
import com.solbefen.taobuting.R
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

@Deprecated(message = "未用到消息中心")
class MessageListAdapter(context: Context) : XRecyclerViewAdapter<String>(context, R.layout.layout_message_list_item) {
    override fun bindData(holder: XViewHolder, data: String?, position: Int) {

    }

}
