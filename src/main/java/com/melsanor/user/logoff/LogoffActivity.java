package com.melsanor.user.logoff;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.user.R;

/**
 * Account log-off page (Flutter nav_to_logoff): what log-off deletes, and the customer-service
 * QR code through which it is requested.
 */
public class LogoffActivity extends BaseHeadActivity {

    @Override
    public String getHeadTitle() {
        return "注销帐号";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff;
    }
}
