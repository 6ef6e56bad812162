/*
 * Carries the user's saved delivery address as one outer object around one ReceiveAddress. Its
 * fields have getters only, so nothing in this code changes them once they are read in.
 */
package com.brivinex.cosfun.bean;

/**
 * The user's delivery address; receiveAddress is null when none is saved yet.
 */
public class ProfileAdressBean {

    private ReceiveAddress receiveAddress;

    /**
     * Callers must null-check this result before reading any ReceiveAddress field.
     */
    public ReceiveAddress getReceiveAddress() {
        return receiveAddress;
    }

    public static class ReceiveAddress {

        private long id;
        private String userName;
        private String mobilePhone;
        private String region;
        private String address;

        public long getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }
    }
}
