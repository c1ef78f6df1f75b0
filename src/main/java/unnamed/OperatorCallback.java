package unnamed;

/**
 * 运营商返回结果回调接口
 *
 */

public interface OperatorCallback {
  /**
   * 返回结果
   *
   * @param operator  运营商类型
   * @param code      状态码
   * @param token     结果数据
   * @param errorMsg  错误信息
   */
  void onOperatorResult(Carrier operator, int code, String token, String errorMsg);
}
