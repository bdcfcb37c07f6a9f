/*
 * Lets a user reorder a horizontal picture list by dragging, and keeps the adapter's data list in
 * step with what the screen shows. onMove walks the dragged item through the list one swap at a
 * time and records where the drag began and where it now sits. onSelectedChanged tints the item
 * and arms the start capture for the next drag. clearView removes the tint and, only when the item
 * ended somewhere new, reports the change and redraws the affected range.
 */
package com.solbefen.taobuting.ui.short_live.issue

import android.graphics.Color
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.short_live.adapter.ShortVideoIssuePicAdapter
import com.jalronex.library.extensions.getColor
import java.util.Collections
import kotlin.math.abs

class ItemPicTouchCallBack(private val mAdapterPic: ShortVideoIssuePicAdapter, private val changed: () -> Unit) :
    ItemTouchHelper.Callback() {

    /**
     * Position of the dragged item when its drag began; -1 means no drag is waiting to be
     * reported.
     */
    private var startPosition=-1

    private var endPosition=-1

    /**
     * Stays true until the first onMove of a drag, so startPosition keeps the drag's origin and
     * not each intermediate step.
     */
    private var isStartMove: Boolean = true

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        //设置支持左右拖拽
        val dragFlags =
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // The swipe flags are 0, so only horizontal dragging is allowed and onSwiped has nothing
        // to handle.
        return makeMovementFlags(dragFlags, 0)
    }

    /**
     * 先判断两个item之间的位置，然后交换它们的位置，
     * notifyItemMoved(from,to)只是更新了position的位置，Item的内容在clearView中刷新，
     * 最后还要返回true，确认成功拖动数据
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.bindingAdapterPosition
        if (isStartMove) {
            startPosition = fromPos
            isStartMove=false
        }
        val toPos = target.bindingAdapterPosition
        endPosition = toPos
//根据位置更新数据
        if (fromPos < toPos) {
            // Adjacent swaps shift the items in between instead of exchanging the two ends. Moving
            // from 1 to 3 swaps (1,2) and then (2,3), so the item lands at 3 and the two items it
            // passed each move left by one.
            for (i in fromPos until toPos) {
                Collections.swap(mAdapterPic.getDataLists(), i, i + 1)
            }
        } else {
            for (i in fromPos downTo toPos + 1) {
                Collections.swap(mAdapterPic.getDataLists(), i, i - 1)
            }
        }
        mAdapterPic.notifyItemMoved(fromPos, toPos)
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        //当长按时什么都不执行
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    //拖动时改变Item的背景色
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            viewHolder.itemView?.setBackgroundColor(
                getColor(R.color.color_main, viewHolder.itemView.context)
            )
        }
        isStartMove = true
        super.onSelectedChanged(viewHolder, actionState)
    }

    //当动作松开时恢复原状
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
        if (startPosition != -1 && endPosition != startPosition) {
            changed.invoke()
            //刷新移动范围内的Item
            mAdapterPic.notifyItemRangeChanged(startPosition.coerceAtMost(endPosition), abs(startPosition - endPosition)+1)
            startPosition=-1
            endPosition=-1
        }
    }
}
