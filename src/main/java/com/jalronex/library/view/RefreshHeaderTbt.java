/*
 * Builds its spinner and label in code and updates them as the refresh layout reports state
 * changes through onStateChanged and the end of a refresh through onFinish. showState maps each
 * state to a spinner visibility and a label. The constructor calls showState once, so the label is
 * filled before any callback arrives.
 */
package com.jalronex.library.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telrilor.library.R;

/**
 * Pull-to-refresh header: a spinner and a line of text telling the state (pull / release /
 * refreshing / done). setOffsetY moves the content down, e.g. below a status bar.
 */
public class RefreshHeaderTbt extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressBar;
    private final TextView textView;

    public RefreshHeaderTbt(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and multiplied by density; 60 dp is 180 px at density 3.
        setMinimumHeight((int) (60 * density));
        progressBar = new ProgressBar(context);
        int size = (int) (18 * density);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = (int) (8 * density);
        addView(progressBar, progressParams);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF797A80);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showState(RefreshState.PullDownToRefresh);
    }

    /** Moves the spinner and text down by offsetY px. */
    public void setOffsetY(int offsetY) {
        // Only the top padding changes; the other sides keep their values.
        setPadding(getPaddingLeft(), offsetY, getPaddingRight(), getPaddingBottom());
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        showState(newState);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        textView.setText(success ? R.string.lib_refresh_finish : R.string.lib_refresh_failed);
        // The returned 300 is the delay in milliseconds the refresh layout waits before closing
        // the header, so the result text stays visible that long.
        return 300;
    }

    private void showState(RefreshState state) {
        switch (state) {
            case Refreshing:
                progressBar.setVisibility(VISIBLE);
                textView.setText(R.string.lib_refresh_refreshing);
                break;
            case ReleaseToRefresh:
                progressBar.setVisibility(GONE);
                textView.setText(R.string.lib_refresh_release);
                break;
            // The label is left alone here, so the text set by onFinish stays visible.
            case RefreshFinish:
                progressBar.setVisibility(GONE);
                break;
            // PullDownToRefresh and every state not listed above, such as None, show the pull
            // text.
            default:
                progressBar.setVisibility(GONE);
                textView.setText(R.string.lib_refresh_pull);
                break;
        }
    }
}
