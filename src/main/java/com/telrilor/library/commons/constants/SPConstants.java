/*
 * Preference key names. GlobalLocation reads and writes Area, adCode and Select_adCode under them
 * through PreferencesUtils.
 */
package com.telrilor.library.commons.constants;

/**
 * 保存到sharedpreferences里面的东西definition
 */

public class SPConstants {

    public static class lib_2 {
        public static final String DeviceId = "DeviceId";
        public static final String Area = "Area";
        /**
         * 各种id号
         */
        //用户定位的
        public static final String adCode = "adCode";
        //用户主动选择的。如果有会覆盖上面的
        public static final String Select_adCode = "selectadCode";
    }


}
