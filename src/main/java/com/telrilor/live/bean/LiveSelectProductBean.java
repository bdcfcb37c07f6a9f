/*
 * Serializable product entry for live-room selection, carrying prices, ids and a per-role bonus
 * map that Gson fills from upper-case JSON keys. getBonusMap creates an empty map on first access,
 * so callers never receive null. Each bonus getter turns a null amount into "0.00" and stores it.
 * getTstUpMoney sums amounts with BigDecimal according to a VIP level kept in MMKV.
 */
package com.telrilor.live.bean;

import com.google.gson.annotations.SerializedName;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.math.BigDecimal;

public class LiveSelectProductBean implements Serializable {

    public String productPhoto;
    public String anchorBonus;
    public String invitationBonus;
    public String productId;
    public String spuCode;
    private BonusMap bonusMap;
    public String className;
    public String retailPrice;
    public String price;
    public String productName;
    public String id;//商品ID
    public String skuId;//规格ID
    public String title;
    public String mainPicture;

    public BonusMap getBonusMap() {
        // Created lazily, so a product parsed without a bonus map still yields "0.00" for every
        // amount.
        if (bonusMap == null) {
            bonusMap = new BonusMap();
        }
        return bonusMap;
    }

    public void setBonusMap(BonusMap bonusMap) {
        this.bonusMap = bonusMap;
    }

    public static class BonusMap implements Serializable {

        /**
         * Gson fills these private fields from the upper-case JSON keys named in the annotations,
         * not from the Java field names.
         */
        @SerializedName("TST_UP")
        private String tst_up;
        @SerializedName("UNION_ANCHOR")
        private String union_anchor;
        @SerializedName("ANCHOR")
        private String anchor;
        @SerializedName("REFERENCES_A")
        private String references_a;
        @SerializedName("REFERENCES_B")
        private String references_b;
        @SerializedName("MCN")
        private String mcn;
        @SerializedName("REGION")
        private String region;
        @SerializedName("STAR_ANCHOR")
        private String star_anchor;
        @SerializedName("ORIGINATOR")
        private String originator;

        //TST UP主奖励金额
        public String getTstUpMoney() {
            try {
                // The level falls back to "-1" when the key is absent. A null result returns "0",
                // while any exception below returns "0.00".
                String vip = MMKV.defaultMMKV().decodeString("sp_user_info_vip", "-1");
                if (vip == null) {

                    return "0";
                }
                // The getter supplies "0.00" for a missing amount. A non-numeric string throws
                // NumberFormatException, which is caught below.
                BigDecimal tstUpReward = new BigDecimal(getTst_up());
                // Level "2" adds both referral amounts, level "1" adds only the B amount, and any
                // other value, including the "-1" default, returns the TST amount alone. Example:
                // TST "1.50", A "0.30" and B "0.20" give "2.00" at level 2 and "1.70" at level 1.
                if (vip.equals("2")) {
                    //叠加A、B两级推荐奖励
                    BigDecimal referenceAReward = new BigDecimal(getReferences_a());
                    BigDecimal referenceBReward= new BigDecimal(getReferences_b());
                    return tstUpReward.add(referenceAReward).add(referenceBReward).toString();
                } else if (vip.equals("1")) {
                    //叠加B级推荐奖励
                    BigDecimal referenceBReward = new BigDecimal(getReferences_b());
                    return tstUpReward.add(referenceBReward).toString();
                }  else {
                    //仅返回TST UP主奖励
                    return tstUpReward.toString();
                }

            } catch (Exception e) {

                e.printStackTrace();
                return "0.00";
            }
        }

        public String getStar_anchor() {
            if (this.star_anchor == null) {
                this.star_anchor = "0.00";
            }
            return star_anchor;
        }

        public void setStar_anchor(String star_anchor) {
            this.star_anchor = star_anchor;
        }

        public String getOriginator() {
            if (this.originator == null) {
                this.originator = "0.00";
            }
            return originator;
        }

        public void setOriginator(String originator) {
            this.originator = originator;
        }

        /**
         * Storing the default here means later reads, and the BigDecimal parsing in getTstUpMoney,
         * never see null.
         */
        public String getTst_up() {
            if (this.tst_up == null) {
                this.tst_up = "0.00";
            }
            return tst_up;
        }

        public void setTst_up(String tst_up) {
            this.tst_up = tst_up;
        }

        public String getMcn() {
            if (this.mcn == null) {
                this.mcn = "0.00";
            }
            return mcn;
        }

        public void setMcn(String mcn) {
            this.mcn = mcn;
        }

        public String getRegion() {
            if (this.region == null) {
                this.region = "0.00";
            }
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getReferences_b() {
            if (this.references_b == null) {
                this.references_b = "0.00";
            }
            return references_b;
        }

        public void setReferences_b(String references_b) {
            this.references_b = references_b;
        }

        public String getUnion_anchor() {
            if (this.union_anchor == null) {
                this.union_anchor = "0.00";
            }
            return union_anchor;
        }

        public void setUnion_anchor(String union_anchor) {
            this.union_anchor = union_anchor;
        }

        public String getAnchor() {
            if (anchor == null) {
                anchor = "0.00";
            }
            return anchor;
        }

        public void setAnchor(String anchor) {
            this.anchor = anchor;
        }

        public String getReferences_a() {
            if (references_a == null) {
                references_a = "0.00";
            }
            return references_a;
        }

        public void setReferences_a(String references_a) {
            this.references_a = references_a;
        }
    }

}
