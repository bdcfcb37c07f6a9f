/*
 * ARouter destination paths grouped by module. MappingPath maps app-scheme pages to several of
 * them, and ARouterUtils looks service providers up by them.
 */
package com.telrilor.library.commons.constants;

/**
 * Package：com.telrilor.library.commons.constants
 * ClassName：ARoutePath
 */
public class ARoutePath {

    public static class login {

        public static final String LoginActivity = "/login/LoginActivity";

    }

    public static class App {
        public static final String LiveServiceImpl = "/app/LiveServiceImpl";
        public static final String IMChatServiceImpl = "/app/IMChatServiceImpl";
        public static final String LiveSelectActivity = "/app/LiveSelectActivity";
        /**
         * Sits under the /share group although it is declared in App. JumpUtils and
         * ServiceProvider fetch TstServiceIProvider through it.
         */
        public static final String TstServiceImpl = "/share/TstServiceImpl";
        public static final String SkuDetailActivity = "/app/SkuDetailActivity";

    }

    public static class live {
        public static final String LiveActivity = "/live/LiveActivity";
        public static final String LiveCameraActivity = "/live/LiveCameraActivity";
    }
}
