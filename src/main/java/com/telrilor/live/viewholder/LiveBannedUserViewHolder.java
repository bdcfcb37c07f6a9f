/*
 * Holds the views of one row in the banned-user list, looked up once by id when the holder is
 * made, so binding code can fill in the avatar and name and attach a handler to removell.
 */
package com.telrilor.live.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrilor.live.R;

/**
 * 禁言用户列表的一行：头像、昵称、解除禁言
 */
public class LiveBannedUserViewHolder extends RecyclerView.ViewHolder {
    public ImageView userImage;
    public TextView userText;
    public View removell;

    public LiveBannedUserViewHolder(View itemView) {
        super(itemView);
        userImage = itemView.findViewById(R.id.live_banned_user_view_holder_image);
        userText = itemView.findViewById(R.id.live_banned_user_view_holder_name);
        removell = itemView.findViewById(R.id.live_banned_user_view_holder_remove);
    }
}
