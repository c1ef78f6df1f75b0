/*
 * A binder interface that reports a device identifier, whether limit ad tracking is on, and
 * whether the service is supported on this device.
 */
package unnamed;

import android.os.IInterface;

public interface IdentityService extends IInterface {
    /**
     * 判断Limit Ad tracking
     */
    boolean isLimitAdTracking();

    /**
     * 获取用户的设备标识
     */
    String getDeviceId();

    /**
     * 当前设备是否支持IdentityService
     */
    boolean isSupported();
}
