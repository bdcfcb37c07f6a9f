/*
 * Shows the children of one EffectButtonItem group as a horizontal row of buttons, tracking
 * selection in a Set that the caller passes in. The fluent setters may be called before the view
 * exists; setData and setShowIndex reach the adapter only after onViewCreated has built it.
 * refreshUI first reconciles the set with this group's items, then rebinds so each button reflects
 * membership. A click prunes conflicting entries from the set, records the group's chosen child,
 * tells the callback and refreshes.
 */
package com.telrilor.live.beauty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilor.live.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 美颜/美型/美妆的一组按钮。选中的节点记在共享的 selectNodes 里，点击后通知 IBeautyCallBack。
 */
public class BeautyFaceFragment extends Fragment {

    public interface IBeautyCallBack {
        void onBeautySelect(EffectButtonItem item);
    }

    private EffectButtonItem mItemGroup;
    /**
     * Owned by the caller; this fragment removes and adds entries in place, so the caller sees
     * every change.
     */
    private Set<EffectButtonItem> mSelectNodes;
    private boolean mShowIndex = false;
    private IBeautyCallBack mCallback;
    private ItemAdapter mAdapter;

    public BeautyFaceFragment setData(EffectButtonItem group) {
        mItemGroup = group;
        if (mAdapter != null) {
            mAdapter.setItemList(items());
        }
        return this;
    }

    public BeautyFaceFragment setSelectNodes(Set<EffectButtonItem> selectNodes) {
        mSelectNodes = selectNodes;
        // Runs the sync at once, even with no view yet, so restored copies are swapped for this
        // group's items straight away.
        refreshUI();
        return this;
    }

    /**
     * true shows "01", "02", … instead of the titles from the second button on.
     */
    public BeautyFaceFragment setShowIndex(boolean showIndex) {
        mShowIndex = showIndex;
        if (mAdapter != null) {
            mAdapter.setShowIndex(showIndex);
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public BeautyFaceFragment setBeautyCallBack(IBeautyCallBack callBack) {
        mCallback = callBack;
        return this;
    }

    public void refreshUI() {
        syncSelectNodes();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: a group with three children yields those three, a group without children yields a
     * one-item list of itself, and no group yields an empty list. Each call builds a fresh list.
     */
    private List<EffectButtonItem> items() {
        if (mItemGroup == null) {
            return new ArrayList<>();
        }
        if (mItemGroup.getChildren() == null) {
            return new ArrayList<>(Arrays.asList(mItemGroup));
        }
        return new ArrayList<>(Arrays.asList(mItemGroup.getChildren()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rv = view.findViewById(R.id.rv_filter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The position passed to the listener is dropped; clicks go to onItemClick with the item
        // only.
        mAdapter = new ItemAdapter(items(), (item, pos) -> onItemClick(item));
        mAdapter.setShowIndex(mShowIndex);
        rv.setAdapter(mAdapter);
        // Rebinds once the adapter exists, applying any selection set before the view was built.
        refreshUI();
    }

    /**
     * A selection restored from saved JSON holds copies of the items. Their intensities are
     * copied into this group's items, which then take their place in the set, so later changes
     * to the intensity are what gets saved and applied.
     */
    private void syncSelectNodes() {
        if (mSelectNodes == null) {
            return;
        }
        for (EffectButtonItem item : items()) {
            // contains goes by equals, so a saved copy equal to this item counts as selected
            // though it is a different object.
            if (item.getNode() == null || !mSelectNodes.contains(item)) {
                continue;
            }
            for (EffectButtonItem saved : mSelectNodes) {
                // Only an equal copy that is a different instance is replaced; if the set already
                // holds this very instance, nothing changes.
                if (saved.equals(item) && saved != item) {
                    if (saved.getIntensityArray() != null) {
                        item.getNode().setIntensityArray(saved.getIntensityArray().clone());
                    }
                    // Removing first is needed because add would ignore the item while an equal
                    // element is still in the set.
                    mSelectNodes.remove(saved);
                    mSelectNodes.add(item);
                    // Leave the loop at once: the set was just changed, and going on with this
                    // for-each iterator would throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    /**
     * Example: a parent button shows as selected when any leaf under it, at any depth, is in the
     * set; a leaf only tests its own membership.
     */
    private boolean isSelected(EffectButtonItem item) {
        if (mSelectNodes == null) {
            return false;
        }
        if (item.getChildren() != null) {
            for (EffectButtonItem child : item.getChildren()) {
                if (isSelected(child)) {
                    return true;
                }
            }
            return false;
        }
        return mSelectNodes.contains(item);
    }

    private void onItemClick(EffectButtonItem item) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // Only leaf clicks change the set; a click on a button with children only records it and
        // notifies.
        if (item.getChildren() == null && mSelectNodes != null) {
            // Items of this group on another node path exclude each other (one lipstick at a
            // time); items on the same path (the keys of the beauty node) add up.
            Iterator<EffectButtonItem> iterator = mSelectNodes.iterator();
            List<EffectButtonItem> siblings = items();
            while (iterator.hasNext()) {
                EffectButtonItem selected = iterator.next();
                // Example: siblings X and Y on path P1 and Z on path P2 are all selected; clicking
                // X removes Z and keeps Y. Entries from other groups are left alone, since
                // siblings.contains filters them out.
                if (siblings.contains(selected) && !selected.equals(item) && !samePath(selected, item)) {
                    iterator.remove();
                }
            }
            if (item.getNode() != null) {
                // Removing before adding leaves the set holding this exact instance in place of an
                // equal copy; leaves without a node are never added.
                mSelectNodes.remove(item);
                mSelectNodes.add(item);
            }
        }
        if (mItemGroup != null) {
            mItemGroup.setSelectChild(item);
        }
        if (mCallback != null) {
            mCallback.onBeautySelect(item);
        }
        refreshUI();
    }

    private static boolean samePath(EffectButtonItem a, EffectButtonItem b) {
        // False when either item lacks a node, so a node-less sibling found in the set is pruned
        // by onItemClick.
        return a.getNode() != null && b.getNode() != null && a.getNode().getPath().equals(b.getNode().getPath());
    }

    private class ItemAdapter extends ButtonViewRVAdapter<EffectButtonItem> {

        ItemAdapter(List<EffectButtonItem> itemList, OnItemClickListener<EffectButtonItem> listener) {
            super(itemList, listener);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // After the base binding, the selection is worked out again from the set on every
            // bind, and the click listener is replaced to report this item.
            super.onBindViewHolder(holder, position);
            EffectButtonItem item = mItemList.get(position);
            holder.bv.setSelected(isSelected(item));
            holder.bv.setOnClickListener(v -> mListener.onItemClick(item, position));
        }
    }
}
