// Stand-in for XPopup's core.BasePopupView: a popup that is a FrameLayout laid over the activity's
// content view. show() puts it into the view tree, inflates getImplLayoutId() into popupImplView and
// runs the hooks (onCreate on first show, then onShow); dismiss() takes it out again (beforeDismiss,
// onDismiss, onDestroy). Its own Lifecycle follows the same steps. Outside touches and the back key
// dismiss it unless the builder said otherwise. No animations.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Adds the popup as a full-size child of android.R.id.content and then drives its hooks and
 * Lifecycle by hand. Here isViewMode, popupAnimation and moveUpToKeyboard are set but never read:
 * nothing animates, and the popup does not move up above the keyboard as XPopup's does.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo;
    protected View popupImplView;

    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private boolean created;
    private boolean shown;
    private LifecycleOwner host;
    private boolean outsideDown;

    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    };

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleBack();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    /** Sets where popupImplView goes inside the popup; each kind of popup places it its own way. */
    protected void applyPopupLayout(FrameLayout.LayoutParams lp) {
        lp.gravity = android.view.Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Returns true when the popup handled the back key itself. */
    protected boolean onBackPressed() {
        return false;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public boolean isShow() {
        return shown;
    }

    public boolean isDismiss() {
        return !shown;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (shown) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        Activity activity = findActivity(getContext());
        if (activity == null && popupInfo.context != null) {
            activity = findActivity(popupInfo.context);
        }
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // hasBlurBg only dims the screen with the same translucent black as hasShadowBg, where
        // XPopup blurs the content behind the popup.
        setBackgroundColor(popupInfo.hasShadowBg || popupInfo.hasBlurBg ? 0x80000000 : Color.TRANSPARENT);
        if (popupImplView == null && getImplLayoutId() != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) popupImplView.getLayoutParams();
            if (getPopupWidth() > 0) {
                lp.width = getPopupWidth();
            } else if (getMaxWidth() > 0 && lp.width > getMaxWidth()) {
                lp.width = getMaxWidth();
            }
            addView(popupImplView, lp);
        }
        if (popupImplView != null) {
            applyPopupLayout((FrameLayout.LayoutParams) popupImplView.getLayoutParams());
        }
        shown = true;
        if (!created) {
            created = true;
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (activity instanceof LifecycleOwner) {
            host = (LifecycleOwner) activity;
            host.getLifecycle().addObserver(hostObserver);
        }
        requestFocus();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!shown) {
            return;
        }
        beforeDismiss();
        shown = false;
        backCallback.remove();
        if (host != null) {
            host.getLifecycle().removeObserver(hostObserver);
            host = null;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // A popup shown again starts a new life: onCreate runs again on the same popupImplView.
        created = false;
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    private void handleBack() {
        if (!onBackPressed() && popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (shown && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                handleBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect rect = new Rect();
        if (popupImplView != null) {
            popupImplView.getHitRect(rect);
        }
        boolean outside = !rect.contains((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                outsideDown = outside;
                if (outside && popupInfo.isClickThrough) {
                    if (popupInfo.isDismissOnTouchOutside) {
                        dismiss();
                    }
                    return false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (outside && outsideDown && popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
                return true;
            default:
                return true;
        }
    }

    private void openSoftInput() {
        EditText editText = findEditText(this);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
