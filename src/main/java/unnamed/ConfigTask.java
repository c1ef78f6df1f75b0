package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Reads the device's OAID (MSA) into the config, when the device supports it.
 */
public class ConfigTask {

    private final Context context;

    public ConfigTask(Context context) {
        this.context = context;
    }

    public void execute(SdkConfig config) {
        if (config == null || !TextUtils.isEmpty(config.getOaid())) {
            return;
        }
        MdidSdkHelper.InitSdk(context, true, (supported, supplier) -> {
            if (supported && supplier != null) {
                config.setOaid(supplier.getOAID());
            }
        });
    }
}
