/*
 * Converts between byte arrays and uppercase hex text, two digits per byte with the high nibble
 * first.
 */
package unnamed;

public class HexUtils {
  public static final byte[] HEX_DIGITS = "0123456789ABCDEF".getBytes();

  public static int decodeNibble(char c) {
    // Input is not validated: the result is masked to 0-15, so lowercase and uppercase letters
    // both decode and other characters still yield some nibble.
    if (c >= 'a') {
      return (c - 'a' + 10) & 0xf;
    }
    if (c >= 'A') {
      return (c - 'A' + 10) & 0xf;
    }
    return (c - '0') & 0xf;
  }

  public static String bytesToHex(byte[] bytes) {
    byte[] buffer = new byte[2 * bytes.length];
    for (int i = 0; i < bytes.length; i++) {
      // The mask undoes sign extension: byte 0xA0 (-96) >> 4 gives -6, and -6 & 0xf gives 10,
      // which maps to 'A'.
      buffer[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0xf];
      buffer[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0xf];
    }
    return new String(buffer);
  }

  public static byte[] hexToBytes(String hex) {
    // The length is floored, so an odd trailing character is ignored: "ABC" yields the single byte
    // 0xAB.
    byte[] res = new byte[hex.length() / 2];
    for (int i = 0, j = 0; j < res.length; ++j, ++i) {
      char high = hex.charAt(i++);
      char low = hex.charAt(i);
      res[j] = (byte) ((decodeNibble(high) << 4) | decodeNibble(low));
    }
    return res;
  }
}
