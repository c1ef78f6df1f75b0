// Stand-in for JiGuang one-tap login (cn.jiguang.verifysdk) in this app's build, not the real
// library: how the login page looks, built with JVerifyUIConfig.Builder. Sizes and offsets are dp,
// offsets counted up from the bottom edge. The page of this stand-in draws no logo and no privacy
// checkbox of its own (agreement is taken as given), and its nav bar is always transparent.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Every setter writes straight into the one config instance that build() returns, so repeated
 * build() calls on a Builder share that object and later setter calls also change configs that
 * were already built.
 */
public class JVerifyUIConfig {

    public String navReturnImgPath;
    public int navReturnBtnWidth = 24, navReturnBtnHeight = 24;
    public boolean navReturnBtnHidden;
    public int numberColor = 0xFF333333, numberSize = 18, numberFieldOffsetBottomY = 220;
    public boolean numberTextBold;
    public int sloganTextSize = 12, sloganTextColor = 0xFF999999, sloganBottomOffsetY = 200;
    public String logBtnImgPath, logBtnText = "本机号码一键登录";
    public int logBtnTextColor = 0xFFFFFFFF, logBtnTextSize = 16, logBtnWidth = 280, logBtnHeight = 44,
            logBtnBottomOffsetY = 140;
    public boolean privacyWithBookTitleMark, privacyTextCenterGravity;
    public int privacyBaseColor = 0xFF999999, privacyTextSize = 12, privacyOffsetY = 30, privacyTextWidth = 280;
    public String privacyTextStart = "登录即同意", privacyTextEnd = "";
    public final List<CustomView> customViews = new ArrayList<>();

    /** A view added to the page; a click on it goes to callback, then closes the page if finishFlag. */
    public static class CustomView {
        public final View view;
        public final boolean finishFlag;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    public static class Builder {
        private final JVerifyUIConfig c = new JVerifyUIConfig();

        public Builder setNavTransparent(boolean transparent) {
            return this;
        }

        public Builder setNavReturnImgPath(String drawableName) {
            c.navReturnImgPath = drawableName;
            return this;
        }

        public Builder setNavReturnBtnWidth(int width) {
            c.navReturnBtnWidth = width;
            return this;
        }

        public Builder setNavReturnBtnHeight(int height) {
            c.navReturnBtnHeight = height;
            return this;
        }

        public Builder setNavReturnBtnHidden(boolean hidden) {
            c.navReturnBtnHidden = hidden;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            c.customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public Builder setNumberColor(int color) {
            c.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            c.numberSize = size;
            return this;
        }

        public Builder setNumberTextBold(boolean bold) {
            c.numberTextBold = bold;
            return this;
        }

        public Builder setNumberFieldOffsetBottomY(int offset) {
            c.numberFieldOffsetBottomY = offset;
            return this;
        }

        public Builder setSloganTextSize(int size) {
            c.sloganTextSize = size;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            c.sloganTextColor = color;
            return this;
        }

        public Builder setSloganBottomOffsetY(int offset) {
            c.sloganBottomOffsetY = offset;
            return this;
        }

        public Builder setLogBtnImgPath(String drawableName) {
            c.logBtnImgPath = drawableName;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            c.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            c.logBtnTextSize = size;
            return this;
        }

        public Builder setLogBtnText(String text) {
            c.logBtnText = text;
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            c.logBtnWidth = width;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            c.logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnBottomOffsetY(int offset) {
            c.logBtnBottomOffsetY = offset;
            return this;
        }

        public Builder setPrivacyState(boolean agreed) {
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            return this;
        }

        /** Wrap the terms' name in 《》. */
        public Builder setPrivacyWithBookTitleMark(boolean mark) {
            c.privacyWithBookTitleMark = mark;
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            c.privacyTextCenterGravity = center;
            return this;
        }

        /**
         * clauseColor is dropped here, so the terms' name gets no colour of its own, unlike
         * JiGuang's SDK, where clauseColor colours the clause text.
         */
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            c.privacyBaseColor = baseColor;
            return this;
        }

        /** Text before and after the terms' name in the privacy line. */
        public Builder setPrivacyText(String start, String end) {
            c.privacyTextStart = start;
            c.privacyTextEnd = end;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            c.privacyTextSize = size;
            return this;
        }

        public Builder setPrivacyOffsetY(int offset) {
            c.privacyOffsetY = offset;
            return this;
        }

        public Builder setPrivacyTextWidth(int width) {
            c.privacyTextWidth = width;
            return this;
        }

        public JVerifyUIConfig build() {
            return c;
        }
    }
}
