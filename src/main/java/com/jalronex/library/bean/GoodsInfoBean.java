/*
 * Carries one goods item plus its BonusMap of per-role amounts, all kept as decimal strings.
 * BonusMap getters replace a null amount with "0.0" and store it, and getBonusMap creates an empty
 * map on first use, so callers get no null at either level. getPrice1 and getPrice2 read the
 * user's level from the default MMKV instance under the same key as Const.user.infoVip and sum
 * selected amounts with BigDecimal. They return "0.0" for other levels or when any amount fails to
 * parse.
 */
package com.jalronex.library.bean;

import com.google.gson.annotations.SerializedName;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsInfoBean {

    private String id;
    private String title;
    private String categoryName;
    private String mainPicture;
    private String retailPrice;
    private BonusMap bonusMap;
    public boolean hasPush = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * Lazily creates an empty map and keeps it in the field, so setters called on the returned
     * object change this bean; with an empty map every amount getter gives "0.0".
     */
    public BonusMap getBonusMap() {
        if(bonusMap==null){
            bonusMap =new BonusMap();
        }
        return bonusMap;
    }

    public void setBonusMap(BonusMap bonusMap) {
        this.bonusMap = bonusMap;
    }

    public static class BonusMap implements Serializable {
        /**
         * Gson binds these fields to the upper-case JSON keys named in each annotation, not to the
         * field names.
         */
        @SerializedName("ANCHOR")
        private String anchor;
        @SerializedName("STAR_ANCHOR")
        private String star_anchor;
        @SerializedName("ORIGINATOR")
        private String originator;
        @SerializedName("TST_UP")
        private String tst_up;
        @SerializedName("MCN")
        private String mcn;
        @SerializedName("REGION")
        private String region;
        @SerializedName("UNION_ANCHOR")
        private String union_anchor;
        @SerializedName("REFERENCES_A")
        private String references_a;
        @SerializedName("REFERENCES_B")
        private String references_b;

       /**
        * Level "2" returns references_a plus references_b, and level "1" returns references_a
        * alone. Any other level keeps "0.0", including the "-1" default when nothing is stored.
        * Example: a "1.5" and b "0.25" give "1.75" at level 2 and "1.5" at level 1.
        */
       public String getPrice1(){
            String price = "0.0", vipLevel;
            try {
                vipLevel = MMKV.defaultMMKV().decodeString("sp_user_info_vip", "-1");
                if(null!=vipLevel){
                    if (vipLevel.equals("2")) {
                        BigDecimal referenceA = new BigDecimal(getReferences_a());
                        BigDecimal referenceB = new BigDecimal(getReferences_b());
                        price =  referenceA.add(referenceB).toString();
                    } else if(vipLevel.equals("1")) {
                        BigDecimal referenceA = new BigDecimal(getReferences_a());
                        price = referenceA.toString();
                    }
                }

            }catch (Exception ex){
                // A non-numeric amount makes the BigDecimal constructor throw
                // NumberFormatException, which lands here, so bad data shows as "0.0" instead of
                // reaching the caller.
                ex.printStackTrace();
                return "0.0";
            }
            return price;
        }

        /**
         * Adds tst_up to the level's share: level "2" sums tst_up, references_a and references_b,
         * and level "1" sums tst_up and references_b but not references_a. Other levels keep
         * "0.0". Example: tst_up "2", a "1.5" and b "0.25" give "3.75" at level 2 and "2.25" at
         * level 1.
         */
        public String getPrice2(){
            String price = "0.0", vipLevel;
            try {
                vipLevel = MMKV.defaultMMKV().decodeString("sp_user_info_vip", "-1");
                // Parsed before the level is checked, so an unparsable tst_up yields "0.0" at
                // every level.
                BigDecimal tstUp = new BigDecimal(getTst_up());
                if (null != vipLevel) {
                    if (vipLevel.equals("2")) {
                        BigDecimal referenceA = new BigDecimal(getReferences_a());
                        BigDecimal referenceB = new BigDecimal(getReferences_b());
                        price = tstUp.add(referenceA).add(referenceB).toString();
                    } else if(vipLevel.equals("1")) {
                        price = tstUp.add(new BigDecimal(getReferences_b())).toString();
                    }
                }

            }catch (Exception ex){
                ex.printStackTrace();
                return "0.0";
            }
            return price;
        }
        /**
         * Each amount getter writes "0.0" into a null field before returning it, so the first read
         * mutates the object and the price sums get a value instead of null.
         */
        public String getStar_anchor() {
            if(null==star_anchor){
                star_anchor="0.0";
            }
            return star_anchor;
        }

        public void setStar_anchor(String star_anchor) {
            this.star_anchor = star_anchor;
        }

        public String getOriginator() {
            if(null==originator){
                originator="0.0";
            }
            return originator;
        }

        public void setOriginator(String originator) {
            this.originator = originator;
        }

        public String getTst_up() {
            if(null==tst_up){
                tst_up="0.0";
            }
            return tst_up;
        }

        public void setTst_up(String tst_up) {
            this.tst_up = tst_up;
        }

        public String getMcn() {
            if(null==mcn){
                mcn="0.0";
            }
            return mcn;
        }

        public void setMcn(String mcn) {
            this.mcn = mcn;
        }

        public String getRegion() {
            if(null==region){
                region="0.0";
            }
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getReferences_b() {
            if(null==references_b){
                references_b="0.0";
            }
            return references_b;
        }

        public void setReferences_b(String references_b) {
            this.references_b = references_b;
        }

        public String getUnion_anchor() {
            if(null==union_anchor){
                union_anchor="0.0";
            }
            return union_anchor;
        }

        public void setUnion_anchor(String union_anchor) {
            this.union_anchor = union_anchor;
        }

        public String getAnchor() {
            if(null==anchor){
                anchor="0.0";
            }
            return anchor;
        }

        public void setAnchor(String anchor) {
            this.anchor = anchor;
        }

        public String getReferences_a() {
            if(null==references_a){
                references_a="0.0";
            }
            return references_a;
        }

        public void setReferences_a(String references_a) {
            this.references_a = references_a;
        }
    }
}
