package com.netease.yunxin.nertc.model;

/**
 * Stand-in for the NERTC call kit's UserModel (not served): the peer a call is placed to. Only the
 * members the app calls.
 */
public class UserModel implements java.io.Serializable {
    public String imAccid;
    public String nickname;
    public String avatar;
}
