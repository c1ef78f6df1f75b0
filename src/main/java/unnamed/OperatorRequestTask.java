/*
 * Runnable, run on QuickLoginManager's single-thread executor, that loads operator info for one
 * carrier and starts a token request for each operator the info covers. One
 * OperatorRequestCallback is shared by all of these requests, so every reply carries the same
 * captured pre-login values into the report.
 */
package unnamed;

public class OperatorRequestTask implements Runnable {
    final String appId;
    final int expiredTime;
    final String authCode;
    final QuickLoginManager manager;
    final Carrier operator;
    final long startTime;
    final String token;
    final String mobile;

    public OperatorRequestTask(QuickLoginManager manager, Carrier operator, long startTime,
                               String token, String mobile, String authCode, int expiredTime,
                               String appId) {
        this.manager = manager;
        this.operator = operator;
        this.startTime = startTime;
        this.token = token;
        this.mobile = mobile;
        this.authCode = authCode;
        this.expiredTime = expiredTime;
        this.appId = appId;
    }

    @Override
    public void run() {
        RequestBuilder info = OperatorInfoLoader.load(QuickLoginManager.getContext(this.manager), QuickLoginManager.getAppKey(this.manager), this.operator);
        OperatorCallback callback = new OperatorRequestCallback(this, info);
        WebLog.logDebug("operatorInfo==" + info);
        // Operators are tried in the order CM, CU, CT. A missing info block records status 1 and a
        // not-supported message on info instead of a request, so info shows why that operator
        // produced no callback.
        if (info.getCmInfo() != null) {
            new CM_TokenUtils().getToken(QuickLoginManager.getContext(this.manager), info.getCmInfo(), callback);
        } else {
            info.setCmStatus(1);
            info.setCmMessage("暂不支持中国移动");
        }
        if (info.getCuInfo() != null) {
            new CU_TokenUtils().getToken(QuickLoginManager.getContext(this.manager), info.getCuInfo(), callback);
        } else {
            info.setCuStatus(1);
            info.setCuMessage("暂不支持中国联通");
        }
        if (info.getCtInfo() != null) {
            new CT_TokenUtils().getToken(QuickLoginManager.getContext(this.manager), info.getCtInfo(), callback);
        } else {
            info.setCtStatus(1);
            info.setCtMessage("暂不支持中国电信");
        }
    }
}
