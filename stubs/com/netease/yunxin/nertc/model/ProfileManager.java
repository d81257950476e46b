/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served; its native device and
 * renderer service cannot run on the JVM): only the members the app calls, no call is ever placed.
 */
package com.netease.yunxin.nertc.model;

public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();
    private String imAccId;

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public void setImAccId(String imAccId) {
        this.imAccId = imAccId;
    }

    public String getImAccId() {
        return imAccId;
    }
}
