// Stand-in for JiGuang one-tap login (cn.jiguang.verifysdk) in this app's build, not the real
// library: options of one loginAuth call. autoFinish: close the login page after a 6000 answer.
// The page of this stand-in never times out, so the timeout is not used.
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    private boolean autoFinish = true;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public void setTimeout(int timeout) {
    }
}
