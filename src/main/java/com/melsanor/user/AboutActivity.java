/*
 * Shows the about page inside the shared header layout. The header takes the about title, and once
 * the content view exists, the version text is filled in from the app's installed version name
 * through a format string.
 */
package com.melsanor.user;

import android.view.View;
import android.widget.TextView;

import com.melsanor.commonlib.base.BaseHeadActivity;

import unnamed.AppUtil;

/**
 * About page (Flutter nav_to_about): the app's icon, name and version.
 */
public class AboutActivity extends BaseHeadActivity {

    @Override
    public String getHeadTitle() {
        return getString(R.string.about_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onContentCreated(View view) {
        super.onContentCreated(view);
        TextView version = view.findViewById(R.id.about_version);
        version.setText(getString(R.string.app_version_name, AppUtil.getVersionName(this)));
    }
}
