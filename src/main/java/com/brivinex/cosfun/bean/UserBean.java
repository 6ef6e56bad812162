package com.brivinex.cosfun.bean;

/**
 * The logged-in user as the login calls return it; for the verification-code calls status 1 means
 * the code was sent.
 */
public class UserBean {

    private int status;
    private String token;
    /**
     * The snake-case names are the JSON keys themselves; renaming a field breaks Gson's mapping
     * for it.
     */
    private int profile_id;
    private String mobile;
    private int is_new_user;

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public int getProfile_id() {
        return profile_id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIs_new_user() {
        return is_new_user;
    }
}
