/*
 * Keeps the comment TextView of one live-room chat row, found once by id so that each bind only
 * sets its text.
 */
package com.telrilor.live.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrilor.live.R;

/**
 * 直播间聊天列表的一条评论
 */
public class LiveChatViewHolder extends RecyclerView.ViewHolder {
    public TextView tvComment;

    public LiveChatViewHolder(View itemView) {
        super(itemView);
        tvComment = itemView.findViewById(R.id.live_chat_view_holder_comment);
    }
}
