// Stand-in for MobPush (com.mob.pushsdk) in this app's build, not the real library. There is no
// push service here: push stays off, so no registration id is ever assigned (getRegistrationId
// never answers), no message reaches an added receiver, and stopPush/restartPush change nothing.
package com.mob.pushsdk;

public class MobPush {

    public static void addPushReceiver(MobPushReceiver receiver) {
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
    }

    public static void restartPush() {
    }

    public static void stopPush() {
    }
}
