package com.melsanor.commonlib.user;

/**
 * Body of sophon/passport/loginTokenVerify: the one-tap login token and the client that sends it.
 */
public class QuickLoginReq {

    private String clientVersion;
    private String clientSystem;
    private String clientModel;
    private String loginToken;

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setClientSystem(String clientSystem) {
        this.clientSystem = clientSystem;
    }

    public void setClientModel(String clientModel) {
        this.clientModel = clientModel;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
}
