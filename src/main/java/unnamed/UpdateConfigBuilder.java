package unnamed;

import android.app.Activity;
import android.os.Build;

import com.melsanor.commonlib.update.model.DownloadInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The update check's settings: where to ask, the app's version code and platform id, the request
 * parameters, the reply's data class and the screen that offers a newer version.
 */
public class UpdateConfigBuilder {

    String url;
    int versionCode;
    int platformId;
    boolean forceCheck;
    Map<String, Object> params = new HashMap<>();
    Class<? extends DownloadInfo> infoClass = DownloadInfo.class;
    Class<? extends Activity> updateActivity;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    /**
     * True: every checkUpdate() asks the server; false: only the first one in a process does.
     */
    public void setForceCheck(boolean forceCheck) {
        this.forceCheck = forceCheck;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setInfoClass(Class<? extends DownloadInfo> infoClass) {
        this.infoClass = infoClass;
    }

    public void setUpdateActivity(Class<? extends Activity> updateActivity) {
        this.updateActivity = updateActivity;
    }

    /**
     * From Android 8 installing the downloaded apk needs the user's leave to install unknown apps.
     */
    public boolean isInstallRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
