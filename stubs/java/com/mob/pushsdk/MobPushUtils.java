// Stand-in for MobPush (com.mob.pushsdk) in this app's build, not the real library: no push
// notification can open the app here (push is off, see MobPush), so no intent carries push data.
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;

public class MobPushUtils {

    /** The push payload a notification put in the intent that opened the app: always none here. */
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        return null;
    }
}
