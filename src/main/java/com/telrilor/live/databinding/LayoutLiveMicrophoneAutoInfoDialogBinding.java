/*
 * Holds seven views of the layout_live_microphone_auto_info_dialog layout, one list and six text
 * views, and creates instances by inflating that layout or by wrapping an existing view of it.
 * Each factory reaches ViewDataBinding.inflateInternal or bind with this layout's id, the
 * component-free ones first filling in DataBindingUtil's default; the object they return is a
 * subclass that supplies the seven views.
 */
package com.telrilor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.R;

public abstract class LayoutLiveMicrophoneAutoInfoDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView txtDate;
    @NonNull
    public final android.widget.TextView txtEventNum;
    @NonNull
    public final android.widget.TextView txtListNum;
    @NonNull
    public final android.widget.TextView txtStart;
    @NonNull
    public final android.widget.TextView txtTime;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Parameters follow field order: recyclerView, then txtDate, txtEventNum, txtListNum,
     * txtStart, txtTime and txtTitle. Six share the TextView type, so a caller that swaps two
     * compiles and runs yet leaves fields pointing at the wrong views.
     */
    protected LayoutLiveMicrophoneAutoInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView txtDate
        , android.widget.TextView txtEventNum
        , android.widget.TextView txtListNum
        , android.widget.TextView txtStart
        , android.widget.TextView txtTime
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.txtDate = txtDate;
        this.txtEventNum = txtEventNum;
        this.txtListNum = txtListNum;
        this.txtStart = txtStart;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static LayoutLiveMicrophoneAutoInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneAutoInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLiveMicrophoneAutoInfoDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_auto_info_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLiveMicrophoneAutoInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLiveMicrophoneAutoInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, leaving placement to the caller.
        return ViewDataBinding.<LayoutLiveMicrophoneAutoInfoDialogBinding>inflateInternal(inflater, R.layout.layout_live_microphone_auto_info_dialog, null, false, component);
    }

    public static LayoutLiveMicrophoneAutoInfoDialogBinding bind(@NonNull View view) {
        // Default-component shortcut for wrapping an already inflated view of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveMicrophoneAutoInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLiveMicrophoneAutoInfoDialogBinding)bind(component, view, R.layout.layout_live_microphone_auto_info_dialog);
    }
}
