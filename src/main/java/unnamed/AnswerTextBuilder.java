/*
 * Collects appended pieces in one SpannableStringBuilder and remembers where the latest piece
 * begins, so setColor and setSize style only that piece; into() then puts the whole styled text on
 * a TextView.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Builds a styled line piece by piece: append a piece, then setColor/setSize style that piece.
 */
public class AnswerTextBuilder {

    public static TextBuilder create(String text) {
        return new TextBuilder().append(text);
    }

    public static class TextBuilder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Index where the latest appended piece begins. For example, after "A" and then "BC",
         * start is 1, so a span covers indexes 1 to 3 ("BC").
         */
        private int start;

        public TextBuilder append(CharSequence text) {
            start = builder.length();
            builder.append(text);
            return this;
        }

        public TextBuilder setColor(int color) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside this span, so the next
            // piece starts unstyled.
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public TextBuilder setSize(float proportion) {
            builder.setSpan(new RelativeSizeSpan(proportion), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView textView) {
            textView.setText(builder);
        }
    }
}
