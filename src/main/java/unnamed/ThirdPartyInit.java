package unnamed;

import android.content.Context;

/**
 * Starts the third-party SDKs that may run only after the user accepted the privacy terms (the
 * home screen calls it when Flutter is ready). The statistics SDK it started is not part of this
 * build (UMengUserProfile records nothing), so there is nothing left to start here.
 */
public class ThirdPartyInit {

    public static void init(Context context) {
    }
}
