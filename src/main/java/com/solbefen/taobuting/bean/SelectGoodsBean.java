/*
 * Goods search page model. It holds a list of products, each a mutable holder of id, picture,
 * name, price and three bonus values. All values are stored as text exactly as set, with no
 * validation in the setters, so formatting and parsing are up to the caller.
 */
package com.solbefen.taobuting.bean;

import java.util.List;

/**
 * Goods search page: { products: [ProductsDTO] }; prices are shown as "¥" + value.
 */
public class SelectGoodsBean {
    /**
     * products is null until set, or when the source has no list, so check it before iterating.
     */
    private List<ProductsDTO> products;

    public List<ProductsDTO> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsDTO> products) {
        this.products = products;
    }

    public static class ProductsDTO {
        private String id;
        private String mainPicture;
        private String name;
        private String retailPrice;
        /**
         * The three bonus fields are independent strings; nothing here ties them to retailPrice or
         * to each other.
         */
        private String anchorBonus;
        private String invitationBonus;
        private String unionAnchorBonus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMainPicture() {
            return mainPicture;
        }

        public void setMainPicture(String mainPicture) {
            this.mainPicture = mainPicture;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getAnchorBonus() {
            return anchorBonus;
        }

        public void setAnchorBonus(String anchorBonus) {
            this.anchorBonus = anchorBonus;
        }

        public String getInvitationBonus() {
            return invitationBonus;
        }

        public void setInvitationBonus(String invitationBonus) {
            this.invitationBonus = invitationBonus;
        }

        public String getUnionAnchorBonus() {
            return unionAnchorBonus;
        }

        public void setUnionAnchorBonus(String unionAnchorBonus) {
            this.unionAnchorBonus = unionAnchorBonus;
        }
    }
}
