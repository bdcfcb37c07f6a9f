/*
 * Abstract RecyclerView adapter that shows ButtonItem entries, each in a ButtonView, setting its
 * icon and either its string-resource title or, in index mode, a two-digit position. setItemList
 * swaps the list and redraws all rows.
 */
package com.telrilor.live.beauty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrilor.live.R;

import java.util.List;

public abstract class ButtonViewRVAdapter<T extends ButtonItem> extends RecyclerView.Adapter<ButtonViewRVAdapter.ViewHolder>{
    protected List<T> mItemList;
    protected OnItemClickListener<T> mListener;
    protected boolean mShowIndex = false;

    public ButtonViewRVAdapter(List<T> itemList, OnItemClickListener<T> listener) {
        this(itemList, listener, 0);
    }

    public ButtonViewRVAdapter(List<T> itemList, OnItemClickListener<T> listener, int fromType) {
        mItemList = itemList;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root must be a ButtonView, because ViewHolder casts itemView to it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final T itemEntity = mItemList.get(position);
        // A null entry leaves the recycled view with whatever icon and title it last showed.
        if (itemEntity == null) {
            return;
        }
        Context context = holder.bv.getContext();
        holder.bv.setIcon(itemEntity.getIcon());
        // Position 0 always keeps its resource title, even in index mode.
        if(mShowIndex && position > 0){
            holder.bv.setTitle(getIndex(position));
        }else{
            holder.bv.setTitle(context.getString(itemEntity.getTitle()));
        }

    }

    private String getIndex(int position){
        // Pads single digits: position 3 gives "03", position 12 gives "12".
        if(position < 10){
            return "0" + position;
        }
        return Integer.toString(position);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public void setItemList(List<T> mItemList) {
        // Keeps the passed list itself, so later changes to it show after the next notify.
        this.mItemList = mItemList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ButtonView bv;

        ViewHolder(View itemView) {
            super(itemView);
            bv = (ButtonView) itemView;
        }
    }

    public interface OnItemClickListener<T extends ButtonItem> {

        void onItemClick(T entity, int pos);
    }

    public boolean isShowIndex() {
        return mShowIndex;
    }

    public void setShowIndex(boolean showIndex){
        // Only sets the flag; rows already bound keep their titles until rebound, for example
        // after setItemList.
        mShowIndex = showIndex;
    }
}
