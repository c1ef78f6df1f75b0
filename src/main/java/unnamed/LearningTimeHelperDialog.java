/*
 * Shows a help dialog that explains the numerator and denominator of a live-lesson time ratio.
 * onCreateDialog inflates the layout, fills two text lines that each end in a bold dark phrase,
 * and wires the close button. onStart then sets the dialog window's width.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melsanor.study.R;

public class LearningTimeHelperDialog extends DialogFragment {

    public static String TAG = "LearningTimeHelperFragment";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        View myView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_learning_time_helper, null);
        // One styled phrase is built once and appended to both lines below; both spans run from 0
        // to 4, which covers the whole four-character string.
        SpannableStringBuilder builder = new SpannableStringBuilder("直播时长");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
        builder.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        builder.setSpan(bold, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        TextView content1 = myView.findViewById(R.id.helper_content1);
        // setText replaces the layout's text first, and append then adds the styled phrase after
        // it.
        content1.setText("1.分子表示截止到昨天23:59:59，您在单科目中观看老师直播课的");
        content1.append(builder);

        TextView content2 = myView.findViewById(R.id.helper_content2);
        content2.setText("2.分母表示截止到昨天23:59:59，该科目老师已经进行直播的");
        content2.append(builder);

        myView.findViewById(R.id.helper_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog = new AlertDialog.Builder(getContext()).setView(myView).create();
        // The transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is set in onStart, when getDialog() returns the created dialog and its window
        // exists; 285 dp is converted by DimenUtil.dpToPx, and the height keeps its current value.
        int width = DimenUtil.dpToPx(getActivity().getApplicationContext(), 285);
        lp.width = width;
        window.setAttributes(lp);
    }
}
