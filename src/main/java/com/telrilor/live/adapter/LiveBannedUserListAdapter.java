/*
 * Lists the muted users of a live room in a RecyclerView and lets the host lift a mute. Each row
 * shows a name and a rounded avatar. Tapping the row's remove control sends a request through a
 * presenter, which is built in the constructor with this adapter as its view. When the presenter
 * reports back through setRemoveBannedUser, a success code "0" removes the matching uid from the
 * shared list, notifies the removal and rewrites the total in the given TextView. Every other view
 * callback is empty.
 */
package com.telrilor.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrilor.library.commons.bean.base.BaseResponse;
import com.telrilor.library.utils.DensityUtils;
import com.telrilor.library.utils.ToastLibUtils;
import com.telrilor.live.R;
import com.telrilor.live.bean.LiveRoomBannedUser;
import com.telrilor.live.bean.LiveRoomBean;
import com.telrilor.live.bean.LiveRoomProductBean;
import com.telrilor.live.presenter.LivingCameraPresenterImp;
import com.telrilor.live.presenter.view.ILivingCameraView;
import com.telrilor.live.utils.CornerTransform;
import com.telrilor.live.viewholder.LiveBannedUserViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 直播间禁言用户列表适配器
 */
@Deprecated
public class LiveBannedUserListAdapter extends RecyclerView.Adapter<LiveBannedUserViewHolder> implements ILivingCameraView {
    private Context mContext;
    private List<LiveRoomBannedUser> liveRoomBannedUsers = new ArrayList<>();//数据源
    private String liveRoomNum;//直播间编号
    private String anchorNum;//主播编号
    private LivingCameraPresenterImp presenterImp;
    private TextView totalUserTv;
    private RequestOptions options;//图片加载配置

    public LiveBannedUserListAdapter(Context context, List<LiveRoomBannedUser> liveRoomBannedUsers, String liveRoomNum, String anchorNum, TextView totalUserTv) {
        mContext = context;
        // The caller's list is stored by reference, so removals made after a successful unmute
        // change that same list.
        this.liveRoomBannedUsers = liveRoomBannedUsers;
        // The presenter gets this adapter as its view, so the unmute response comes back through
        // setRemoveBannedUser below.
        presenterImp = new LivingCameraPresenterImp(context, this);
        this.liveRoomNum = liveRoomNum;
        this.anchorNum = anchorNum;
        this.totalUserTv = totalUserTv;
    }

    @Override
    public LiveBannedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters on the row's root are not applied against
        // the RecyclerView.
        View inflate = View.inflate(mContext, R.layout.live_banned_user_item, null);
        return new LiveBannedUserViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(LiveBannedUserViewHolder holder, int position) {
        LiveRoomBannedUser bannedUser = liveRoomBannedUsers.get(position);
        holder.userText.setText(bannedUser.name);
        Glide.with(mContext).load(bannedUser.pic).apply(getRequestOptions()).into(holder.userImage);
        // The listener is set again on every bind and captures the user bound at this position.
        holder.removell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushLiveCameraProduct(bannedUser);
            }
        });
    }

    /**
     * 发起网络请求解除禁言
     */
    void pushLiveCameraProduct(LiveRoomBannedUser bannedUser) {
        // The uid sent here is what the success handler later looks up in the list, using the
        // response data.
        presenterImp.removeBannedUser(anchorNum, bannedUser.uid, liveRoomNum);
    }


    /**
     * 移除成功，从列表中删除对应用户
     */
    private void pushLiveBannedSuccess(String uid) {
        // Positions are counted while iterating so the removed index can be passed to
        // notifyItemRemoved. Only the first matching uid is removed, and an unknown uid changes
        // nothing. Example: with users a, b and c, uid b removes index 1.
        Iterator<LiveRoomBannedUser> iterator = liveRoomBannedUsers.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            if (iterator.next().uid.equals(uid)) {
                iterator.remove();
                notifyItemRemoved(i);
                break;
            }
            i++;
        }
    }

    @Override
    public int getItemCount() {
        return liveRoomBannedUsers.size();
    }


    /**
     * 获取图片属性集合（图片圆角，占位图，错误图）
     */
    public RequestOptions getRequestOptions() {
        CornerTransform cornerTransform = new CornerTransform(mContext, DensityUtils.dip2px(8));
        cornerTransform.setNeedCorner(true, false, true, false);
        // The options are built once and cached, so the rounded-corner transform from the first
        // call is reused on every later bind. Glide shows the error drawable when a load fails and
        // the fallback drawable when the image address is null.
        if (options == null) {
            options = new RequestOptions()
                    .disallowHardwareConfig()
                    .transform(cornerTransform)
                    .error(com.telrilor.library.R.drawable.user_icon)
                    .fallback(com.telrilor.library.R.drawable.lib_replactimage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return options;
    }


    /**
     * Callbacks of the view interface that this list does not use are left empty.
     */
    @Override
    public void setLiveCameraInfo(LiveRoomBean info) {

    }

    @Override
    public void setLiveCameraStart(boolean f) {

    }

    @Override
    public void setLiveCameraClose(int i) {

    }

    @Override
    public void setStopLiveStream(int code) {

    }

    @Override
    public void setRecoveryLiveStream(int code) {

    }

    @Override
    public void setLiveRoomBannedUsers(List<LiveRoomBannedUser> bannedUsers) {

    }

    @Override
    public void setlikeNum(String countNum) {

    }

    @Override
    public void setBannedUser(BaseResponse result) {

    }

    @Override
    public void setRemoveBannedUser(BaseResponse<String> result) {
        try {
            // Code "0" means success, and data then carries the uid to drop from the list.
            if ("0".equals(result.code)) {
                pushLiveBannedSuccess(result.data);
                ToastLibUtils.showLong("移除成功");
                // Counted after the removal, so three muted users become "共2个禁言".
                totalUserTv.setText(String.format("共%s个禁言", liveRoomBannedUsers.size()));
            } else {
                ToastLibUtils.showLong("移除失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetStart(String method, String url) {

    }

    @Override
    public void onNetFinish(String method, String url) {

    }

    @Override
    public void onNetError(String method, String code) {

    }

    @Override
    public void setLiveProuctList(LiveRoomProductBean liveRoomProductBean) {

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is only reused for
        // the same position. onCreateViewHolder ignores the type.
        return position;
    }
}
