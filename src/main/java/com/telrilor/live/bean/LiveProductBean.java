/*
 * Serializable product row for a live room; prices, the top flag and the sort order all arrive as
 * strings, with three separate price fields.
 */
package com.telrilor.live.bean;

import java.io.Serializable;

public class LiveProductBean implements Serializable {

    public String productId;
    public String isTop;
    public String price;
    public String price1;
    public String price2;
    public String productHref;
    public String productPhoto;
    public String number;
    public String productName;
    public String sort;
}
