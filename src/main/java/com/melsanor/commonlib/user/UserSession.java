/*
 * Keeps one process-wide copy of the logged-in user's identity, order number and paid flag in
 * memory, and mirrors each change into the private "user_session" preferences. Writes reach
 * storage only after init has set prefs; before that, login, logout and the setters change memory
 * alone. login and logout rewrite the fields, save them, then call every registered listener with
 * the new state, while the single-field setters save without notifying. Being logged in means only
 * that sessionId is non-empty.
 */
package com.melsanor.commonlib.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's session, kept in SharedPreferences so that it survives a restart. It can be
 * used before init (then it holds nothing until init loads the stored session).
 */
public class UserSession {

    private static final String PREFS = "user_session";
    private static final UserSession INSTANCE = new UserSession();

    /**
     * Stays null until init runs; save checks it, so changes made before init are never written.
     */
    private SharedPreferences prefs;
    /**
     * Listeners are only ever added, and each one hears every later login and logout.
     */
    private final List<OnLoginStateChangeListener> listeners = new ArrayList<>();

    private String sessionId;
    private String sessionKey;
    private String userId;
    private String nickname;
    private String avatarUrl;
    private String userRole;
    private boolean firstBind;
    private String mobile;
    private String phoneNumber;
    private long questionnaireId;
    private String sku;
    private String skuName;
    private String orderNumber;
    private boolean isPaid;

    public interface OnLoginStateChangeListener {
        void onLoginStateChange(boolean isLogin);
    }

    public static UserSession get() {
        return INSTANCE;
    }

    /**
     * Reads every key, with a default of null, false or 0 for keys never written. Calling init
     * again reloads from storage and replaces the in-memory values.
     */
    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sessionId = prefs.getString("sessionId", null);
        sessionKey = prefs.getString("sessionKey", null);
        userId = prefs.getString("userId", null);
        nickname = prefs.getString("nickname", null);
        avatarUrl = prefs.getString("avatarUrl", null);
        userRole = prefs.getString("userRole", null);
        firstBind = prefs.getBoolean("firstBind", false);
        mobile = prefs.getString("mobile", null);
        phoneNumber = prefs.getString("phoneNumber", null);
        questionnaireId = prefs.getLong("questionnaireId", 0L);
        sku = prefs.getString("sku", null);
        skuName = prefs.getString("skuName", null);
        orderNumber = prefs.getString("orderNumber", null);
        isPaid = prefs.getBoolean("isPaid", false);
    }

    public boolean isLogin() {
        // A null and an empty sessionId both count as logged out.
        return !TextUtils.isEmpty(sessionId);
    }

    public void login(String sessionId, String sessionKey, String userId, String nickname, String avatarUrl,
                      String userRole, boolean firstBind, String mobile, String phoneNumber) {
        // Passes 0 for questionnaireId and null for sku and skuName, so this shorter login clears
        // any earlier values of those three.
        login(sessionId, sessionKey, userId, nickname, avatarUrl, userRole, firstBind, mobile, phoneNumber,
                0L, null, null);
    }

    public void login(String sessionId, String sessionKey, String userId, String nickname, String avatarUrl,
                      String userRole, Boolean firstBind, String mobile, String phoneNumber,
                      long questionnaireId, String sku, String skuName) {
        // orderNumber and isPaid are not touched here, so they carry over from before this login
        // until a setter or logout changes them.
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.userRole = userRole;
        // A null Boolean counts as false, so a firstBind missing from a reply does not throw on
        // unboxing.
        this.firstBind = Boolean.TRUE.equals(firstBind);
        this.mobile = mobile;
        this.phoneNumber = phoneNumber;
        this.questionnaireId = questionnaireId;
        this.sku = sku;
        this.skuName = skuName;
        // Fields are assigned and saved before listeners run, so a listener that reads this
        // session sees the new values.
        save();
        notifyListeners(true);
    }

    public void logout() {
        // Clears every field, including orderNumber and isPaid, which login leaves alone.
        sessionId = null;
        sessionKey = null;
        userId = null;
        nickname = null;
        avatarUrl = null;
        userRole = null;
        firstBind = false;
        mobile = null;
        phoneNumber = null;
        questionnaireId = 0L;
        sku = null;
        skuName = null;
        orderNumber = null;
        isPaid = false;
        save();
        notifyListeners(false);
    }

    public void registerLoginStateChangeListener(OnLoginStateChangeListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners(boolean isLogin) {
        // Iterates over a copy, so a listener may register another listener during its callback
        // without a ConcurrentModificationException.
        for (OnLoginStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onLoginStateChange(isLogin);
        }
    }

    private void save() {
        if (prefs == null) {
            return;
        }
        // apply commits to the in-memory preferences at once and writes to disk in the background.
        // A null string removes its key, which init then reads back as null.
        prefs.edit()
                .putString("sessionId", sessionId)
                .putString("sessionKey", sessionKey)
                .putString("userId", userId)
                .putString("nickname", nickname)
                .putString("avatarUrl", avatarUrl)
                .putString("userRole", userRole)
                .putBoolean("firstBind", firstBind)
                .putString("mobile", mobile)
                .putString("phoneNumber", phoneNumber)
                .putLong("questionnaireId", questionnaireId)
                .putString("sku", sku)
                .putString("skuName", skuName)
                .putString("orderNumber", orderNumber)
                .putBoolean("isPaid", isPaid)
                .apply();
    }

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

    /**
     * This setter and the other two single-field setters save their value but notify no listener.
     */
    public void setFirstBind(boolean firstBind) {
        this.firstBind = firstBind;
        save();
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoneNumber() {
        return phoneNumber;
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

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        save();
    }

    public boolean getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
        save();
    }
}
