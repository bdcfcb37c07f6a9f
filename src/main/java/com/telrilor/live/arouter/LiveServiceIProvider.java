/*
 * ARouter provider interface through which other modules obtain the live module's short-video list
 * fragments.
 */
package com.telrilor.live.arouter;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 直播模块对外提供服务的接口
 */
public interface LiveServiceIProvider extends IProvider {
    /**
     * 获取主播短视频列表视图
     */
    Fragment getAnchorInfoShortVideoListFragment(String liveRole);
    Fragment getShortVideoUserLikeListFragment();
}
