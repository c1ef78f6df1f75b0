// Stand-in for MobPush (com.mob.pushsdk) in this app's build, not the real library: receives a
// value MobPush looked up.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
