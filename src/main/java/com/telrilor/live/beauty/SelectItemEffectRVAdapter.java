/*
 * Binds EffectButtonItems into ButtonView rows and enforces single choice. On a click the clicked
 * item is selected, every other item in the list is cleared, the list is rebound, and then the
 * listener is told. The selection is stored on the items, so whoever owns the list sees it.
 * setItemList keeps the caller's list reference rather than a copy.
 */
package com.telrilor.live.beauty;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表（贴纸、滤镜）：点击的项被选中，同列表其他项取消选中，再通知 listener
 */
public class SelectItemEffectRVAdapter extends RecyclerView.Adapter<SelectItemEffectRVAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(EffectButtonItem item, int pos);
    }

    private final Context mContext;
    private final OnItemClickListener mListener;
    private List<EffectButtonItem> mItemList = new ArrayList<>();

    public SelectItemEffectRVAdapter(Context context, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Later changes to this list show up after the next notify call.
     */
    public void setItemList(List<EffectButtonItem> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ButtonView view = new ButtonView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EffectButtonItem item = mItemList.get(position);
        holder.bv.setIcon(item.getIcon());
        // Titles are string resource ids, resolved here on each bind.
        holder.bv.setTitle(mContext.getString(item.getTitle()));
        holder.bv.setSelected(item.isSelected());
        holder.bv.setOnClickListener(v -> {
            // Reads the position at click time, because the bound position can be stale after rows
            // change. NO_POSITION means the holder has no current place in the data.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || CommonUtils.isFastClick()) {
                return;
            }
            EffectButtonItem clicked = mItemList.get(pos);
            for (EffectButtonItem other : mItemList) {
                // Uses identity, not equals, so only the clicked object is selected even if
                // another item shares its id.
                other.setSelected(other == clicked);
            }
            // Rebinds every row, since both the old and the new choice change state.
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onItemClick(clicked, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when a null list was set.
        return mItemList == null ? 0 : mItemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ButtonView bv;

        ViewHolder(ButtonView itemView) {
            super(itemView);
            bv = itemView;
        }
    }
}
