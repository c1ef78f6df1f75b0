// Stand-in for MobPush (com.mob.pushsdk) in this app's build, not the real library: a pass-through
// (not shown) push message.
package com.mob.pushsdk;

public class MobPushCustomMessage {
}
