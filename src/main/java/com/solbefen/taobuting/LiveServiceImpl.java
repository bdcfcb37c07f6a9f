/*
 * Hands fragments to other modules through an ARouter provider registered at
 * "/app/LiveServiceImpl". Callers look the provider up by that path and ask it for an anchor's
 * short-video list or the liked short-video list. init does nothing, so the provider holds no
 * state, and each call builds a new fragment.
 */
package com.solbefen.taobuting;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrilor.live.arouter.LiveServiceIProvider;
import com.solbefen.taobuting.ui.anchor_info.LiveAnchorShortVideoListFragment;
import com.solbefen.taobuting.ui.anchor_info.ShortVideoUserLikeListFragment;

/**
 * @Description 在这里实现跨组启动
 */
@Route(path = "/app/LiveServiceImpl")
public class LiveServiceImpl implements LiveServiceIProvider {

    @Override
    public void init(Context context) {

    }


    //组件间跨组启动Fragment
    @Override
    public Fragment getAnchorInfoShortVideoListFragment(String anchorNum) {
        Fragment fragment = new LiveAnchorShortVideoListFragment();
        Bundle bundle = new Bundle();
        // The anchor number travels in the fragment arguments under the key "uid", not under a key
        // named after the anchor.
        bundle.putString("uid", anchorNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment getShortVideoUserLikeListFragment() {
        return new ShortVideoUserLikeListFragment();
    }
}
