package com.telrilor.live.beauty;

/**
 * 美颜面板里一个按钮的图标和标题（均为资源 id）
 */
public class ButtonItem {
    protected int icon;
    protected int title;

    public ButtonItem() {
    }

    public ButtonItem(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }

    /**
     * Drawable resource id, 0 for none.
     */
    public int getIcon() {
        return icon;
    }

    /**
     * String resource id.
     */
    public int getTitle() {
        return title;
    }
}
