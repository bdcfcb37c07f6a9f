/*
 * Lays out a text either collapsed to two lines with a trailing expand word, or in full with a
 * collapse word, and routes taps on either part to a ClickListener. setCurrentText, setExpand and
 * width changes all call render. render measures with a StaticLayout built from this view's paint
 * and line spacing, so the line count matches what is drawn. The view never flips expand itself:
 * onSpecialTextClick receives the current state, and only setExpand changes it.
 */
package com.jalronex.library.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.telrilor.library.R;

/**
 * Text that shows at most two lines followed by "展开"; expanded it shows everything followed by
 * "收起". A click on that word calls onSpecialTextClick, a click on the text onContentTextClick.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 2;
    private static final String ELLIPSIS = "…";

    private String currentText = "";
    private boolean expand;
    private ClickListener clickListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight hides
        // the background of a pressed span.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public String getCurrentText() {
        return currentText;
    }

    public void setCurrentText(String text) {
        // Null is stored as an empty string, so render and lineCount never see null.
        currentText = text == null ? "" : text;
        render();
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        render();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Posted so that render runs after the current layout pass, when getWidth returns the
            // new width.
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // Not laid out yet: onSizeChanged renders again.
            setText(content(currentText));
            return;
        }
        // Text that fits in two lines is shown plain, with no expand or collapse word, whatever
        // expand says.
        if (lineCount(currentText, width) <= COLLAPSED_LINES) {
            setText(content(currentText));
            return;
        }
        if (expand) {
            SpannableStringBuilder text = content(currentText);
            text.append(" ");
            appendSpecial(text, getContext().getString(R.string.lib_text_collapse));
            setText(text);
            return;
        }
        String special = getContext().getString(R.string.lib_text_expand);
        int end = currentText.length();
        // Drops one character at a time until the cut text, the ellipsis, a space and the expand
        // word fit in two lines; each try builds a new layout. If nothing fits, end reaches 0 and
        // only the ellipsis and the word remain.
        while (end > 0 && lineCount(currentText.substring(0, end) + ELLIPSIS + " " + special, width) > COLLAPSED_LINES) {
            end--;
        }
        SpannableStringBuilder text = content(currentText.substring(0, end) + ELLIPSIS);
        text.append(" ");
        appendSpecial(text, special);
        setText(text);
    }

    private int lineCount(String text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineCount();
    }

    private SpannableStringBuilder content(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The content span covers the whole text, including the ellipsis in the collapsed
                // form.
                if (clickListener != null) clickListener.onContentTextClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the normal text colour, without underline.
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private void appendSpecial(SpannableStringBuilder builder, String special) {
        int start = builder.length();
        builder.append(special);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // expand is read at tap time, so the listener gets the state shown at that moment.
                if (clickListener != null) clickListener.onSpecialTextClick(expand);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The word is drawn in a fixed red, whatever the view's text colour.
                ds.setColor(Color.parseColor("#FF3B30"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface ClickListener {
        void onContentTextClick();

        void onSpecialTextClick(boolean currentExpand);
    }
}
