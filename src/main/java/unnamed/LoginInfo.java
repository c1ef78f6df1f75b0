/*
 * Mutable data object for a login result: result code and message, operator type, access and auth
 * codes, trace id, mobile number, expiry time and timestamp. Each field has a plain getter and
 * setter, except authCode, which has only a setter and is otherwise readable through the public
 * field or toString.
 */
package unnamed;

public class LoginInfo {
    public String accessCode;
    public String authCode;
    public int expiredTime;
    public String mobile;
    public String msg;
    public String operatorType;
    public int resultCode;
    public long timestamp;
    public String traceId;

    public String getAccessCode() {
        return this.accessCode;
    }

    public int getExpiredTime() {
        return this.expiredTime;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getOperatorType() {
        return this.operatorType;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public void setAccessCode(String str) {
        this.accessCode = str;
    }

    public void setAuthCode(String str) {
        this.authCode = str;
    }

    public void setExpiredTime(int i) {
        this.expiredTime = i;
    }

    public void setMobile(String str) {
        this.mobile = str;
    }

    public void setMsg(String str) {
        this.msg = str;
    }

    public void setOperatorType(String str) {
        this.operatorType = str;
    }

    public void setResultCode(int i) {
        this.resultCode = i;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setTraceId(String str) {
        this.traceId = str;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LoginInfo{resultCode=");
        sb.append(this.resultCode);
        sb.append(", msg='");
        sb.append(this.msg);
        sb.append('\'');
        sb.append(", operatorType='");
        sb.append(this.operatorType);
        sb.append('\'');
        sb.append(", accessCode='");
        sb.append(this.accessCode);
        sb.append('\'');
        sb.append(", traceId='");
        sb.append(this.traceId);
        sb.append('\'');
        sb.append(", mobile='");
        sb.append(this.mobile);
        sb.append('\'');
        sb.append(", authCode='");
        sb.append(this.authCode);
        sb.append('\'');
        sb.append(", expiredTime=");
        sb.append(this.expiredTime);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append('}');
        return sb.toString();
    }
}
