/*
 * Formats whole floats without a trailing ".0": 3.0f gives "3", and 2.5f gives "2.5".
 */
package unnamed;

/**
 * Description: Float类的相关工具类
 */

public class FloatFormatter {
  public static String format(float f) {
    int num = (int) f;
    if (f == num) {
      return String.valueOf(num);
    }
    return String.valueOf(f);
  }
}
