/*
 * Reads the current network info as JSON from GenAuthnHelper, then pulls out either the operator
 * code, mapped to a Carrier, or the network type string.
 */
package unnamed;

import android.content.Context;

import com.cmic.geo.sdk.auth.GenAuthnHelper;

import org.json.JSONObject;

public class CarrierUtils {

    public static Carrier getCarrierType(Context context) {
        GenAuthnHelper genAuthnHelper = GenAuthnHelper.getInstance(context);
        JSONObject networkType = genAuthnHelper.getNetworkType(context);
        String operatortype = networkType.optString("operatortype", String.valueOf(0));
        try {
            // A missing key yields "0". A non-numeric value, or any exception from fromCode,
            // yields UNKNOWN.
            return Carrier.fromCode(Integer.parseInt(operatortype));
        } catch (Exception e) {
            return Carrier.UNKNOWN;
        }
    }

    public static String getNetworkTypeName(Context context) {
        GenAuthnHelper genAuthnHelper = GenAuthnHelper.getInstance(context);
        JSONObject networkType = genAuthnHelper.getNetworkType(context);
        return networkType.optString("networktype", String.valueOf(0));
    }

}
