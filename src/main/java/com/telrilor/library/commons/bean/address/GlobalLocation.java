/*
 * Keeps one process-wide location state: the last accepted location fix, a region code and an area
 * label, with the code and label also saved through PreferencesUtils. getAdCode prefers a
 * user-selected code, then the located code, then a built-in default, and reads preferences lazily
 * while the in-memory copies are empty. updateLocation is the only writer of the fix. The
 * district, address, city, province and coordinate getters return empty strings until it accepts
 * one.
 */
package com.telrilor.library.commons.bean.address;

import android.text.TextUtils;

import com.telrilor.library.commons.constants.Constants;
import com.telrilor.library.commons.constants.SPConstants;
import com.telrilor.library.helper.LocationManager;
import com.telrilor.library.utils.PreferencesUtils;
import com.telrilor.library.utils.RegexUtils;

/**
 * 地址
 */
public enum GlobalLocation {
    INSTANCE;
    private LocationManager.MapLocation location = null;
    private String area = "";
    private String Select_adCode = "";
    /**
     * Region code, empty until read from preferences or set by an accepted location; getAdCode
     * falls back to the default code meanwhile.
     */
    private String adCode = "";//没有加载之前就是按上海。

    /**
     * 选择的地图id
     *
     * @return 选择的地图id
     */
    public String getSelectADCode() {
        if (TextUtils.isEmpty(Select_adCode)) {
            // Only a non-empty value is kept as a cache. While it stays empty, each call reads
            // preferences again, so a code saved later is still seen.
            Select_adCode = PreferencesUtils.getString(SPConstants.lib_2.Select_adCode);
        }
        return Select_adCode;
    }

    /**
     * 更新区域显示
     *
     * @param areaname 区域名称
     */
    public void upateArea(String areaname) {
        // Null or empty names are ignored, leaving the previous area in memory and in preferences.
        if (TextUtils.isEmpty(areaname)) {
            return;
        }
        this.area = areaname;
        PreferencesUtils.putString(SPConstants.lib_2.Area, area);

    }

    /**
     * 获取地图id，优先使用选择的id,其次定位id
     *
     * @return 地图id
     */
    public String getAdCode() {

        String selectADCode = getSelectADCode();
        if (!TextUtils.isEmpty(selectADCode)) {
            return selectADCode;
        } else {
            // Example: with no selected code, an empty field and no saved adCode, the result is
            // adCode_Shangehai. The default is not stored in the field, so the next call checks
            // preferences again.
            if (TextUtils.isEmpty(adCode)) {
                adCode = PreferencesUtils.getString(SPConstants.lib_2.adCode);
            }
            return TextUtils.isEmpty(adCode) ? Constants.library.adCode_Shangehai : adCode;
        }
    }

    public String getDistrict() {
        if (location == null) {
            return "";
        } else {
            return location.district;
        }
    }


    public String getAddress() {
        if (location == null) {
            return "";
        } else {
            return location.address;
        }
    }

    public String getCity() {
        if (location == null) {
            return "";
        } else {
            return location.city;
        }
    }

    public String getProvince() {
        if (location == null) {
            return "";
        } else {
            return location.province;
        }
    }

    /**
     * 纬度
     *
     * @return 纬度
     */
    public String getLan() {
        // Concatenating with an empty string turns the numeric field into text.
        return location != null ? "" + location.lan : "";
    }

    /**
     * 经度
     *
     * @return 经度
     */
    public String getLon() {
        return location != null ? "" + location.lon : "";
    }

    /**
     * 定位地址
     *
     * @param location 定位结果
     */
    public void updateLocation(LocationManager.MapLocation location) {
        if (location == null) {
            return;
        }
        try {
            // A fix whose adCode fails RegexUtils.isNumber is dropped whole, and location, adCode
            // and area all keep their old values.
            if (RegexUtils.isNumber(location.adCode)) {
                this.location = location;
                adCode = location.adCode;
                PreferencesUtils.putString(SPConstants.lib_2.adCode, location.adCode);
                // The area label is the first non-empty value of aoiName, district and city. If
                // all three are empty, the old area stays.
                if (!TextUtils.isEmpty(location.aoiName)) {
                    INSTANCE.upateArea(location.aoiName);
                } else if (!TextUtils.isEmpty(location.district)) {
                    INSTANCE.upateArea(location.district);
                } else if (!TextUtils.isEmpty(location.city)) {
                    INSTANCE.upateArea(location.city);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and steps already done, such as storing the
            // fix, are not undone.
            e.printStackTrace();
        }
    }


    public void updateLocation(boolean result, LocationManager.MapLocation location) {
        updateLocation(location);
    }


    public LocationManager.MapLocation getLocation() {
        return location;
    }
}
