package com.telrilor.live.beauty;

/**
 * 美颜面板的一项：分组（有 children）或可生效的节点（有 node）
 */
public class EffectButtonItem extends ButtonItem {
    private int id;
    private ComposerNode node;
    private EffectButtonItem[] children;
    // Not saved with the selection (Gson skips transient fields).
    private transient boolean selected;
    private transient EffectButtonItem selectChild;

    public EffectButtonItem(int id, int icon, int title, ComposerNode node, EffectButtonItem... children) {
        super(icon, title);
        this.id = id;
        this.node = node;
        this.children = children == null || children.length == 0 ? null : children;
    }

    public int getId() {
        return id;
    }

    public ComposerNode getNode() {
        return node;
    }

    /**
     * The node's intensities, or null for an item without node.
     */
    public float[] getIntensityArray() {
        return node == null ? null : node.getIntensityArray();
    }

    public EffectButtonItem[] getChildren() {
        return children;
    }

    /**
     * The item whose intensity the bar adjusts: this item if it has a node, otherwise the child
     * last chosen in this group; null when there is none.
     */
    public EffectButtonItem getAvailableItem() {
        if (node != null) {
            return this;
        }
        return selectChild == null ? null : selectChild.getAvailableItem();
    }

    public void setSelectChild(EffectButtonItem selectChild) {
        this.selectChild = selectChild;
    }

    /**
     * Intensities of the available item, or null.
     */
    public float[] getValidIntensity() {
        EffectButtonItem item = getAvailableItem();
        return item == null ? null : item.getIntensityArray();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Items are the same when their ids are, so a selection restored from JSON matches the items
     * of EffectDataManager.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof EffectButtonItem && ((EffectButtonItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
