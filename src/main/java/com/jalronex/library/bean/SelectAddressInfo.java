/*
 * Two plain holders: the outer object carries one AddressDTO under the key address, and AddressDTO
 * carries the chosen address as five strings. Each string has a getter and a setter, with no
 * checks or defaults.
 */
package com.jalronex.library.bean;

/**
 * Address picked on the H5 address list, e.g. {"address":{"id":"1","consigneeName":"..","mobile":"..",
 * "location":"province,city,district","address":".."}}.
 */
public class SelectAddressInfo {

    /**
     * Stays null until it is set or filled from input, and getAddress returns it as is, so callers
     * must check it before reading its fields.
     */
    private AddressDTO address;

    public AddressDTO getAddress() {
        return address;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public static class AddressDTO {
        private String id;
        private String consigneeName;
        private String mobile;
        /**
         * Holds province, city and district as one comma-separated string, which this class never
         * splits.
         */
        private String location;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
