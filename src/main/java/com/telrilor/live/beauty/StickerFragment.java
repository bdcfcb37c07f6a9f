/*
 * Shows the children of one EffectButtonItem group as a horizontal list of selectable sticker
 * buttons and reports each tap to a registered callback. The caller sets it up with chained
 * setters: setData supplies the group that onViewCreated hands to the adapter, setSelectItem marks
 * children by path, and setStickerCallback receives clicks. After a click the callback runs first,
 * then refreshUI makes the adapter rebind so any item state changed in the callback is redrawn.
 */
package com.telrilor.live.beauty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilor.live.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StickerFragment extends Fragment
        implements SelectItemEffectRVAdapter.OnItemClickListener {

    public interface IStickerCallback {
        void onStickerSelected(EffectButtonItem item, int pos);
    }
    private SelectItemEffectRVAdapter mAdapter;

    private IStickerCallback mCallback = null;
    private EffectButtonItem mItemGroup;
    private RecyclerView rv;

    public StickerFragment setStickerCallback(IStickerCallback mCallback) {
        this.mCallback = mCallback;
        return this;
    }

    /**
     * Marks every child whose node path equals path, so children sharing a path are all selected.
     * Other children are left as they are, and nothing is redrawn until refreshUI. A null or empty
     * path, or a group without children, changes nothing.
     */
    public StickerFragment setSelectItem(String path) {
        if (path == null || TextUtils.isEmpty(path)) {
            return this;
        }
        if(mItemGroup != null && mItemGroup.getChildren() != null){
            for(int i=0;i<mItemGroup.getChildren().length;i++){
                if(mItemGroup.getChildren()[i].getNode()!= null && mItemGroup.getChildren()[i].getNode().getPath() != null && mItemGroup.getChildren()[i].getNode().getPath().equals(path)){
                    mItemGroup.getChildren()[i].setSelected(true);
                }
            }
        }
        return this;
    }

    /**
     * When the view already exists, only the scroll position is reset to the first item; the
     * adapter's list is filled in onViewCreated.
     */
    public StickerFragment setData(EffectButtonItem items) {
        mItemGroup = items;
        if (rv != null && rv.getAdapter() != null) {
            rv.scrollToPosition(0);
        }
        return this;
    }

    /**
     * A group without children is shown as a one-item list of itself. mItemGroup must be set
     * through setData before the view is created.
     */
    private List<EffectButtonItem> items() {
        if (mItemGroup.getChildren() != null)
            return Arrays.asList(mItemGroup.getChildren());
        else
            return Collections.singletonList(mItemGroup);
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_filter, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rv_filter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new SelectItemEffectRVAdapter(getActivity(), this);
        rv.setAdapter(mAdapter);
        mAdapter.setItemList(items());
    }

    public void refreshUI() {
        if (rv == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(EffectButtonItem item, int pos) {
        // With no callback registered the click is dropped and the list is not refreshed.
        if (mCallback == null) return;
        mCallback.onStickerSelected(item, pos);
        refreshUI();
    }

}
