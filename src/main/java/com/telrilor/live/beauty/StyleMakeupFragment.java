/*
 * Shows the children of one EffectButtonItem group as a horizontal list of makeup-style buttons
 * and passes each tap to a registered callback, then redraws the list. setData must be called
 * before the fragment's view is created, because onViewCreated builds the adapter list from that
 * group; later calls only scroll the list back to the start.
 */
package com.telrilor.live.beauty;

import android.os.Bundle;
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

public class StyleMakeupFragment extends Fragment
        implements SelectItemEffectRVAdapter.OnItemClickListener {

    public interface IStyleMakeupCallback {
        void onStyleMakeupSelected(EffectButtonItem item, int pos);
    }

    private SelectItemEffectRVAdapter mAdapter;
    private IStyleMakeupCallback mCallback = null;
    private EffectButtonItem mItemGroup;
    private RecyclerView rv;

    public StyleMakeupFragment setCallback(IStyleMakeupCallback mCallback) {
        this.mCallback = mCallback;
        return this;
    }

    public StyleMakeupFragment setData(EffectButtonItem items) {
        mItemGroup = items;
        if (rv != null && rv.getAdapter() != null) {
            rv.scrollToPosition(0);
        }
        return this;
    }

    /**
     * A group with no children becomes a single-entry list holding the group itself, so the
     * adapter never gets an empty list.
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

    /**
     * Does nothing before onViewCreated has created the list and adapter; afterwards the adapter
     * rebinds every row.
     */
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
        // Without a callback the tap is ignored and no refresh happens.
        if (mCallback == null){
            return;
        }
        mCallback.onStyleMakeupSelected(item, pos);
        refreshUI();
    }

}
