/*
 * A lazily created singleton that keeps the SdkConfig given to init and runs a ConfigTask with it
 * on a new background thread, passing along an application-level context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkInitializer {

    public volatile static SdkInitializer instance;

    public static synchronized SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    public SdkConfig config;


    /**
     * The config field is read when the thread runs, not when this method is called.
     */
    public final void sendConfig(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConfigTask cfg = new ConfigTask(context);
                cfg.execute(config);
            }
        }).start();
    }

    /**
     * A null context returns at once, so neither the config is stored nor the task started.
     */
    public void init(Context context, SdkConfig config) {
        if (context == null) {
            return;
        }
        this.config = config;
        sendConfig(context instanceof Application ? context : context.getApplicationContext());
    }
}
