/*
 * Maps integer carrier codes to enum constants, through a lookup table filled once in a static
 * block.
 */
package unnamed;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Carrier {
  UNKNOWN(0, "unknown"),
  CM(1, "cm"),
  CU(2, "cu"),
  CT(3, "ct");
  public static final Map<Integer, Carrier> BY_CODE = new HashMap<Integer, Carrier>();

  static {
    for (Carrier instance : EnumSet.allOf(Carrier.class)) {
      BY_CODE.put(instance.getCode(), instance);
    }
  }

  public Integer code;
  public String name;

  private Carrier(Integer code, String name) {
    this.code = code;
    this.name = name;
  }

  public Integer getCode() {
    return code;
  }

  /**
   * Null and unmapped codes both fall back to UNKNOWN. For example, fromCode(2) gives CU and
   * fromCode(9) gives UNKNOWN, so callers never receive null.
   */
  public static Carrier fromCode(Integer code) {
    if (code == null) {
      return UNKNOWN;
    }
    Carrier carrier = BY_CODE.get(code);
    if (carrier == null) {
      return UNKNOWN;
    }
    return carrier;
  }

}
