// Stand-in for Mob's OperationCallback (com.mob) in this app's build, not the real library: the
// type of MobSDK.submitPolicyGrantResult's (optional) result callback.
package com.mob;

public abstract class OperationCallback<T> {
}
