package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsanor.practice.R;
import com.melsanor.practice.views.TopStemView;
import com.melsanor.tab.exercise.base.BasePracticeActivity;
import com.melsanor.tab.exercise.data.QuestionItem;

/**
 * A short-answer (type 5) page: the stem, a text box for the answer, and after submitting (or in
 * analysis mode) the reference answer and analysis. The answer is stored as it is typed; the time
 * on the page is added to the question's singleTime.
 */
public class SubjectiveQuestionFragment extends BaseLazyFragment {

    public QuestionItem question;
    public String stemPath;
    public int offset;
    public int position;
    public int total;
    public boolean showAnalysis;
    public EditText answerInput;
    public TextView analysisText;
    public long startTime;

    public SubjectiveQuestionFragment() {
    }

    public SubjectiveQuestionFragment(QuestionItem question, String stemPath, int offset, int position, int total,
                                      boolean showAnalysis) {
        this.question = question;
        this.stemPath = stemPath;
        this.offset = offset;
        this.position = position;
        this.total = total;
        this.showAnalysis = showAnalysis;
        // Kept in the arguments too, so a page the system recreates reads them back in onCreate.
        Bundle args = new Bundle();
        args.putParcelable("question", question);
        args.putString("stemPath", stemPath);
        args.putInt("offset", offset);
        args.putInt("position", position);
        args.putInt("total", total);
        args.putBoolean("showAnalysis", showAnalysis);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        question = args.getParcelable("question");
        stemPath = args.getString("stemPath");
        offset = args.getInt("offset");
        position = args.getInt("position");
        total = args.getInt("total");
        showAnalysis = args.getBoolean("showAnalysis");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subjective_question;
    }

    @Override
    public void initView(View view) {
        TopStemView topStemView = view.findViewById(R.id.topStemView);
        topStemView.setQuestionPath(stemPath);
        topStemView.setPageIndicator(position + offset, total);
        topStemView.setQuestionStem(AnalysisHtml.buildHtml("(简答)", question.getStem()));
        analysisText = view.findViewById(R.id.tv_subjective_analysis);
        answerInput = view.findViewById(R.id.et_answer);
        // The text comes from the question alone. A box restoring its own text on a recreated
        // page would report an answer change before the host has loaded its list.
        answerInput.setSaveEnabled(false);
        answerInput.setText(question.getSelectedAnswer());
        answerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                question.setSelectedAnswer(s.toString());
                updateAnswer(question.getQuestionId(), question.getSelectedAnswer());
                dispatchAnswerChange();
            }
        });
        if (showAnalysis) {
            onSubmitSuccess();
        }
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        startTime = System.currentTimeMillis();
        if (getParentFragment() instanceof MaterialQuestionFragment) {
            ((MaterialQuestionFragment) getParentFragment()).onSubPageChanged(position, total);
        } else {
            BasePracticeActivity host = (BasePracticeActivity) getActivity();
            updatePosition(position, -1);
            host.onTabSelected(question.getIsFavorite());
            host.onPracticeModeChanged(question.getIsLock() == 1);
            host.onItemProgressChanged(position + offset, total);
        }
    }

    @Override
    public void onFragmentLoadStop() {
        super.onFragmentLoadStop();
        if (!showAnalysis && startTime != 0) {
            question.setSingleTime(question.getSingleTime() + (System.currentTimeMillis() - startTime) / 1000);
            startTime = 0;
            updateTime(question.getQuestionId(), question.getSingleTime());
            dispatchAnswerChange();
        }
    }

    @Override
    public void onFragmentHidden() {
        onFragmentLoadStop();
    }

    @Override
    public void onLazyInit() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Hands the answer and time so far to the host before the answers are submitted.
     */
    public void prepareSubmit() {
        onFragmentLoadStop();
        dispatchAnswerChange();
    }

    /**
     * The answer is in: it can no longer be edited, and the reference answer and analysis show.
     */
    public void onSubmitSuccess() {
        showAnalysis = true;
        answerInput.setEnabled(false);
        String reference = TextUtils.isEmpty(question.getCorrectAnswer()) ? "" : question.getCorrectAnswer();
        String analysis = TextUtils.isEmpty(question.getAnalysis()) ? "该题目没有解析哦~" : question.getAnalysis();
        AnalysisHtml.showHtml(getContext(), analysisText, "参考答案：" + reference + "<br/>解析：" + analysis, true);
        analysisText.setVisibility(View.VISIBLE);
    }

    private void dispatchAnswerChange() {
        if (getParentFragment() instanceof MaterialQuestionFragment) {
            ((MaterialQuestionFragment) getParentFragment()).updateQuestion(position, question);
        } else if (getActivity() instanceof BasePracticeActivity) {
            ((BasePracticeActivity) getActivity()).onQuestionItemSelected(position, question);
        }
    }
}
