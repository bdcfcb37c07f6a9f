/*
 * Plain holder for one delivery address; isDefault is kept as a string.
 */
package com.telrilor.live.bean;

/**
 * 收货地址
 */
public class LiveAdressBean {

    public String id;
    public String consignee;
    public String phone;
    public String areaName;
    public String detail;
    public String street;
    public String isDefault;

}
