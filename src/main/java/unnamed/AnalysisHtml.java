package unnamed;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Question stems, options and analyses arrive as HTML. These build the HTML shown for a question
 * (its type label, in the question colour, before the stem) and put HTML into a TextView.
 */
public class AnalysisHtml {

    public static String buildHtml(String typeLabel, String content) {
        String text = content == null ? "" : content;
        return TextUtils.isEmpty(typeLabel) ? text : "<font color='#2F7BF6'>" + typeLabel + "</font>" + text;
    }

    /**
     * As buildHtml, numbered with the 1-based position (sub-questions of a material question).
     */
    public static String buildHtmlWithPosition(String typeLabel, String content, int position) {
        return (position + 1) + ". " + buildHtml(typeLabel, content);
    }

    /**
     * trimEnd drops the blank lines a closing paragraph leaves at the end.
     */
    public static void showHtml(Context context, TextView textView, String html, boolean trimEnd) {
        Spanned spanned = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_COMPACT);
        CharSequence text = spanned;
        if (trimEnd) {
            int end = spanned.length();
            while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
                end--;
            }
            text = spanned.subSequence(0, end);
        }
        textView.setText(text);
    }
}
