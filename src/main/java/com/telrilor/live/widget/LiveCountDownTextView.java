package com.telrilor.live.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telrilor.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 倒计时文字：按秒倒数，显示为 "01天02时03分04秒" 或纯秒数
 */
public class LiveCountDownTextView extends AppCompatTextView {

    public interface OnCountDownTickListener {
        /**
         * @param seconds seconds left
         * @param time    the text that would be shown, formatted as set by setShowFormatTime
         */
        void onTick(long seconds, String time, LiveCountDownTextView textView);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private static final String[] UNITS = {"天", "时", "分", "秒"};

    private int beforeIndex = 0;
    private boolean countDownClickable = false;
    private boolean isShowComplete = false;
    private boolean showFormatTime = true;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    private CountDownTimer timer;
    private long startSeconds;
    private final List<int[]> timeIndexes = new ArrayList<>();

    public LiveCountDownTextView(Context context) {
        super(context);
    }

    public LiveCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * First unit shown: 0 天, 1 时, 2 分, 3 秒. Larger units are folded into it, e.g. with 1 a
     * time of one day and two hours shows as "26时00分00秒".
     */
    public LiveCountDownTextView setBeforeIndex(int beforeIndex) {
        this.beforeIndex = Math.max(0, Math.min(UNITS.length - 1, beforeIndex));
        return this;
    }

    /**
     * Whether a click after the countdown has finished starts it again from the same length.
     */
    public LiveCountDownTextView setCountDownClickable(boolean clickable) {
        this.countDownClickable = clickable;
        return this;
    }

    /**
     * Whether "完成" is shown when the countdown ends (before the finish listener runs).
     */
    public LiveCountDownTextView setIsShowComplete(boolean isShowComplete) {
        this.isShowComplete = isShowComplete;
        return this;
    }

    /**
     * true shows days/hours/minutes/seconds with units, false only the seconds left.
     */
    public LiveCountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    /**
     * Called every second instead of setting the text; the listener sets the text itself.
     */
    public LiveCountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        this.tickListener = listener;
        return this;
    }

    public LiveCountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    /**
     * The {start, end} character ranges of the numbers in the last formatted time.
     */
    public List<int[]> getTimeIndexes() {
        return timeIndexes;
    }

    /**
     * Counts down from seconds to 0, replacing a countdown already running.
     */
    public void startCountDown(long seconds) {
        cancel();
        startSeconds = seconds;
        setOnClickListener(null);
        setClickable(false);
        if (seconds <= 0) {
            finish();
            return;
        }
        showTime(seconds);
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                timer = null;
                showTime(0);
                finish();
            }
        };
        timer.start();
    }

    private void showTime(long seconds) {
        String time = format(seconds);
        if (tickListener != null) {
            tickListener.onTick(seconds, time, this);
        } else {
            setText(time);
        }
    }

    private void finish() {
        if (isShowComplete) {
            setText(R.string.live_count_down_text_view_complete);
        }
        if (countDownClickable && startSeconds > 0) {
            setOnClickListener(v -> startCountDown(startSeconds));
        }
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    private String format(long seconds) {
        timeIndexes.clear();
        if (!showFormatTime) {
            String time = String.valueOf(seconds);
            timeIndexes.add(new int[]{0, time.length()});
            return time;
        }
        long[] values = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
        long[] divisors = {86400, 3600, 60, 1};
        StringBuilder builder = new StringBuilder();
        for (int i = beforeIndex; i < UNITS.length; i++) {
            long value = i == beforeIndex ? seconds / divisors[i] : values[i];
            int start = builder.length();
            builder.append(value < 10 ? "0" + value : String.valueOf(value));
            timeIndexes.add(new int[]{start, builder.length()});
            builder.append(UNITS[i]);
        }
        return builder.toString();
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
