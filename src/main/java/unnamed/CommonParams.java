/*
 * Builds a new mutable map on each call with four request fields: platform fixed at 1, a constant
 * client id, the device id and the app version name.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {

  public static String getClientId() {
    return "YOUR_CLIENT_ID";
  }

  public static Map<String, Object> createCommonParams(Context context) {
    Map<String, Object> params = new HashMap<>();
    params.put("platform", 1);
    params.put("clientId", getClientId());
    params.put("unit", DeviceUtil.getDeviceId());
    params.put("clientVersion", AppUtil.getVersionName(context));
    return params;
  }
}
