/*
 * Bottom-anchored chat input dialog that turns typed text into a chat room text message and hands
 * it to the SendMessage callback. The constructor stores the room, membership flag and
 * comma-separated sensitive words. onCreate wires the text field, send button and keyboard DONE
 * action to actionDone, and onStart sizes the window each time the dialog is shown. actionDone
 * dismisses without sending for empty or blocked text; otherwise it builds the message with a
 * remote extension, sends it and clears the field. dismiss is overridden so the soft keyboard is
 * hidden whenever the dialog closes.
 */
package com.telrilor.live.dailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telrilor.live.R;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.tencent.mmkv.MMKV;
import com.jalronex.library.utils.Tip;

import java.util.HashMap;
import java.util.Map;

public class LiveInputDialog extends Dialog {

    private EditText mInput;
    private TextView sendText;
    private String inputWord = "";
    private InputMethodManager mInputMethodManager;
    private SendMessage sendMessage;
    private String roomId;
    private String userName;
    private Activity context;
    private String isMember;
    private String sensitiveWords;




    public LiveInputDialog(Activity context, SendMessage sendMessage, String roomId, String name, String isMember, String sensitiveWords) {
        super(context, R.style.customDialog);
        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.context = context;
        this.sendMessage = sendMessage;
        this.roomId = roomId;
        this.userName = name;
        this.isMember = isMember;
        this.sensitiveWords = sensitiveWords;
    }

    /**
     * Stretches the window to the display width, pins it to the bottom with no dimming and a
     * transparent background, so only the layout's own views show over the screen.
     */
    private void setWindow() {
        Window dialogWindow = getWindow();
        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d);
        dialogWindow.setLayout(d.widthPixels, getWindow().getAttributes().height);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The keyboard is requested visible on focus. ADJUST_RESIZE keeps this window above the
        // keyboard.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setWindow();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_input_dialog);
        this.mInput = findViewById(R.id.edit);
        this.sendText = findViewById(R.id.send_text);

        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tip appears only when the text is exactly 30 characters long, so it fires
                // each time the length lands on 30 rather than on every change past it.
                if(mInput.getText().toString().length() == 30){
                    Tip.show(R.string.string_live_enter_works_most);
                }
            }
        });

        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    actionDone();
                    return true;
                }
                return false;
            }
        });

        // Focus is taken and the keyboard forced open 200 ms after this is posted, not at once
        // inside onCreate.
        mInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInput.requestFocus();
                mInputMethodManager.showSoftInput(mInput, InputMethodManager.SHOW_FORCED);
            }
        }, 200);

        // The cursor is put after the preloaded text so typing continues at its end.
        if (inputWord != null) {
            mInput.setText(inputWord);
            mInput.setSelection(inputWord.length());
        }

        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDone();
            }
        });

    }



    private void actionDone() {

        if (TextUtils.isEmpty(mInput.getText().toString())) {
            dismiss();
            return;
        }
        // Each comma-separated entry is matched as a plain substring. With "ab,cd", the text
        // "xcdx" is blocked: the tip is shown and the dialog closes with the text still in the
        // field.
        if(!TextUtils.isEmpty(sensitiveWords)){
            String[] split = sensitiveWords.split(",");
            for(int i=0;i<split.length;i++){
                if(mInput.getText().toString().contains(split[i])){
                    Tip.show(R.string.string_live_comment_sensitive_edit_again);
                    dismiss();
                    return;
                }
            }
        }
        ChatRoomMessage chatRoomMessage;
        chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, mInput.getText().toString());
        // The extension carries a message type of "0", the nickname stored under the MMKV key
        // "nickName" and the membership flag passed to the constructor.
        Map<String, Object> extension = new HashMap<>();
        extension.put("type", "0");
        extension.put("name", MMKV.defaultMMKV().decodeString("nickName"));
        extension.put("members", isMember);
        chatRoomMessage.setRemoteExtension(extension);

        sendMessage.sendmessage(chatRoomMessage);
        mInput.setText("");
        dismiss();
    }

    @Override
    public void dismiss() {
        // The keyboard is closed through the input field's window token, before the dialog itself
        // goes away.
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * Only takes effect if called before onCreate, which is where inputWord is copied into the
     * field.
     */
    public void setEditContent(String content){
        this.inputWord = content;
    }

    /**
     * Implemented by the caller, which does the actual sending of the finished ChatRoomMessage.
     */
    public interface SendMessage{
        void sendmessage(ChatRoomMessage chatRoomMessage);
    }
}
