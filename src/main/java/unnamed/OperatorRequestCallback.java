/*
 * Receives each operator's token outcome for one OperatorRequestTask and turns it into a pre-login
 * success report through QuickLoginManager.reportLoginInfo. On a nonzero error code it records
 * status 1 and the message on the shared RequestBuilder and clears the operator app id, but it
 * still reports. The task's captured token, mobile, auth code, expiry and app id are passed along
 * unchanged, and each operator maps to a fixed numeric code.
 */
package unnamed;

public class OperatorRequestCallback implements OperatorCallback {
    private final OperatorRequestTask task;
    private final RequestBuilder info;

    public OperatorRequestCallback(OperatorRequestTask task, RequestBuilder info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void onOperatorResult(Carrier operatorType, int errorCode, String errorMessage,
                                 String operatorAppId) {
        WebLog.logDebug("运营商：" + operatorType + "，耗时：" + (System.currentTimeMillis() - this.task.startTime) + "毫秒");
        QuickLoginManager manager = this.task.manager;
        int operatorCode;
        // CM reports code 1, CU code 2 and CT code 3; any other carrier returns without reporting.
        switch (operatorType) {
            case CM:
                if (errorCode != 0) {
                    info.setCmStatus(1);
                    info.setCmMessage(errorMessage);
                    operatorAppId = null;
                }
                operatorCode = 1;
                // The callback's operator app id fills the traceId parameter, which
                // reportLoginEvent passes to TokenUtils.buildSign, while the task's appId becomes
                // the response's operator app id.
                QuickLoginManager.reportLoginInfo(manager, operatorCode, this.task.token, operatorAppId,
                        this.task.mobile, this.task.authCode, this.task.expiredTime, this.task.appId);
                return;
            case CT:
                if (errorCode != 0) {
                    info.setCtStatus(1);
                    info.setCtMessage(errorMessage);
                    operatorAppId = null;
                }
                operatorCode = 3;
                QuickLoginManager.reportLoginInfo(manager, operatorCode, this.task.token, operatorAppId,
                        this.task.mobile, this.task.authCode, this.task.expiredTime, this.task.appId);
                return;
            case CU:
                if (errorCode != 0) {
                    info.setCuStatus(1);
                    info.setCuMessage(errorMessage);
                    operatorAppId = null;
                }
                operatorCode = 2;
                QuickLoginManager.reportLoginInfo(manager, operatorCode, this.task.token, operatorAppId,
                        this.task.mobile, this.task.authCode, this.task.expiredTime, this.task.appId);
                return;
            default:
        }
    }
}
