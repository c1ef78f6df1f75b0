// Stand-in for JiGuang one-tap login (cn.jiguang.verifysdk) in this app's build, not the real
// library: the outcome of JVerificationInterface.loginAuth (codes: see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
