// Stand-in for MobLink (com.mob.moblink) in this app's build, not the real library: an activity
// that takes the Scene of the intent passed to MobLink.updateNewIntent.
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
