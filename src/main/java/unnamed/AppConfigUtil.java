/*
 * Reads the saved sw info string from QuickLoginPrefs and parses it into SimLimits on every call.
 * It then returns the type, appId or appKey from that result, with fixed fallbacks when nothing
 * parses.
 */
package unnamed;

import android.content.Context;

/***
 * 从已保存的配置中读取应用类型、appId 和 appKey
 */
public class AppConfigUtil {

    public static String getAppType(Context context){
        QuickLoginPrefs prefs = QuickLoginPrefs.getInstance(context);
        SimLimits simLimits = ParamParser.parseSimLimits(prefs.getSwInfo());
        if (simLimits != null) {
            String type = simLimits.getType();
            // A type of "0" counts as unset, as does a null parse result, so both fall through to
            // "2". A stored type of "3", for example, is returned unchanged.
            if (!"0".equals(type)) {
                return type;
            }
        }
        return "2";
    }

    public static String getAppId(Context context){
        QuickLoginPrefs prefs = QuickLoginPrefs.getInstance(context);
        SimLimits simLimits = ParamParser.parseSimLimits(prefs.getSwInfo());
        if (simLimits != null) {
            return simLimits.getAppId();
        }
        return null;
    }

    public static String getAppKey(Context context){
        QuickLoginPrefs prefs = QuickLoginPrefs.getInstance(context);
        SimLimits simLimits = ParamParser.parseSimLimits(prefs.getSwInfo());
        if (simLimits != null) {
            return simLimits.getAppKey();
        }
        return null;
    }

}
