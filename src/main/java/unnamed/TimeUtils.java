/*
 * Converts between colon-separated duration text and a count of seconds, and formats seconds as
 * Chinese unit text with two-digit padding.
 */
package unnamed;

public class TimeUtils {

    // 解析“时:分:秒”或“分:秒”格式的时长，返回秒数
    public static long parseDuration(String time) {
        final long duration;
        // Length decides the format: "01:02:03" (8 chars) parses to 3600+120+3 = 3723, while
        // "12:34" parses to 754; text without a colon or with non-digits makes substring or
        // Integer.parseInt throw.
        if (time.length() > 5) {
            int index1 = time.indexOf(":");
            int index2 = time.indexOf(":", index1 + 1);
            duration = 60 * 60 * Integer.parseInt(time.substring(0, index1)) + 60 * Integer.parseInt(time.substring(index1 + 1, index2)) + Integer.parseInt(time.substring(index2 + 1));
        } else {
            int index1 = time.indexOf(":");
            duration = 60 * Integer.parseInt(time.substring(0, index1)) + Integer.parseInt(time.substring(index1 + 1));
        }
        return duration;
    }

    // 格式化时间，不超过一分钟显示“xx秒”，不足一小时显示“xx分xx秒”，满一小时显示“xx时xx分xx秒”
    public static String formatDuration(long duration) {
        final String time;
        if (duration <= 0) {
            time = "0秒";
        } else if (duration <= 60) {
            time = duration + "秒";
        } else if ((int) (duration / 60) < 60) {
            int min = (int) (duration / 60);
            int sec = (int) (duration % 60);
            time = padTwoDigits(min) + "分" + padTwoDigits(sec) + "秒";
        } else {
            int min0 = (int) (duration / 60);
            int hour = min0 / 60;
            int min = min0 % 60;
            int sec = (int) (duration % 60);
            time = padTwoDigits(hour) + "时" + padTwoDigits(min) + "分" + padTwoDigits(sec) + "秒";
        }
        return time;
    }

    /**
     * 如果数字在0到9之间，则前缀补零成为两位
     */
    public static String padTwoDigits(int t) {
        // Negative numbers and numbers from 10 up are returned as they are.
        if (t >= 0 && t < 10) {
            return "0" + t;
        } else {
            return "" + t;
        }
    }
}
