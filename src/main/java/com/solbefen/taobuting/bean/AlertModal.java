package com.solbefen.taobuting.bean;

/**
 * A pop-up the H5 page asks the app to show ("presentPopView"): optional title, text, picture and
 * up to two buttons. Shown by chat.DialogUtils.showWebViewDialog.
 */
public class AlertModal {
    /** Click.onClick index: the left (cancel) button or the close action. */
    public static final int CLICK_LEFT = 0;
    /** Click.onClick index: the right (confirm) button. */
    public static final int CLICK_RIGHT = 1;
    /** Click.onClick index: the picture. */
    public static final int CLICK_IMAGE = 2;

    private String title;
    private String content;
    private String contentImage;
    private String leftButton;
    private String rightButton;
    // false keeps the dialog open when tapped outside or on back
    private Boolean cancelable;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentImage() {
        return contentImage;
    }

    public String getLeftButton() {
        return leftButton;
    }

    public String getRightButton() {
        return rightButton;
    }

    public Boolean getCancelable() {
        return cancelable;
    }

    /** Tap on one part of the pop-up; index is CLICK_LEFT, CLICK_RIGHT or CLICK_IMAGE. */
    public interface Click {
        void onClick(int index);
    }

    public interface BtnClick {
        void onClick();
    }
}
