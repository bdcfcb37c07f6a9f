/*
 * Page of selectable products, holding a total and two lists, records and rows.
 */
package com.telrilor.live.bean;

import java.util.List;

public class LiveSelectProductsBean {

    public String total;
    public List<LiveSelectProductBean> records;
    public List<LiveSelectProductBean> rows;
}
