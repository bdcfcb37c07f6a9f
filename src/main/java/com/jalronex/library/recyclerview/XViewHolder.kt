package com.jalronex.library.recyclerview

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of XRecyclerViewAdapter rows. Views found once are cached by id.
 *
 * getView(id) gives a plain View (callers cast it), getView<T>(id) gives the view typed; Kotlin
 * picks the plain one when no type argument is written.
 */
open class XViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    fun getView(@IdRes id: Int): View? {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            if (view != null) views.put(id, view)
        }
        return view
    }

    /** Null when the row has no view with this id, as with findViewById. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedView")
    fun <T : View> getView(@IdRes id: Int): T = getView(id) as T
}
