/*
 * Builds the catalogue of beauty-panel items: five top-level groups (face, reshape, makeup,
 * sticker, filter), and makeup holds two nested groups of its own. Each item made through node,
 * none or group is stored in an id map. node also stores a copy of its starting intensities so
 * getDefaultItems can restore them later. Callers look items up by id, take the default selection,
 * or turn a selected set into parallel path and tag arrays. The intensity arrays themselves belong
 * to the items, so edits made through ComposerNode are seen by this class too.
 */
package com.telrilor.live.beauty;

import com.telrilor.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 美颜面板的数据：各页的分组和节点（composer 资源路径、key、默认强度）。
 * Group ids are the tab type ids (page index + 1) << 16; a child adds n << 8, a makeup option
 * adds n to its category.
 */
public class EffectDataManager {
    /**
     * Page type ids are the page index plus one, shifted left 16: FACE is 65536 and FILTER is
     * 327680. Children use the lower 16 bits.
     */
    public static final int TYPE_BEAUTY_FACE = 1 << 16;
    public static final int TYPE_BEAUTY_RESHAPE = 2 << 16;
    public static final int TYPE_MAKEUP = 3 << 16;
    public static final int TYPE_STICKER = 4 << 16;
    public static final int TYPE_FILTER = 5 << 16;

    /**
     * All three face items share this composer path, and reshape items share NODE_RESHAPE, so
     * generateComposerNodesAndTags emits each path only once.
     */
    private static final String NODE_BEAUTY = "beauty_Android_lite";
    private static final String NODE_RESHAPE = "reshape_lite";

    /**
     * Every item by id, including groups and none options. Only the constructor's helper calls
     * fill it.
     */
    private final Map<Integer, EffectButtonItem> items = new HashMap<>();
    /**
     * Starting intensities of each node item, stored as clones so that later edits to the live
     * arrays leave them unchanged. Lookups go through EffectButtonItem.equals, which compares ids.
     */
    private final Map<EffectButtonItem, float[]> defaults = new HashMap<>();

    public EffectDataManager() {
        // Shift binds tighter than |, so this id is 65536 | 256 = 65792. Whiten is 66048 and sharp
        // is 66304.
        EffectButtonItem smooth = node(TYPE_BEAUTY_FACE | 1 << 8, R.string.effect_data_manager_smooth, NODE_BEAUTY, "smooth", 0.5f);
        EffectButtonItem whiten = node(TYPE_BEAUTY_FACE | 2 << 8, R.string.effect_data_manager_whiten, NODE_BEAUTY, "whiten", 0.35f);
        EffectButtonItem sharp = node(TYPE_BEAUTY_FACE | 3 << 8, R.string.effect_data_manager_sharp, NODE_BEAUTY, "sharp", 0.3f);
        group(TYPE_BEAUTY_FACE, R.string.effect_data_manager_beauty, smooth, whiten, sharp);

        EffectButtonItem overall = node(TYPE_BEAUTY_RESHAPE | 1 << 8, R.string.effect_data_manager_thin_face, NODE_RESHAPE, "Internal_Deform_Overall", 0.35f);
        EffectButtonItem eye = node(TYPE_BEAUTY_RESHAPE | 2 << 8, R.string.effect_data_manager_big_eye, NODE_RESHAPE, "Internal_Deform_Eye", 0.35f);
        // Thin nose starts at 0 and is not one of the getDefaultItems ids.
        EffectButtonItem nose = node(TYPE_BEAUTY_RESHAPE | 3 << 8, R.string.effect_data_manager_thin_nose, NODE_RESHAPE, "Internal_Deform_Nose", 0f);
        group(TYPE_BEAUTY_RESHAPE, R.string.effect_data_manager_reshape, overall, eye, nose);

        // Lip is 196608 | 256 = 196864, and its options are lip + 1..3, so its none option is
        // 196865.
        int lip = TYPE_MAKEUP | 1 << 8;
        int blush = TYPE_MAKEUP | 2 << 8;
        // The inner group calls are arguments, so they run first: the lip and blush groups are
        // registered before the makeup group that holds them.
        group(TYPE_MAKEUP, R.string.effect_data_manager_makeup,
                group(lip, R.string.effect_data_manager_lip,
                        none(lip + 1),
                        node(lip + 2, R.string.effect_data_manager_lip_red, "lip/fuguhong", "Internal_Makeup_Lips", 0.5f),
                        node(lip + 3, R.string.effect_data_manager_lip_pink, "lip/shaonvfen", "Internal_Makeup_Lips", 0.5f)),
                group(blush, R.string.effect_data_manager_blush,
                        none(blush + 1),
                        node(blush + 2, R.string.effect_data_manager_blush_tipsy, "blush/weixun", "Internal_Makeup_Blusher", 0.5f),
                        node(blush + 3, R.string.effect_data_manager_blush_daily, "blush/richang", "Internal_Makeup_Blusher", 0.5f)));

        // Sticker nodes pass a null key, so node gives them empty key and intensity arrays. Only
        // their path matters.
        group(TYPE_STICKER, R.string.effect_data_manager_sticker,
                none(TYPE_STICKER | 1 << 8),
                node(TYPE_STICKER | 2 << 8, R.string.effect_data_manager_sticker_cat, "zhaocaimao", null, 0f),
                node(TYPE_STICKER | 3 << 8, R.string.effect_data_manager_sticker_rabbit, "tuerduo", null, 0f));

        group(TYPE_FILTER, R.string.effect_data_manager_filter,
                none(TYPE_FILTER | 1 << 8),
                node(TYPE_FILTER | 2 << 8, R.string.effect_data_manager_filter_soft, "Filter_01_38", "", 0.8f),
                node(TYPE_FILTER | 3 << 8, R.string.effect_data_manager_filter_cream, "Filter_02_14", "", 0.8f),
                node(TYPE_FILTER | 4 << 8, R.string.effect_data_manager_filter_oxygen, "Filter_03_20", "", 0.8f));
    }

    private EffectButtonItem node(int id, int title, String path, String key, float intensity) {
        // A null key gives zero-length arrays, so key i still matches intensity i.
        ComposerNode node = key == null
                ? new ComposerNode(path, new String[0], new float[0])
                : new ComposerNode(path, new String[]{key}, new float[]{intensity});
        EffectButtonItem item = new EffectButtonItem(id, 0, title, node);
        items.put(id, item);
        // The clone keeps the stored default apart from the array the item holds, which callers
        // may edit or replace.
        defaults.put(item, node.getIntensityArray().clone());
        return item;
    }

    /**
     * An item with no node: getAvailableItem returns null for it, and it adds no path in
     * generateComposerNodesAndTags.
     */
    private EffectButtonItem none(int id) {
        EffectButtonItem item = new EffectButtonItem(id, 0, R.string.effect_data_manager_none, null);
        items.put(id, item);
        return item;
    }

    /**
     * A group has no node of its own. An empty children list becomes null inside EffectButtonItem.
     */
    private EffectButtonItem group(int id, int title, EffectButtonItem... children) {
        EffectButtonItem item = new EffectButtonItem(id, 0, title, null, children);
        items.put(id, item);
        return item;
    }

    /**
     * The default beauty selection (smooth, whiten, sharp, thin face, big eye), its intensities
     * set back to the defaults. A new set on every call.
     */
    public Set<EffectButtonItem> getDefaultItems() {
        Set<EffectButtonItem> set = new HashSet<>();
        for (int id : new int[]{TYPE_BEAUTY_FACE | 1 << 8, TYPE_BEAUTY_FACE | 2 << 8, TYPE_BEAUTY_FACE | 3 << 8,
                TYPE_BEAUTY_RESHAPE | 1 << 8, TYPE_BEAUTY_RESHAPE | 2 << 8}) {
            EffectButtonItem item = items.get(id);
            // Gives each live node a fresh clone of its default, so the returned items never share
            // an array with the defaults map. All five ids are node items, so getNode and the
            // defaults entry are present.
            item.getNode().setIntensityArray(defaults.get(item).clone());
            set.add(item);
        }
        return set;
    }

    /**
     * The group or item with this id, or null.
     */
    public EffectButtonItem getItem(int id) {
        return items.get(id);
    }

    /**
     * The composer node paths of the selected items, each once, and a tag per path:
     * {paths, tags}.
     */
    public String[][] generateComposerNodesAndTags(Set<EffectButtonItem> selectNodes) {
        // LinkedHashSet drops repeated paths and keeps first-seen order. For example, smooth plus
        // whiten yields the single NODE_BEAUTY path.
        Set<String> paths = new LinkedHashSet<>();
        for (EffectButtonItem item : selectNodes) {
            // Groups, none options and nodes without a path add nothing.
            if (item.getNode() != null && item.getNode().getPath() != null) {
                paths.add(item.getNode().getPath());
            }
        }
        List<String> tags = new ArrayList<>();
        // One tag per distinct path, so the two returned arrays always have equal length.
        for (int i = 0; i < paths.size(); i++) {
            tags.add("");
        }
        return new String[][]{paths.toArray(new String[0]), tags.toArray(new String[0])};
    }
}
