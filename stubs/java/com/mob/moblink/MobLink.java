// Stand-in for MobLink (com.mob.moblink) in this app's build, not the real library. There is no
// MobLink service: a scene is restored only when updateNewIntent gets an intent with a data Uri,
// whose path and query make the Scene ("app://x/newsDetail?newsId=57" gives
// "/newsDetail?newsId=57"). Then the listener's willRestoreScene runs (an activity class it
// returns is started), the activity gets onReturnSceneData if it is SceneRestorable, and the
// listener's completeRestore runs. Intents without data restore nothing.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class MobLink {

    private static RestoreSceneListener listener;

    public static void setRestoreSceneListener(RestoreSceneListener restoreSceneListener) {
        listener = restoreSceneListener;
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.getPath() == null) {
            return;
        }
        Scene scene = new Scene(data.getQuery() == null ? data.getPath() : data.getPath() + "?" + data.getQuery());
        if (listener != null) {
            Class<? extends Activity> target = listener.willRestoreScene(scene);
            if (target != null) {
                activity.startActivity(new Intent(activity, target));
            }
        }
        if (activity instanceof SceneRestorable) {
            ((SceneRestorable) activity).onReturnSceneData(scene);
        }
        if (listener != null) {
            listener.completeRestore(scene);
        }
    }
}
