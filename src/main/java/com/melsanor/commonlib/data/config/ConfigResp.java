package com.melsanor.commonlib.data.config;

import java.util.List;

/**
 * The app configuration (sophon/app/config/getConfig): the login page's banner pictures.
 */
public class ConfigResp {

    private List<String> loginPicList;

    public List<String> getLoginPicList() {
        return loginPicList;
    }
}
