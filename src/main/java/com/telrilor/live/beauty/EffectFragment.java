/*
 * Hosts a tabbed panel of beauty-effect pickers, applies each choice to an EffectManager and saves
 * it in MMKV. setData must run before the view is created: it restores the saved face selection,
 * sticker path and filter path and intensity, then builds one child fragment per tab. initVP wires
 * the pager only when that list exists. Child fragments report selections through the callback
 * interfaces this class implements, and each handler updates the saved state, the shared slider
 * and the manager. Slider drags write into the item chosen by the current tab type (mNodeType),
 * and refreshByCurrentSelect replays all saved state onto the manager.
 */
package com.telrilor.live.beauty;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.labcv.core.effect.EffectManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrilor.live.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the single listener for its own views, every child fragment's selection callback and the
 * shared slider, so all effect changes pass through this class.
 */
public class EffectFragment extends Fragment implements View.OnClickListener, BeautyFaceFragment.IBeautyCallBack, FilterFragment.IFilterCallback, ProgressBar.OnProgressChangedListener, StickerFragment.IStickerCallback, StyleMakeupFragment.IStyleMakeupCallback {

    /**
     * Receives clicks that onClick does not handle itself; when it is null those clicks are only
     * logged, and resetToDefault does nothing.
     */
    private IEffectCallback mEffectCallback;
    /**
     * One slider shared by all tabs; what it edits depends on mNodeType and, for the style-makeup
     * type, on which of mRtFilter and mRtMakeUp is selected.
     */
    private ProgressBar pb;
    private TabLayout tl;
    private ViewPager vp;
    private List<TabItem> mTabList;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private ImageView ivClose, ivRecord;
    private EffectManager mEffectManager;
    private EffectDataManager mEffectDataManager;
    /**
     * Item whose intensities the slider edits on face tabs; set by onBeautySelect or when a face
     * tab is selected.
     */
    private EffectButtonItem mCurrentItem;
    /**
     * Filter group remembered from the first filter pick that has a node; while it is null, slider
     * drags on the filter tab change nothing.
     */
    private EffectButtonItem mCurrentFilterItemGroup;
    /**
     * Style makeup item whose node is currently appended; null when none is applied.
     */
    private EffectButtonItem mCurrentStyleMakeupItem;
    private TextView tvTitle;
    private ImageView ivCloseMakeupOption;
    /**
     * Selected face items, passed to every BeautyFaceFragment and to the option fragment,
     * serialized to MMKV and turned into composer nodes. Being a HashSet, duplicates are judged by
     * EffectButtonItem's equality.
     */
    private Set<EffectButtonItem> mSelectNodes;
    public static final String TAG_MAKEUP_OPTION_FRAGMENT = "makeup_option";
    public static final int ANIMATION_DURATION = 400;
    private RadioTextView mRtFilter;
    private RadioTextView mRtMakeUp;
    /**
     * Type of the selected tab, as produced by getTypeWithPosition; it stays 0 until the first
     * page change, so drags before that take the face branch in onProgressChanged.
     */
    private int mNodeType;
    /**
     * Sticker path, filter path and filter intensity are restored in setData, overwritten on each
     * selection and replayed by refreshByCurrentSelect.
     */
    private String mSaveStickerPath;
    private String mSavedFilterPath;
    private float mSavedFilterIntensity;
    private TextView txtConfirmStart;

    /**
     * Returns this so it can be chained right after construction.
     */
    public EffectFragment setCallback(IEffectCallback effectCallback) {
        mEffectCallback = effectCallback;
        return this;
    }

    /**
     * Pairs a tab's type id with the string resource used as its title.
     */
    public static class TabItem {
        public TabItem(int modeId, int titleId) {
            this.id = modeId;
            this.title = titleId;
        }

        public int id;
        public int title;
    }

    /**
     * Order matters: the item at position p must have id (p+1)<<16 to match getTypeWithPosition,
     * e.g. position 3 gives 262144, the sticker tab.
     */
    public List<TabItem> getTabItems() {
        return Arrays.asList(
                new TabItem(65536, R.string.tab_face_beautification),
                new TabItem(131072, R.string.tab_face_beauty_reshape),
                new TabItem(196608, R.string.tab_face_makeup),
                new TabItem(262144, R.string.tab_sticker),
                new TabItem(327680, R.string.tab_filter)
        );
    }

    /**
     * 设置数据
     */
    public void setData(Context context, EffectManager effectManager) {
        // Created once and kept across repeated setData calls.
        if (mEffectDataManager == null) {
            mEffectDataManager = new EffectDataManager();
        }

        // Restores the saved face selection, stored as a JSON list of EffectButtonItem; any parse
        // failure is printed and leaves the set as it was.
        try {
            String result = MMKV.defaultMMKV().decodeString("sp_beauty_face_select_item_node");
            if (result != null && !TextUtils.isEmpty(result)) {
                List<EffectButtonItem> nodes = new Gson().fromJson(result, new TypeToken<List<EffectButtonItem>>() {
                }.getType());
                // An empty or absent list leaves mSelectNodes untouched. If a set already exists
                // from an earlier call, the saved nodes are merged into it.
                if (nodes != null && nodes.size() > 0) {
                    if (mSelectNodes == null)
                        mSelectNodes = new HashSet<>();
                    mSelectNodes.addAll(nodes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults apply only when nothing was restored and no earlier set exists.
        if (mSelectNodes == null)
            mSelectNodes = mEffectDataManager.getDefaultItems();

        mSaveStickerPath = MMKV.defaultMMKV().decodeString("sp_beauty_sticker_select_item_path");
        mSavedFilterPath = MMKV.defaultMMKV().decodeString("sp_beauty_filter_select_item_path");
        mSavedFilterIntensity = MMKV.defaultMMKV().decodeFloat("sp_beauty_filter_select_item_intensity");
        mTabList = getTabItems();
        mEffectManager = effectManager;
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();

        // Adds one fragment and one title per tab in tab order, so adapter positions line up with
        // the type ids used in onPageSelected.
        for (TabItem item : mTabList) {
            // Filter and sticker tabs receive their saved path to preselect. Any type not matched
            // here falls through to a BeautyFaceFragment with index display off.
            if (item.id == 327680) {
                mFragmentList.add(new FilterFragment().setData(mEffectDataManager.getItem(item.id))
                        .setSelectItem(mSavedFilterPath)
                        .setFilterCallback(this));
            } else if (item.id == 262144) {
                mFragmentList.add(new StickerFragment().setData(mEffectDataManager.getItem(item.id))
                        .setSelectItem(mSaveStickerPath)
                        .setStickerCallback(this));

            } else if (item.id == 393216) {
                mFragmentList.add(new StyleMakeupFragment().setData(mEffectDataManager.getItem(item.id)).setCallback(this));
            } else {
                mFragmentList.add(new BeautyFaceFragment().setData(mEffectDataManager.getItem(item.id)).setSelectNodes(mSelectNodes).setShowIndex(false).setBeautyCallBack(this));
            }
            // The context is used only to resolve tab titles.
            mTitleList.add(context.getString(item.title));
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_effect, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds views and registers this class as their click listener; onClick tells them apart
        // by id.
        super.onViewCreated(view, savedInstanceState);

        pb = view.findViewById(R.id.pb1);
        tl = view.findViewById(R.id.tl_identify);
        tvTitle = view.findViewById(R.id.tv_title_identify);
        ivCloseMakeupOption = view.findViewById(R.id.iv_close_makeup_option);
        txtConfirmStart = view.findViewById(R.id.txt_confirm_start);
        txtConfirmStart.setOnClickListener(this);

        vp = view.findViewById(R.id.vp_identify);

        pb.setOnProgressChangedListener(this);

        ivCloseMakeupOption.setOnClickListener(this);

        ivClose = view.findViewById(R.id.iv_close_board);
        ivClose.setOnClickListener(this);

        ivRecord = view.findViewById(R.id.iv_record_board);
        ivRecord.setOnClickListener(this);

        mRtFilter = view.findViewById(R.id.rt_filter);
        mRtFilter.setOnClickListener(this);

        mRtMakeUp = view.findViewById(R.id.rt_makeup);
        mRtMakeUp.setOnClickListener(this);

        // Runs after every view is bound, because initVP uses vp and tl and its listener uses pb
        // and the toggles.
        initVP();
    }

    /**
     * Without setData the pager gets no adapter and the panel stays empty.
     */
    private void initVP() {
        if (mFragmentList == null) {
            return;
        }
        FragmentVPAdapter adapter = new FragmentVPAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        vp.setAdapter(adapter);
        // Keeps every tab page alive, so refreshVP can refresh fragments that are off screen.
        vp.setOffscreenPageLimit(mFragmentList.size());
        // On each tab change, recomputes mNodeType and sets up the slider for that type.
        vp.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                mNodeType = getTypeWithPosition(position);
                // For the style-makeup type, the toggles appear and the slider shows intensity
                // slot 0 when the filter toggle is selected, otherwise slot 1; with no applied
                // item it shows 0.
                if (mNodeType == 393216) {
                    mRtFilter.setVisibility(View.VISIBLE);
                    mRtMakeUp.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.VISIBLE);
                    if (mCurrentStyleMakeupItem == null || mCurrentStyleMakeupItem.getAvailableItem() == null || mCurrentStyleMakeupItem.getAvailableItem().getNode() == null) {
                        pb.setProgress(0);
                    } else {
                        float progress = mRtFilter.isSelected() ? mCurrentStyleMakeupItem.getAvailableItem().getNode().getIntensityArray()[0]
                                : mCurrentStyleMakeupItem.getAvailableItem().getNode().getIntensityArray()[1];
                        pb.setProgress(progress);
                    }
                } else {
                    mRtFilter.setVisibility(View.GONE);
                    mRtMakeUp.setVisibility(View.GONE);
                    pb.setVisibility(View.VISIBLE);
                    // The filter tab shows the saved filter intensity, and the sticker tab hides
                    // the slider. Face tabs replace mCurrentItem with the tab's root item from the
                    // data manager, so later drags edit that item's available child.
                    if (mNodeType == 327680) {
                        pb.setProgress(mSavedFilterIntensity);
                    } else if (mNodeType == 262144) {
                        pb.setVisibility(View.GONE);
                    } else {
                        mCurrentItem = mEffectDataManager.getItem(mNodeType);
                        updateProgressWithItem(mCurrentItem);
                    }
                }
            }
        });
        // Tab labels come from the adapter's page titles, which are mTitleList.
        tl.setupWithViewPager(vp);
    }

    @Override
    public void onBeautySelect(EffectButtonItem item) {
        // Reached from the face tabs and from the option fragment; a null item is ignored.
        if (item == null) {
            return;
        }
        mCurrentItem = item;
        updateProgressWithItem(item);

        //美型选中的不是节点 而是子菜单
        if (item.getChildren() != null) {
            // An item with children opens the option panel for them and applies no node.
            showOrHideMakeupOptionFragment(true, item);
        } else {
            // The whole set is saved, then turned into node paths and tags, so the manager always
            // receives the full selection rather than only this item.
            MMKV.defaultMMKV().encode("sp_beauty_face_select_item_node", new Gson().toJson(new ArrayList<>(mSelectNodes)));
            String[][] composerNodeAndTags = mEffectDataManager.generateComposerNodesAndTags(mSelectNodes);

            updateComposerNodes(composerNodeAndTags[0], composerNodeAndTags[1]);

            if (item.getNode() != null) {
                // Key array and intensity array are index-aligned, so the item's intensity array
                // must be at least as long as its key array.
                for (int i = 0; i < item.getNode().getKeyArray().length; ++i) {
                    updateComposerNodeIntensity(item.getNode().getPath(), item.getNode().getKeyArray()[i], item.getIntensityArray()[i]);
                }
            }
        }
    }

    @Override
    public void onFilterSelected(EffectButtonItem group, EffectButtonItem target, int index) {
        if (target == null) {
            return;
        }
        // Empty path and intensity 0 are what gets applied when the target has no node or no
        // intensities; in that case the remembered group is cleared so drags are ignored.
        float intensity = 0f;
        String path = "";
        ComposerNode node = target.getNode();
        if (node != null && target.getNode().getIntensityArray() != null) {
            // The first pick remembers its group. Later picks copy intensities from the remembered
            // group's child at the same index when the ids match, so a value set by dragging
            // survives reselection.
            if (mCurrentFilterItemGroup == null) {
                mCurrentFilterItemGroup = group;
            } else {
                EffectButtonItem item = mCurrentFilterItemGroup.getChildren()[index];
                if (item.getId() == target.getId()) {
                    target.getNode().setIntensityArray(mCurrentFilterItemGroup.getChildren()[index].getNode().getIntensityArray());
                }
            }
            // Filters use only the first intensity slot.
            float[] intensityList = target.getNode().getIntensityArray();
            if (intensityList != null && intensityList.length > 0) {
                intensity = intensityList[0];
            }
            if (target.getNode().getPath() != null) {
                path = target.getNode().getPath();
            }
        } else {
            mCurrentFilterItemGroup = null;
        }
        // Slider, manager and MMKV all receive the same path and intensity.
        pb.setProgress(intensity);
        updateFilter(path);
        updateFilterIntensity(intensity);

        mSavedFilterPath = path;
        mSavedFilterIntensity = intensity;
        MMKV.defaultMMKV().encode("sp_beauty_filter_select_item_path", mSavedFilterPath);
        MMKV.defaultMMKV().encode("sp_beauty_filter_select_item_intensity", mSavedFilterIntensity);
    }

    @Override
    public void onStickerSelected(EffectButtonItem item, int index) {
        // With no manager set, nothing is applied or saved. A missing node or path clears the
        // sticker with an empty path and saves that empty path.
        if (mEffectManager != null) {
            if (item.getNode() != null && item.getNode().getPath() != null) {
                mEffectManager.setSticker(item.getNode().getPath());
                mSaveStickerPath = item.getNode().getPath();
                MMKV.defaultMMKV().encode("sp_beauty_sticker_select_item_path", mSaveStickerPath);
            } else {
                mEffectManager.setSticker("");
                mSaveStickerPath = "";
                MMKV.defaultMMKV().encode("sp_beauty_sticker_select_item_path", "");
            }
        }

    }

    @Override
    public void onStyleMakeupSelected(EffectButtonItem item, int index) {
        if (item == null) {
            return;
        }
        // Only one style makeup is applied at a time: the previous item's node is removed before
        // the new one is appended. Id -1 has no node to remove.
        if (mCurrentStyleMakeupItem != null && mCurrentStyleMakeupItem.getId() != -1 && mCurrentStyleMakeupItem.getNode() != null) {
            removeComposeNodes(new String[]{mCurrentStyleMakeupItem.getNode().getPath()});
        }
        mCurrentStyleMakeupItem = item;
        // Id -1 means no style makeup: the slider goes to 0 and nothing is applied.
        if (item.getId() == -1) {
            pb.setProgress(0);
            mCurrentStyleMakeupItem = null;
            return;
        }

        if (mCurrentStyleMakeupItem == null) {
            return;
        }
        // Same slot choice as in onPageSelected: slot 0 with the filter toggle selected, otherwise
        // slot 1.
        float intensity = mRtFilter.isSelected() ? mCurrentStyleMakeupItem.getAvailableItem().getNode().getIntensityArray()[0] : mCurrentStyleMakeupItem.getAvailableItem().getNode().getIntensityArray()[1];
        pb.setProgress(intensity);

        // Appends the node, then pushes each key's intensity in index order.
        appendComposeNodes(new String[]{item.getNode().getPath()});
        if (item.getNode() != null) {
            for (int i = 0; i < item.getNode().getKeyArray().length; i++) {
                updateComposerNodeIntensity(item.getNode().getPath(), item.getNode().getKeyArray()[i], item.getIntensityArray()[i]);
            }
        }
    }

    @Override
    public void onProgressChanged(ProgressBar progressBar, float progress, boolean isFromUser) {
        // Only changes flagged as coming from the user update stored intensities or the manager.
        if (isFromUser) {
            // Each tab type needs a current target; without one the drag changes nothing. On face
            // tabs, an item with a negative id also counts as no target.
            if (mNodeType == 327680) {
                if (mCurrentFilterItemGroup == null) {
                    return;
                }
            } else if (mNodeType == 393216) {
                if (mCurrentStyleMakeupItem == null) {
                    return;
                }
            } else {
                if (mCurrentItem == null || mCurrentItem.getId() < 0) {
                    return;
                }
            }

            // Child fragments are refreshed so their UI reflects the new value.
            refreshVP();
            // The slider is set again only when its value differs from the reported one.
            if (progressBar != null && progressBar.getProgress() != progress)
                progressBar.setProgress(progress);

            if (mNodeType == 327680) {
                // The saved filter intensity always follows the drag. The child whose path equals
                // the saved path gets slot 0 updated, which onFilterSelected later copies back
                // when that filter is picked again.
                mSavedFilterIntensity = progress;
                if (mCurrentFilterItemGroup != null) {
                    if (mCurrentFilterItemGroup.getChildren() != null) {
                        for (EffectButtonItem item : mCurrentFilterItemGroup.getChildren()) {
                            if (item.getNode() != null && item.getNode().getPath().equals(mSavedFilterPath)) {
                                item.getNode().getIntensityArray()[0] = progress;
                            }
                        }
                        updateFilterIntensity(progress);
                    }
                }

            } else if (mNodeType == 393216) {
                // Items with id 0 or -1 are skipped.
                if (mCurrentStyleMakeupItem != null && mCurrentStyleMakeupItem.getId() != 0 && mCurrentStyleMakeupItem.getId() != -1) {
                    if (mCurrentStyleMakeupItem.getAvailableItem() != null && mCurrentStyleMakeupItem.getAvailableItem().getNode() != null) {
                        ComposerNode node = mCurrentStyleMakeupItem.getAvailableItem().getNode();
                        // The toggle picks the intensity slot and the key together: filter uses
                        // index 0, makeup uses index 1.
                        if (mRtFilter.isSelected()) {
                            mCurrentStyleMakeupItem.getAvailableItem().getNode().getIntensityArray()[0] = progress;
                            updateComposerNodeIntensity(node.getPath(), node.getKeyArray()[0], progress);
                        } else {
                            mCurrentStyleMakeupItem.getAvailableItem().getNode().getIntensityArray()[1] = progress;
                            updateComposerNodeIntensity(node.getPath(), node.getKeyArray()[1], progress);
                        }
                    }

                }
            } else {
                // Index 0 when the event comes from pb, otherwise 1; the length check below keeps
                // it inside the intensity array.
                int mArrayIndex = progressBar == pb ? 0 : 1;
                if (mCurrentItem.getAvailableItem() != null && mCurrentItem.getAvailableItem().getNode().getKeyArray() != null && mCurrentItem.getAvailableItem().getNode().getKeyArray().length != 0) {
                    if (mCurrentItem.getAvailableItem().getIntensityArray().length > mArrayIndex) {
                        mCurrentItem.getAvailableItem().getIntensityArray()[mArrayIndex] = progress;

                        ComposerNode node = mCurrentItem.getAvailableItem().getNode();
                        updateComposerNodeIntensity(node.getPath(), node.getKeyArray()[mArrayIndex], progress);
                    }
                }
            }
        }
    }

    public void refreshByCurrentSelect() {
        // An empty or null sticker path is skipped, so a sticker already set in the manager is not
        // cleared here. A null filter path becomes an empty string in updateFilter.
        if (mSaveStickerPath != null && !TextUtils.isEmpty(mSaveStickerPath)) {
            mEffectManager.setSticker(mSaveStickerPath);
        }
        updateFilter(mSavedFilterPath);
        updateFilterIntensity(mSavedFilterIntensity);

        // Face nodes are rebuilt from the whole set, then each key intensity is pushed, as in
        // onBeautySelect.
        String[][] composerNodeAndTags = mEffectDataManager.generateComposerNodesAndTags(mSelectNodes);
        updateComposerNodes(composerNodeAndTags[0], composerNodeAndTags[1]);
        for (EffectButtonItem node : mSelectNodes) {
            if (node.getNode() == null) {
                continue;
            }
            for (int j = 0; j < node.getNode().getKeyArray().length; ++j) {
                updateComposerNodeIntensity(node.getNode().getPath(), node.getNode().getKeyArray()[j], node.getIntensityArray()[j]);
            }
        }
    }

    public void resetToDefault() {
        if (this.mEffectCallback == null) {
            return;
        }

        // View work runs only when the view exists.
        boolean isCreated = getView() != null;

        // The set is refilled in place, so child fragments given this set by setSelectNodes see
        // the defaults.
        mSelectNodes.clear();
        mSelectNodes.addAll(mEffectDataManager.getDefaultItems());
        if (mCurrentItem != null) {
            // If the current item is no longer selected, the slider is reset to 0.5 for id 460288,
            // the id that updateProgressWithItem lets go negative, and to 0 for any other id.
            if (!mSelectNodes.contains(mCurrentItem)) {
                if (mCurrentItem.getId() == 460288) {
                    pb.setProgress(0.5f);
                } else {
                    pb.setProgress(0);
                }
                mCurrentItem = null;
            }
        }
        // Only the in-memory filter fields are cleared; the manager's filter, MMKV and the sticker
        // are left as they are.
        mSavedFilterPath = null;
        mSavedFilterIntensity = 0;
        if (isCreated) {
            refreshVP();
            showOrHideMakeupOptionFragment(false, null);
            if (mCurrentItem != null) {
                updateProgressWithItem(mCurrentItem);
            }
            if (mNodeType == 327680) {
                pb.setProgress(0);
            }
        }
    }

    private void refreshVP() {
        // Calls refreshUI on each child of the four known fragment types; any other fragment is
        // skipped.
        for (Fragment fragment : mFragmentList) {
            if (fragment instanceof BeautyFaceFragment) {
                ((BeautyFaceFragment) fragment).refreshUI();
            } else if (fragment instanceof FilterFragment) {
                ((FilterFragment) fragment).refreshUI();
            } else if (fragment instanceof StickerFragment) {
                ((StickerFragment) fragment).refreshUI();
            } else if (fragment instanceof StyleMakeupFragment) {
                ((StyleMakeupFragment) fragment).refreshUI();
            }
        }
    }


    /**
     * These wrappers all check the manager for null, so calls made before setData or without a
     * manager do nothing.
     */
    private void appendComposeNodes(String[] node) {
        if (mEffectManager != null)
            mEffectManager.appendComposeNodes(node);
    }

    private void updateComposeNodes(String[] node) {
        if (mEffectManager != null)
            mEffectManager.setComposeNodes(node);
    }

    private void removeComposeNodes(String[] node) {
        if (mEffectManager != null) {
            mEffectManager.removeComposeNodes(node);
        }
    }

    private void updateComposerNodes(String[] path, String[] tags) {
        if (mEffectManager != null) {
            mEffectManager.setComposeNodes(path, tags);
        }
    }

    private void updateComposerNodeIntensity(String path, String key, float intensity) {
        if (mEffectManager != null) {
            LogUtils.d("updateComposerNodeIntensity +" + path + "  " + key + " " + intensity);
            mEffectManager.updateComposerNodeIntensity(path, key, intensity);
        }
    }

    private void updateFilter(String path) {
        if (mEffectManager != null) {
            // A null path is passed on as an empty string.
            mEffectManager.setFilter(path == null ? "" : path);
        }
    }

    private void updateFilterIntensity(float intensity) {
        if (mEffectManager != null) {
            mEffectManager.updateFilterIntensity(intensity);
        }
    }


    private void showOrHideMakeupOptionFragment(boolean isShow, EffectButtonItem item) {
        // Swaps the tab strip and pager for a single BeautyFaceFragment tagged
        // TAG_MAKEUP_OPTION_FRAGMENT inside fl_identify, with fading title and close icon.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.board_enter, R.anim.board_exit);
        Fragment current = fm.findFragmentByTag(TAG_MAKEUP_OPTION_FRAGMENT);
        if (isShow) {
            tl.setVisibility(View.GONE);
            vp.setVisibility(View.GONE);
            ivCloseMakeupOption.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.animate().alpha(1).setDuration(ANIMATION_DURATION).start();
            tvTitle.setText(item.getTitle());
            ivCloseMakeupOption.animate().alpha(1).setDuration(ANIMATION_DURATION).start();
            // The option fragment is created on first show. Later shows rebind the same fragment
            // to the new item and show it again.
            if (current == null) {
                BeautyFaceFragment optionFragment = new BeautyFaceFragment();
                optionFragment.setData(item).setSelectNodes(mSelectNodes).setShowIndex(true).setBeautyCallBack(this);
                transaction.add(R.id.fl_identify, optionFragment, TAG_MAKEUP_OPTION_FRAGMENT).commit();
            } else {
                ((BeautyFaceFragment) current).setData(item).setShowIndex(true).setSelectNodes(mSelectNodes);
                transaction.show(current).commit();
            }
        } else {
            // Nothing to hide before the option fragment has been shown once.
            if (current == null) {
                return;
            }
            transaction.hide(current).commit();
            tvTitle.animate().alpha(0).setDuration(ANIMATION_DURATION).start();
            ivCloseMakeupOption.animate().alpha(0).setDuration(ANIMATION_DURATION).start();
            // Views are hidden or restored only after the fade-out finishes, ANIMATION_DURATION ms
            // later.
            new Handler().postDelayed(() -> {
                tvTitle.setVisibility(View.GONE);
                ivCloseMakeupOption.setVisibility(View.GONE);
                tl.setVisibility(View.VISIBLE);
                vp.setVisibility(View.VISIBLE);
            }, ANIMATION_DURATION);
        }
    }


    private void updateProgressWithItem(EffectButtonItem item) {
        // Shows the first valid intensity, or 0 when there is none.
        float[] intensityArray = item.getValidIntensity();

        if (intensityArray != null && intensityArray.length > 0) {
            pb.setProgress(intensityArray[0]);
        } else {
            pb.setProgress(0);
        }

        // Ids 197888 and 262144 hide the slider with INVISIBLE, which keeps its layout space.
        if (item.getId() == 197888 || item.getId() == 262144) {
            pb.setVisibility(View.INVISIBLE);
        } else {
            pb.setVisibility(View.VISIBLE);
        }

        // Negative values are turned off for every item, then turned back on only for id 460288.
        pb.setNegativeable(false);
        if (item.getId() == 460288) {
            pb.setNegativeable(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The two toggles exclude each other; each shows its intensity slot (0 for filter, 1 for
        // makeup) of the applied style makeup, if one is applied.
        if (v.getId() == R.id.rt_filter) {
            mRtFilter.setState(true);
            mRtMakeUp.setState(false);
            if (mCurrentStyleMakeupItem == null || mCurrentStyleMakeupItem.getAvailableItem() == null || mCurrentStyleMakeupItem.getAvailableItem().getNode() == null) {
                return;
            }
            float intensity = mCurrentStyleMakeupItem.getAvailableItem().getNode().getIntensityArray()[0];
            pb.setProgress(intensity);
        } else if (v.getId() == R.id.rt_makeup) {
            mRtFilter.setState(false);
            mRtMakeUp.setState(true);
            if (mCurrentStyleMakeupItem == null || mCurrentStyleMakeupItem.getAvailableItem() == null || mCurrentStyleMakeupItem.getAvailableItem().getNode() == null) {
                return;
            }
            float intensity = mCurrentStyleMakeupItem.getAvailableItem().getNode().getIntensityArray()[1];
            pb.setProgress(intensity);
        } else if (v.getId() == R.id.iv_close_makeup_option) {
            showOrHideMakeupOptionFragment(false, null);
        } else {
            // Every other registered view (close, record, confirm start) is passed to the
            // callback.
            if (mEffectCallback == null) {
                LogUtils.e("mEffectCallback == null!!");
                return;
            }
            mEffectCallback.onClickEvent(v);
        }
    }

    private int getTypeWithPosition(int position) {
        // Maps a tab position to its type id, e.g. position 0 gives 1<<16 = 65536 and position 4
        // gives 5<<16 = 327680.
        return (position + 1) << 16;
    }

    public interface IEffectCallback {
        public void onClickEvent(View v);
    }

    public void setLiveState(Boolean isStart) {
        // Does nothing before the view is created; INVISIBLE keeps the button's layout space.
        if (txtConfirmStart != null) {
            if (isStart) {
                txtConfirmStart.setVisibility(View.VISIBLE);
            } else {
                txtConfirmStart.setVisibility(View.INVISIBLE);
            }
        }
    }
}
