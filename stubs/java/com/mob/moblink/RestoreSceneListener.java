// Stand-in for MobLink (com.mob.moblink) in this app's build, not the real library: told when a
// Scene is being restored; willRestoreScene may name an activity to open for it.
package com.mob.moblink;

import android.app.Activity;

public interface RestoreSceneListener {
    Class<? extends Activity> willRestoreScene(Scene scene);

    void completeRestore(Scene scene);

    void notFoundScene(Scene scene);
}
