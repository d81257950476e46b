package com.netease.yunxin.nertc.model;

/**
 * Stand-in for the NERTC call kit's ProfileManager (not served): holds the signed-in IM account id
 * the call kit uses. Only the members the app calls.
 */
public final class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();
    private String imAccId;

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public String getImAccId() {
        return imAccId;
    }

    public void setImAccId(String imAccId) {
        this.imAccId = imAccId;
    }
}
