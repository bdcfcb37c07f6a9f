/*
 * Wraps an AMap location client so that each location fix reaches the rest of the app as a plain
 * MapLocation. The constructor sets up options, creates the client with the application context
 * and registers this object as the client's callback. Each fix is copied field by field into a new
 * MapLocation. When isUpdate is set, the copy goes to GlobalLocation first, and then to the
 * optional listener.
 */
package com.telrilor.library.helper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telrilor.library.commons.bean.address.GlobalLocation;
import com.telrilor.library.utils.LogUtilsLib;
import com.telrilor.library.utils.Utils;

public class LocationManager implements AMapLocationListener {


    /**
     * Receives each converted fix; while null, only GlobalLocation can be updated.
     */
    private LocationListener listener = null;


    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Starts true, so by default every fix also overwrites the shared GlobalLocation.
     */
    private boolean isUpdate = true;


    public LocationManager() {

        //初始化定位
        mLocationOption = new AMapLocationClientOption();
        // Asks the client for the latest available fix when it locates once.
        mLocationOption.setOnceLocationLatest(true);

        //初始化定位
        try {
            // The constructor can throw; the exception is only printed, and mLocationClient then
            // stays null.
            mLocationClient = new AMapLocationClient(Utils.getApp());
        } catch (Exception e) {

            e.printStackTrace();
        }
        //设置定位回调监听
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(this);
        }

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Any exception, including one from a null aMapLocation, is caught here, so that fix
        // reaches neither GlobalLocation nor the listener.
        try {
            LogUtilsLib.d("onLocationChanged", "aMapLocation :" + aMapLocation);
            MapLocation mapLocation = new MapLocation();
            mapLocation.province = aMapLocation.getProvince();
            mapLocation.city = aMapLocation.getCity();
            mapLocation.district = aMapLocation.getDistrict();
            mapLocation.lan = aMapLocation.getLatitude();
            mapLocation.lon = aMapLocation.getLongitude();
            mapLocation.address = aMapLocation.getAddress();
            mapLocation.adCode = aMapLocation.getAdCode();
            mapLocation.aoiName = aMapLocation.getAoiName();
            mapLocation.cityCode = aMapLocation.getCityCode();

            if (isUpdate) {
                GlobalLocation.INSTANCE.updateLocation(true, mapLocation);
            }
            // Runs after the global update, so the listener sees GlobalLocation already holding
            // this fix.
            if (listener != null) {
                listener.onLocationChanged(mapLocation);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    /**
     * map 定位 信息
     */
    public static class MapLocation {
        public String province;//province
        public String city;//city
        public String district;//district
        public String address;//address

        public String adCode;//adcode
        public String aoiName;//aoiName
        public String cityCode;//cityCode

        public double lan;//纬度
        public double lon;//经度

        @Override
        public String toString() {
            return "MapLocation{" +
                    "province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", district='" + district + '\'' +
                    ", address='" + address + '\'' +
                    ", adCode='" + adCode + '\'' +
                    ", aoiName='" + aoiName + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", lan=" + lan +
                    ", lon=" + lon +
                    '}';
        }
    }

    public interface LocationListener {

        void onLocationChanged(LocationManager.MapLocation mapLocation);

    }

}
