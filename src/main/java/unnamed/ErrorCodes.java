/*
 * Holds the SDK's error codes as shared SdkException constants, each pairing a number with a
 * Chinese message: 0 is success, 11 an unknown host, and the 10000 range covers cancelled login,
 * setup, network, missing SDK and pre-fetch failures.
 */
package unnamed;

public class ErrorCodes {

    /**
     * Field initializers and the static blocks run once, in textual order, when ErrorCodes is
     * first used.
     */
    public static final SdkException SUCCESS = new SdkException(0, "成功");

    public static final SdkException UNKNOWN_HOST = new SdkException(11, "UnknownHostException");

    public static final SdkException USER_CANCEL_LOGIN = new SdkException(10000, "用户取消登录");

    static {
        new SdkException(10001, "先调用init:进行初始化设置，如已调用请检查状态是否成功或appKey是否正确!");
    }

    public static final SdkException INIT_FAILED = new SdkException(10002, "初始化失败，请检查网络连接");
    public static final SdkException APP_KEY_MISSING = new SdkException(10003, "未填写appkey");
    public static final SdkException NO_SIM_CARD = new SdkException(10004, "无sim卡或sim卡未就绪");
    public static final SdkException NETWORK_DISCONNECTED = new SdkException(10005, "网络未连接");
    public static final SdkException PORT_DATA_DISABLED = new SdkException(10006, "蜂窝数据未开启");

    static {
        new SdkException(10007, "网关IP错误，检查是否开启了vpn或者境外ip");
        new SdkException(10008, "sdk异常");
        new SdkException(10009, "不支持在模拟器中使用");
    }

    public static final SdkException OTHER_ERROR = new SdkException(10010,"其他错误");

    static {
        new SdkException(10011,"请求超时");
        new SdkException(10012, "移动SDK未导入");
        new SdkException(10013, "电信行业版SDK未导入");
        new SdkException(10014, "电信行业版资源文件未导入");
        new SdkException(10015, "电信专业版SDK未导入");
    }

    public static final SdkException CTCC_SDK_NOT_IMPORTED = new SdkException(10016, "电信SDK未导入");
    public static final SdkException REQUEST_FAILED = new SdkException(10017,"网络请求失败");
    /**
     * TelecomPreGetNumber copies this constant's code and message into a new SdkException before
     * appending details, so the shared constant itself is not the object that gets the appended
     * text.
     */
    public static final SdkException PRE_GET_NUMBER_FAILED = new SdkException(10018, "预取号失败");
    public static final SdkException PRE_GET_NUMBER_TIMEOUT = new SdkException(10019, "预取号超时");
}
