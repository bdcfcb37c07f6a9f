/*
 * Fetches an object registered at an ARouter path. The class argument only fixes the type of the
 * unchecked cast.
 */
package com.telrilor.library.commons.router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Package：com.telrilor.library.commons.router
 * ClassName：ARouterUtils
 * Description：ARouter 的工具类
 */
public class ARouterUtils {


    public static <T> T getService(String path, Class<T> service) {
        return (T) ARouter.getInstance().build(path).navigation();
    }
}
