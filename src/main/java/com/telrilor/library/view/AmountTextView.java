/*
 * Displays monetary amounts by trimming trailing decimal zeros from any plain String set as text
 * and, when the decimals_split attribute is on, shrinking the currency sign and the fractional
 * part by a relative size ratio; other CharSequence types pass through unchanged.
 */
package com.telrilor.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telrilor.library.R;

public class AmountTextView extends AppCompatTextView {

    private boolean decimalsSplit;
    /**
     * Ratio passed to RelativeSizeSpan, read from decimals_split_size and defaulting to 0.6.
     */
    private float decimalsSplitSize;

    public AmountTextView(Context context) {
        this(context,null);
    }

    public AmountTextView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AmountTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    void initView(Context context, @Nullable AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmountTextView);
        decimalsSplit = typedArray.getBoolean(R.styleable.AmountTextView_decimals_split, false);
        decimalsSplitSize = typedArray.getFloat(R.styleable.AmountTextView_decimals_split_size, 0.6f);
        typedArray.recycle();
        CharSequence currentText = getText();
        // Text set from XML inside the super constructor goes through setText before decimalsSplit
        // is read, so it gets only trimmed; re-setting it here applies the size spans.
        if (decimalsSplit && currentText instanceof String) {
            setText(currentText);
        }
    }

    // Always uses the bundled amount font, whatever typeface is passed in
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "amount_font.otf"));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only String input is reformatted, so an already styled Spanned keeps its own spans.
        if(text instanceof String){
            if(decimalsSplit){
                super.setText(changFloatSize((String) text,decimalsSplitSize),type);
            } else {
                super.setText(strs((String) text),type);
            }
        } else {
            super.setText(text, type);
        }
    }

    /**
     * Example with ratio 0.6: "¥12.50" trims to "¥12.5", then "¥" (0–1) and ".5" (3–5) are drawn
     * at 60% size.
     */
    public SpannableString changFloatSize(String str, float ratio) {
        str = strs(str);
        SpannableString spannableString = new SpannableString(str);
        if (str.contains("¥")) {
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(ratio);
            // Only the first "¥" is shrunk; 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(relativeSizeSpan, str.indexOf("¥"), str.indexOf("¥") + 1, 33);
        }
        if (str.contains(".")) {
            RelativeSizeSpan relativeSizeSpan1 = new RelativeSizeSpan(ratio);
            spannableString.setSpan(relativeSizeSpan1, str.indexOf("."), str.length(), 33);
        }
        return spannableString;
    }

    // Strips trailing zeros after the decimal point, and the point itself if nothing is left
    private String strs(String str) {
        String tempStr = str;
        // Requires a point after the first character, so "100" keeps its zeros and ".50" is left
        // as is.
        if (tempStr.indexOf(".") > 0) {
            // "12.00" becomes "12." here and "12" after the next line.
            tempStr = tempStr.replaceAll("0+?$", "");
            tempStr = tempStr.replaceAll("[.]$", "");
        }
        return tempStr;
    }
}
