/*
 * Renders chat-room messages in a RecyclerView, one line each: a coloured sender name followed by
 * the message text, with a badge image in front when the remote extension's "members" entry is
 * "1". The sender name comes from the stored nickname when the message's attach string equals the
 * stored uid. Otherwise it comes from the extension's "name" entry, and failing that a fixed
 * default is used. When the adapter is built with isAnchor true and a uid is stored, long-pressing
 * another sender's line hands their account and name to the listener given through
 * setLongClickListener. ChooseColor picks the name colour from the row position.
 */
package com.telrilor.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrilor.library.view.dialog.SheetDialog;
import com.telrilor.live.R;
import com.telrilor.live.viewholder.LiveChatViewHolder;
import com.telrilor.live.widget.LiveCenterAlignImageSpan;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天评论列表
 */
public class LiveChatListAdapter extends RecyclerView.Adapter<LiveChatViewHolder> {
    //数据源
    private List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();
    private Context mContext;
    private List<String> colorList = new ArrayList<>();
    /**
     * Four name colours. ChooseColor only returns indices 0 to 3, so it stays within this array.
     */
    private String[] colors = {"#74DFFF", "#F27C9C", "#FFC766", "#88FDB3"};
    private boolean isAnchor = false;
    private SheetDialog sheetDialog;
    /**
     * Read once when the adapter is created, so a uid stored later is not seen by this instance.
     */
    private String mUid = MMKV.defaultMMKV().decodeString("uid");

    public LiveChatListAdapter(Context context, List<ChatRoomMessage> chatRoomMessages) {
        mContext = context;
        this.chatRoomMessages = chatRoomMessages;
    }

    public LiveChatListAdapter(Context context, List<ChatRoomMessage> chatRoomMessages, boolean isAnchor) {
        mContext = context;
        this.chatRoomMessages = chatRoomMessages;
        this.isAnchor = isAnchor;
    }

    @Override
    public LiveChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_chat_comment_list_item, parent, false);
        return new LiveChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveChatViewHolder holder, int position) {
        ChatRoomMessage chatRoomMessage = chatRoomMessages.get(position);
        // Holders are recycled, so the listener is cleared first. Otherwise a row could keep the
        // long-press action of a message bound to it earlier.
        holder.itemView.setOnLongClickListener(null);
        String name = "一个大帅哥";
        // With no stored uid, no message is treated as the user's own and no long-press is
        // attached.
        if (mUid != null && !TextUtils.isEmpty(mUid)) {
            // Own messages take the locally stored nickname and get no long-press action.
            if (chatRoomMessage.getAttachStr() != null && mUid.equals(chatRoomMessage.getAttachStr())) {
                name = MMKV.defaultMMKV().decodeString("nickName");
            } else {
                if (chatRoomMessage.getRemoteExtension() != null && chatRoomMessage.getRemoteExtension().size() != 0 && chatRoomMessage.getRemoteExtension().get("name") != null) {
                    name = (String) chatRoomMessage.getRemoteExtension().get("name");
                }
                if (isAnchor) {
                    // Copied to a local variable because the anonymous listener below can only
                    // capture effectively final variables.
                    String finalName = name;
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (longClickListener != null) {
                                longClickListener.onClick(chatRoomMessage.getFromAccount(), finalName);
                            }
                            return false;
                        }
                    });
                }
            }
        } else {
            if (chatRoomMessage.getRemoteExtension() != null && chatRoomMessage.getRemoteExtension().size() != 0 && chatRoomMessage.getRemoteExtension().get("name") != null) {
                name = (String) chatRoomMessage.getRemoteExtension().get("name");
            }
        }


        SpannableString spannableString;
        if (chatRoomMessage.getRemoteExtension() != null) {
            if (chatRoomMessage.getRemoteExtension().get("members") != null && "1".equals(chatRoomMessage.getRemoteExtension().get("members").toString())) {
                // The leading "1" is a placeholder character that the image span covers. Example:
                // name "Amy" and content "hi" give "1 Amy  hi"; the image spans index 0 to 1 and
                // the colour spans 1 to 5, covering " Amy".
                String tempText = "1 " + name + "  " + chatRoomMessage.getContent();
                spannableString = new SpannableString(tempText);
                Drawable d = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    d = mContext.getDrawable(R.drawable.live_tag_black_gold_members);
                }
                // An image span draws within the drawable's bounds, so they are set here to its
                // minimum width and height.
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                LiveCenterAlignImageSpan imageSpan = new LiveCenterAlignImageSpan(d);
                spannableString.setSpan(imageSpan, 0, 1, 1);

                //根据position设置颜色样式
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colors[ChooseColor(position + 1)])), 1, name.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // Example: name "Amy" and content "hi" give "Amy  hi", and the colour spans 0 to
                // 4, covering "Amy ".
                String tempText = name + "  " + chatRoomMessage.getContent();
                spannableString = new SpannableString(tempText);

                //根据position设置颜色样式
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colors[ChooseColor(position + 1)])), 0, name.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        } else {
            // Same layout as the non-member case, used when the message has no remote extension
            // map at all.
            String tempText = name + "  " + chatRoomMessage.getContent();
            spannableString = new SpannableString(tempText);

            //根据position设置颜色样式
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colors[ChooseColor(position + 1)])), 0, name.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.tvComment.setText(spannableString);
    }

    /**
     * Tests divisibility by 4, then 3, then 2, so the first match wins and any other number gives
     * 0. Positions 0 to 7 become numbers 1 to 8 and map to indices 0, 1, 2, 3, 0, 2, 0, 3. The
     * number 12 gives 3 because 4 is tested before 3.
     */
    public int ChooseColor(int number) {
        if (number % 4 == 0) {
            return 3;
        } else if (number % 3 == 0) {
            return 2;
        } else if (number % 2 == 0) {
            return 1;
        } else if (number % 1 == 0) {
            return 0;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return chatRoomMessages.size();
    }


    /**
     * Only read by the long-press handlers, which are attached only for anchor adapters.
     */
    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    private LongClickListener longClickListener;

    public interface LongClickListener {
        void onClick(String userNumber, String name);
    }
}
