/*
 * Builds a code-entry field that shows one character per box: an EditText receives keystrokes
 * while a row of inflated item views displays them. Each text change is moved out of the EditText
 * into the codes list and written into the next empty box, and the delete key empties the last
 * filled box. After each placed character the registered OnInputListener gets onInput, or
 * onSuccess with the joined code once every box is filled. Box count, size, spacing and text style
 * are read from XML attributes once, at construction.
 */
package com.jalronex.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrilor.library.R;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeView extends RelativeLayout {
    private final Context context;
    private LinearLayout ll_content;
    private EditText et_code;
    /**
     * One single-character string per filled box, in entry order, so codes.size() is also the
     * index of the next empty box.
     */
    private final List<String> codes = new ArrayList<>();
    private int textColor, codeNumber;
    private float textSize, itemWidth, itemHeight, itemMarginH;
    private OnInputListener onInputListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadView(attrs);
    }

    private void loadView(AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_verification_code, this);
        ll_content = view.findViewById(R.id.ll_code_content);
        et_code = view.findViewById(R.id.et_code);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.verification_code);
        // getDimension returns pixels, which is why initView later sets the text size with
        // COMPLEX_UNIT_PX; without the attribute there are 6 boxes.
        textColor = typedArray.getColor(R.styleable.verification_code_verification_code_text_color, getResources().getColor(R.color.color_101012));
        codeNumber = typedArray.getInt(R.styleable.verification_code_verification_code_number, 6);
        textSize = typedArray.getDimension(R.styleable.verification_code_verification_code_text_size, getResources().getDimension(R.dimen.sp_18));

        itemWidth = typedArray.getDimension(R.styleable.verification_code_verification_code_item_width, getResources().getDimension(R.dimen.dp_44));
        itemHeight = typedArray.getDimension(R.styleable.verification_code_verification_code_item_height, getResources().getDimension(R.dimen.dp_44));
        itemMarginH = typedArray.getDimension(R.styleable.verification_code_verification_code_item_margin_h, getResources().getDimension(R.dimen.dp_6));
        typedArray.recycle();

        initEvent();
        initView();
    }


    /**
     * Adds codeNumber item views to ll_content, each with the same size and the same left and
     * right margin, so the gap between two boxes is twice itemMarginH.
     */
    private void initView() {
        for (int i = 0; i < codeNumber; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (itemWidth), (int) (itemHeight));
            layoutParams.leftMargin = (int) (itemMarginH);
            layoutParams.rightMargin = (int) (itemMarginH);
            @SuppressLint("InflateParams") View codeItem = LayoutInflater.from(context).inflate(R.layout.layout_verifation_code_item, null);
            TextView tv_code1 = codeItem.findViewById(R.id.tv_code);
            tv_code1.setTextColor(textColor);
            tv_code1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            ll_content.addView(codeItem, layoutParams);
        }
    }

    private void initEvent() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the EditText fires this watcher again; that nested call carries no text
                // and is skipped by this length check.
                if (s != null && s.length() > 0) {
                    et_code.setText("");
                    // Accepts the input only if it fits the empty boxes. With 6 boxes and 4
                    // filled, the limit is 6 - 4 + 1 = 3, so two characters are placed and a
                    // three-character paste is dropped entirely.
                    if (s.toString().length() < codeNumber - codes.size() + 1 && codes.size() < codeNumber) {
                        String currNumber = s.toString();
                        if (currNumber.length() == 1) {
                            codes.add(currNumber);
                            showCode(currNumber);
                        } else {
                            // A multi-character paste is split into single characters, each
                            // filling its own box and triggering its own callback.
                            for (int i = 0; i < currNumber.length(); i++) {
                                String c = currNumber.charAt(i) + "";
                                codes.add(c);
                                showCode(c);
                            }
                        }
                    }
                }
            }
        });

        et_code.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (codes.size() > 0) {
                    // The box is emptied before the list shrinks because its index comes from the
                    // current list size.
                    removeCode(codes.size() - 1);
                    codes.remove(codes.size() - 1);
                    return true;
                }
            }
            // Returning false when no code is stored, or for any other key, leaves the event to
            // the EditText's default handling.
            return false;
        });
    }

    /**
     * Must run after the character is added to codes: the target box is the last filled index.
     * Each item view is cast as a LinearLayout whose first child is the TextView.
     */
    private void showCode(String s) {
        LinearLayout linearLayout = (LinearLayout) ll_content.getChildAt(codes.size() - 1);
        TextView textView = (TextView) linearLayout.getChildAt(0);
        textView.setText(s);
        callBack();
    }

    private void removeCode(int index) {
        LinearLayout linearLayout = (LinearLayout) ll_content.getChildAt(index);
        TextView textView = (TextView) linearLayout.getChildAt(0);
        textView.setText("");
    }


    /**
     * Reports completion only when the list size equals codeNumber exactly; partial input reports
     * onInput instead.
     */
    private void callBack() {
        if (onInputListener == null) {
            return;
        }

        if (codes.size() == codeNumber) {
            onInputListener.onSuccess(getPhoneCode());
        } else {
            onInputListener.onInput();
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Joins the stored characters in order, for example "1", "2", "3" gives "123"; it returns an
     * empty string when nothing is entered.
     */
    public String getPhoneCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String code : codes) {
            stringBuilder.append(code);
        }
        return stringBuilder.toString();
    }

    /**
     * 请求焦点
     */
    public void focus() {
        if (et_code != null) {
            et_code.setFocusable(true);
            et_code.setFocusableInTouchMode(true);
            et_code.requestFocus();
            showKeyboard(et_code);
        }
    }

    /**
     * Resets only the display and the stored characters; no listener callback is fired.
     */
    public void clear() {
        if (et_code != null) {
            et_code.setFocusable(true);
            et_code.setFocusableInTouchMode(true);
            et_code.requestFocus();
            showKeyboard(et_code);
            et_code.setText("");
            // Empties boxes 0 to codes.size() - 1 before the list is cleared, because the loop
            // bound depends on the list.
            for (int i = 0; i < codes.size(); i++) {
                removeCode(i);
            }
            codes.clear();
        }
    }

    /**
     * Asks the input method to show the keyboard for this EditText, then also calls
     * toggleSoftInput with SHOW_FORCED.
     */
    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * onInput follows each character that leaves boxes empty; onSuccess receives the full code
     * when the last box is filled.
     */
    public interface OnInputListener {
        void onSuccess(String code);

        void onInput();
    }
}
