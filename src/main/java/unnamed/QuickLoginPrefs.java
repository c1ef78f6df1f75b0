/*
 * Keeps quick-login settings, per-carrier info strings and config-refresh bookkeeping in a
 * preferences store named "quick_login_sdk", reached through one lazily created shared instance.
 * Each string setter writes both an in-memory field and the store; its getter returns the stored
 * value and uses the field only when that is null or empty, while the force flag and last update
 * time read the field first. shouldUpdateConfig combines the expiry window (last update time plus
 * a minute count) with the force flag, and updateLastUpdateTime restarts that window. An init
 * counter grows across calls until takeInitCount reads and clears it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

public class QuickLoginPrefs extends EncryptedPrefs {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * object.
     */
    public static volatile QuickLoginPrefs instance;

    /**
     * These fields back the matching getters when the store returns a null or empty string for
     * their key.
     */
    public String operatorInfo;
    public String cmInfo;
    public String cm2Info;
    public String cm1Info;
    public String ctInfo;
    public String ct1Info;
    public String ct2Info;
    public String ct3Info;
    public String cuInfo;
    public String sconfigInfo;
    public String swInfo;
    public String uaidSwitch;

    /**
     * Boxed so null means nothing was set in this process yet, which sends the getter to the
     * store.
     */
    public Boolean forceUpdateConfig;
    public Long lastUpdateTime;

    /**
     * A value of zero or less means the cached count is unknown and the stored "init_count" must
     * be read.
     */
    public int initCount = 0;

    public QuickLoginPrefs(Context context) {
        super(context, "quick_login_sdk");
    }

    /**
     * Only the context of the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static QuickLoginPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (QuickLoginPrefs.class) {
                if (instance == null) {
                    instance = new QuickLoginPrefs(context);
                }
            }
        }
        return instance;
    }

    public void setForceUpdateConfig(boolean forceUpdateConfig) {
        this.forceUpdateConfig = forceUpdateConfig;
        putBoolean("force_update_config_info", forceUpdateConfig);
    }

    public boolean isForceUpdateConfig() {
        // Unlike the string getters, the in-memory value wins here, and the store is read with
        // false as default only when nothing was set since startup.
        return forceUpdateConfig == null ? getBoolean("force_update_config_info", false) : forceUpdateConfig;
    }

    public void setOperatorInfo(String operatorInfo) {
        this.operatorInfo = operatorInfo;
        putString("operator_info", operatorInfo);
    }

    public String getOperatorInfo() {
        String value = getString("operator_info");
        // TextUtils.isEmpty treats null and "" alike, so either sends the result to the field set
        // by setOperatorInfo.
        return TextUtils.isEmpty(value) ? operatorInfo : value;
    }

    public void setCmInfo(String cmInfo) {
        this.cmInfo = cmInfo;
        putString("cm_info", cmInfo);
    }

    public String getCmInfo() {
        String value = getString("cm_info");
        return TextUtils.isEmpty(value) ? cmInfo : value;
    }

    public void setCuInfo(String cuInfo) {
        this.cuInfo = cuInfo;
        putString("cu_info", cuInfo);
    }

    public String getCuInfo() {
        String value = getString("cu_info");
        return TextUtils.isEmpty(value) ? cuInfo : value;
    }

    public void setCtInfo(String ctInfo) {
        this.ctInfo = ctInfo;
        putString("ct_info", ctInfo);
    }

    public String getCtInfo() {
        String value = getString("ct_info");
        return TextUtils.isEmpty(value) ? ctInfo : value;
    }

    public void setCt1Info(String ct1Info) {
        this.ct1Info = ct1Info;
        putString("ct1_info", ct1Info);
    }

    public String getCt1Info() {
        String value = getString("ct1_info");
        return TextUtils.isEmpty(value) ? ct1Info : value;
    }

    public void setCt2Info(String ct2Info) {
        this.ct2Info = ct2Info;
        putString("ct2_info", ct2Info);
    }

    public String getSwInfo() {
        String value = getString("sw_Info");
        return TextUtils.isEmpty(value) ? swInfo : value;
    }

    public void setSwInfo(String swInfo) {
        this.swInfo = swInfo;
        putString("sw_Info", swInfo);
    }

    public String getCt2Info() {
        String value = getString("ct2_info");
        return TextUtils.isEmpty(value) ? ct2Info : value;
    }

    public void setCt3Info(String ct3Info) {
        this.ct3Info = ct3Info;
        putString("ct3_info", ct3Info);
    }

    public String getCt3Info() {
        String value = getString("ct3_info");
        return TextUtils.isEmpty(value) ? ct3Info : value;
    }

    public void setCm1Info(String cm1Info) {
        this.cm1Info = cm1Info;
        putString("cm1_info", cm1Info);
    }

    public String getCm1Info() {
        String value = getString("cm1_info");
        return TextUtils.isEmpty(value) ? cm1Info : value;
    }

    public void setCm2Info(String cm2Info) {
        this.cm2Info = cm2Info;
        putString("cm2_info", cm2Info);
    }

    public void setCmPhoneId(String phoneId) {
        putString("cm_phone_id", phoneId);
    }

    public String getCmPhoneId() {
        return getString("cm_phone_id");
    }

    public void setClientValid(String rlt) {
        putString("client_valid", rlt);
    }

    public String getClientValid() {
        return getString("client_valid");
    }

    public String getCm2Info() {
        String value = getString("cm2_info");
        return TextUtils.isEmpty(value) ? cm2Info : value;
    }

    public void setConfigVersion(int version) {
        putInt("config_version", version);
    }

    public int getConfigVersion() {
        // Returns 2 when no version was ever written.
        return getInt("config_version", 2);
    }

    public void updateLastUpdateTime() {
        lastUpdateTime = System.currentTimeMillis();
        putLong("config_info_last_update_time", lastUpdateTime);
    }

    public long getLastUpdateTime() {
        // The cached time from updateLastUpdateTime takes priority, so the store is read only
        // before the first update in this process.
        return lastUpdateTime == null ? getLong("config_info_last_update_time") : lastUpdateTime;
    }

    public boolean isConfigExpired() {
        // For example, a last update at 1,000,000 ms with the default 10 minutes (600,000 ms)
        // gives 1,600,000 ms; the config counts as expired only strictly after that.
        long nextUpdateTime = getLastUpdateTime() + TimeUnit.MINUTES.toMillis(getConfigInfoExp());
        return System.currentTimeMillis() > nextUpdateTime;
    }

    public void setConfigInfoExp(int configInfoExp) {
        putInt("config_info_exp", configInfoExp);
    }

    public int getConfigInfoExp() {
        // Minutes, converted to milliseconds in isConfigExpired; 10 when never set.
        return getInt("config_info_exp", 10);
    }

    public void setSconfigInfo(String sconfigInfo) {
        this.sconfigInfo = sconfigInfo;
        putString("sconfig_Info", sconfigInfo);
    }

    public void setOnType(String onType) {
        putString("on_type", onType);
    }

    public String getSconfigInfo() {
        String string = getString("sconfig_Info");

        return TextUtils.isEmpty(string) ? sconfigInfo : string;
    }

    public String getOnType() {
        // Falls back to "2" when no type was stored.
        return getStringOrDefault("on_type", "2");
    }

    public void setConfigInfoInit(boolean isInit) {
        putBoolean("config_info_init", isInit);
    }

    public boolean isConfigInfoInit() {
        return getBoolean("config_info_init", false);
    }

    public void incrementInitCount() {
        // For example, with the cache at 0 and 3 stored, the count becomes 4 and is written back;
        // later calls add to the cached 4 without reading the store.
        initCount = (initCount <= 0 ? getInt("init_count", 0) : initCount) + 1;
        putInt("init_count", initCount);
    }

    /**
     * Returns the pending count and resets both the cache and the stored value, so each increment
     * is reported once.
     */
    public int takeInitCount() {
        int count = initCount <= 0 ? getInt("init_count", 0) : initCount;
        initCount = 0;
        // A zero count skips the write since nothing needs clearing.
        if (count != 0) {
            putInt("init_count", 0);
        }
        return count;
    }

    public String getUaidSwitch() {
        String string = getString("uaid_switch");

        return TextUtils.isEmpty(string) ? uaidSwitch : string;
    }

    public void setUaidSwitch(String uaidSwitch) {
        this.uaidSwitch = uaidSwitch;
        putString("uaid_switch", uaidSwitch);

    }

    /**
     * True when the expiry window has passed or a forced update was requested, whichever holds.
     */
    public boolean shouldUpdateConfig() {
        return isConfigExpired() || isForceUpdateConfig();
    }
}
