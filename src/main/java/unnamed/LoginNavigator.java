/*
 * Navigation helper that sends the user to the login route through ARouter.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginNavigator {

    /**
     * Opens the login entrance.
     */
    public static void toLogin() {
        ARouter.getInstance().build("/user/login").navigation();
    }
}
