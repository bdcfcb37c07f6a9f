/*
 * Fetches the TstServiceIProvider registered at the TstServiceImpl route and asks it for an image
 * resource URL by name.
 */
package com.telrilor.library.commons.router;

import com.telrilor.library.commons.constants.ARoutePath;
import com.telrilor.library.commons.service.TstServiceIProvider;

/**
 * 提供各个module 的ServiceProvider
 */
public class ServiceProvider {
    public static String resourceImgUrl(String imgName) {
        return ARouterUtils.getService(ARoutePath.App.TstServiceImpl, TstServiceIProvider.class)
                .resourceImgUrl(imgName);
    }
}
