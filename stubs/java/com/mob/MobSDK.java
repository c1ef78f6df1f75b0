// Stand-in for Mob's MobSDK (com.mob) in this app's build, not the real library: there is no Mob
// service here, so starting it and recording privacy consent do nothing.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
    }
}
