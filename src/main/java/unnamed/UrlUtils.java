/*
 * Extracts the host part of an http or https URL with a regex; null input or no match returns
 * null.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    public static String extractHost(String url) {
        if (url == null) {
            return null;
        }

        Pattern pattern = Pattern.compile("https?://(.*?)(?:/|$)");
        Matcher matcher = pattern.matcher(url);

        // The pattern is unanchored and the loop returns on the first find, so only the first
        // scheme occurrence anywhere in the string counts.
        while (matcher.find()) {
            return matcher.group(1);
        }

        return null;
    }

}
