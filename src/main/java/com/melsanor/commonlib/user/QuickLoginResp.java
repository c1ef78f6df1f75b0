/*
 * Holds the session and profile values parsed from a verified one-tap login, exposed through
 * getters only. Any field missing from the reply stays at null, false or 0.
 */
package com.melsanor.commonlib.user;

/**
 * The session sophon/passport/loginTokenVerify opens for the verified user.
 */
public class QuickLoginResp {

    /**
     * These fields match UserSession.login's parameters except phoneNumber, which this reply does
     * not carry.
     */
    private String sessionId;
    private String sessionKey;
    private String userId;
    private String nickname;
    private String avatarUrl;
    private String userRole;
    private boolean firstBind;
    private String mobile;
    private long questionnaireId;
    private String sku;
    private String skuName;

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserRole() {
        return userRole;
    }

    public boolean isFirstBind() {
        return firstBind;
    }

    public String getMobile() {
        return mobile;
    }

    public long getQuestionnaireId() {
        return questionnaireId;
    }

    public String getSku() {
        return sku;
    }

    public String getSkuName() {
        return skuName;
    }
}
