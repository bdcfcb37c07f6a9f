/*
 * Shows the children of one filter group as a horizontal single-choice list and passes each click
 * on to an IFilterCallback. setData must supply the group before onViewCreated reads it through
 * items(). setSelectItem marks the current choice on the shared items, and refreshUI redraws the
 * list after such changes. On a click the adapter marks the selection itself, then calls
 * onItemClick here, which forwards the group, the clicked item and its position.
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

/**
 * 滤镜列表：单选，选中后通知 IFilterCallback（分组、选中项、位置）
 */
public class FilterFragment extends Fragment implements SelectItemEffectRVAdapter.OnItemClickListener {

    public interface IFilterCallback {
        void onFilterSelected(EffectButtonItem group, EffectButtonItem target, int index);
    }

    private IFilterCallback mCallback;
    private EffectButtonItem mItemGroup;
    private SelectItemEffectRVAdapter mAdapter;
    private RecyclerView rv;

    /**
     * Must be called before the view is created.
     */
    public FilterFragment setData(EffectButtonItem group) {
        mItemGroup = group;
        return this;
    }

    /**
     * Marks the filter with this node path as selected and every other one as not; a null or
     * empty path selects none.
     */
    public FilterFragment setSelectItem(String path) {
        if (mItemGroup == null || mItemGroup.getChildren() == null) {
            return this;
        }
        // Selection state lives on the shared item objects, so the adapter shows it on the next
        // bind or refreshUI.
        for (EffectButtonItem item : mItemGroup.getChildren()) {
            item.setSelected(!TextUtils.isEmpty(path) && item.getNode() != null && path.equals(item.getNode().getPath()));
        }
        return this;
    }

    public FilterFragment setFilterCallback(IFilterCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * A group without children is shown as a single entry, the group itself. mItemGroup must be
     * non-null here.
     */
    private List<EffectButtonItem> items() {
        if (mItemGroup.getChildren() != null)
            return Arrays.asList(mItemGroup.getChildren());
        else
            return Collections.singletonList(mItemGroup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rv_filter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new SelectItemEffectRVAdapter(getActivity(), this);
        rv.setAdapter(mAdapter);
        // Runs after setData, so the list already carries any selection set through setSelectItem.
        mAdapter.setItemList(items());
    }

    public void refreshUI() {
        // No adapter exists before onViewCreated, so an earlier call does nothing.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(EffectButtonItem item, int pos) {
        // The callback may be unset. The adapter has already selected the item either way.
        if (mCallback != null) {
            mCallback.onFilterSelected(mItemGroup, item, pos);
        }
    }
}
