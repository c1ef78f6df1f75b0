// Stand-in for MobPush (com.mob.pushsdk) in this app's build, not the real library: a shown push
// notification and the extras it carries (none arrive in this build, see MobPush).
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushNotifyMessage {

    private final HashMap<String, String> extrasMap = new HashMap<>();

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }
}
