/*
 * Shows one material-style question: a stem at the top with a type label and a page indicator, and
 * a ViewPager whose pages are child fragments, one per sub-question. The position fields come from
 * the constructor's arguments and are read back in onCreate. initView then builds the stem and
 * calls setupSubQuestions, and the pager's setPrimaryItem records the visible child in
 * childFragment. The indicator and navigation use curPosition + offset + currentSubIndex as the
 * overall question index. Answer time builds up across visibility changes through startTime,
 * duration and timerRunning. EventBus PositionEvents and calls from the child pages move the
 * pager, and the host BasePracticeActivity receives navigation and progress reports.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsanor.practice.R;
import com.melsanor.practice.views.DragView;
import com.melsanor.practice.views.QuestionStateView;
import com.melsanor.practice.views.TopStemView;
import com.melsanor.tab.exercise.base.BasePracticeActivity;
import com.melsanor.tab.exercise.data.QuestionItem;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MaterialQuestionFragment extends BaseLazyFragment {
    public static final String TAG = MaterialQuestionFragment.class.getSimpleName();

    public QuestionItem question;
    /**
     * Set on construction, onLazyInit and onFragmentLoad. onFragmentLoadStop measures elapsed time
     * from it.
     */
    public long startTime;
    /**
     * Total seconds for the question: the stored singleTime plus the seconds elapsed since
     * startTime, computed in onFragmentLoadStop.
     */
    public long duration = 0;
    public ViewPager viewPager;
    public TopStemView topStemView;
    public int questionType;
    /**
     * Added to curPosition whenever the overall question index is computed for the indicator or
     * for progress.
     */
    public int offset;
    public int curPosition;
    public int questionCount;
    public String questionPath;
    public QuestionStateView stateView;
    /**
     * The material list handed to setupSubQuestions. It stays null when the question has no
     * material list, and updateQuestion and gotoPage index into it.
     */
    public List<QuestionItem> subQuestions;
    public boolean isReadOnly;
    /**
     * The sub-question page currently shown. The adapter's setPrimaryItem assigns it, so it is
     * null until the pager first shows a page.
     */
    public BaseLazyFragment childFragment;
    public boolean timerRunning = true; //定时标志
    public int currentSubIndex; //当前小题位置，传入-1时默认为0

    /**
     * Used when the system recreates the fragment. onCreate fills every field from the arguments
     * written by the other constructor, and requireArguments throws if none were set.
     */
    public MaterialQuestionFragment() {
        startTime = System.currentTimeMillis();
    }

    public MaterialQuestionFragment(QuestionItem question, String path, int offset, int curPosition, int questionCount, int currentSubIndex, boolean isReadOnly) {
        startTime = System.currentTimeMillis();
        this.question = question;
        this.questionPath = path;
        this.offset = offset;
        this.curPosition = curPosition;
        this.questionCount = questionCount;
        this.currentSubIndex = currentSubIndex == -1 ? 0 : currentSubIndex;
        this.isReadOnly = isReadOnly;
        // Kept in the arguments too, so a page the system recreates reads them back in onCreate.
        Bundle args = new Bundle();
        args.putParcelable("question", question);
        args.putString("path", path);
        args.putInt("offset", offset);
        args.putInt("curPosition", curPosition);
        args.putInt("questionCount", questionCount);
        args.putInt("currentSubIndex", this.currentSubIndex);
        args.putBoolean("isReadOnly", isReadOnly);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material_tab;
    }

    @Override
    public void initView(View rootView) {
        topStemView = rootView.findViewById(R.id.topStemView);
        topStemView.setQuestionPath(questionPath);
        // The stem's indicator starts at curPosition + offset. onPageSelected later adds the
        // sub-question index.
        Logger.debug(TAG, "---Material--initView: " + (curPosition + offset));
        topStemView.setPageIndicator(curPosition + offset, questionCount);
        stateView = rootView.findViewById(R.id.material_layout_state);
        NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_stem);
        DragView dragView = rootView.findViewById(R.id.dragView);
        // Posted to the view's message queue, so setTopView runs after initView has returned
        // rather than during it.
        dragView.post(new Runnable() {
            @Override
            public void run() {
                dragView.setTopView(nestedScrollView);
            }
        });
        questionType = question.getType();
        // This local String shadows the int field. The switch reads this.questionType and maps 1–6
        // to a label, and any other type leaves the label empty.
        String questionType = "";
        switch (this.questionType) {
            case 1:
                questionType = "(单选)";
                break;
            case 2:
                questionType = "(多选)";
                break;
            case 3:
                questionType = "(不定选项)";
                break;
            case 4:
                questionType = "(判断)";
                break;
            case 5:
                questionType = "(简答)";
                break;
            case 6:
                questionType = "(材料)";
                break;
            default:
                break;
        }

        // Only a leading "<p>" is removed, so a stem of "<p>abc</p>" becomes "abc</p>" before
        // buildHtml prefixes the type label.
        String content = question.getStem();
        if (content != null && content.startsWith("<p>")) {
            content = content.substring(3);
        }
        topStemView.setQuestionStem(AnalysisHtml.buildHtml(questionType, content) );

        viewPager = rootView.findViewById(R.id.vp_sub_question);
        // The sub-pager is set up only when there are sub-questions. Otherwise no adapter is set
        // and subQuestions stays null.
        if (CollectionUtils.isNotEmpty(question.getMaterialList()))
            setupSubQuestions(question.getMaterialList());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        question = args.getParcelable("question");
        questionPath = args.getString("path");
        offset = args.getInt("offset");
        curPosition = args.getInt("curPosition");
        questionCount = args.getInt("questionCount");
        currentSubIndex = args.getInt("currentSubIndex");
        isReadOnly = args.getBoolean("isReadOnly");
        // Registered in onCreate and unregistered in onDestroy, so PositionEvents arrive for the
        // fragment's whole life, even while its view is not yet built (handlePositionEvent checks
        // viewPager for that case).
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updatePosition(int position, int curPosition) {
        Logger.debug(TAG, "---Material---apply: " + position + "----" + this.curPosition);
        super.updatePosition(position, this.curPosition);

    }

    @Override
    public void toggleFavorite(int index, int childPos, QuestionItem question) {
        if (question != null && question.getMaterialList().size() > currentSubIndex) {
            if (question.getMaterialList().get(currentSubIndex).getIsLock() == 1) {
                showToast("已锁定题目不可收藏哦，快去联系老师解锁题目吧！");
                return;
            }
            super.toggleFavorite(childPos, currentSubIndex, question.getMaterialList().get(currentSubIndex));
        }

    }

    @Override
    public void onLazyInit() {
        Logger.debug(TAG, " ----Material fragment startTimer");
        timerRunning = true;
        startTime = System.currentTimeMillis();
        // childFragment is assigned by the pager's setPrimaryItem callback and may still be null when this
        // runs.
        if (childFragment != null) {
            childFragment.onLazyInit();
        }
        
    }

    /**
     * Copies answer time and selected answer from a child page's question onto the sub-question at
     * index, which must be a valid index into subQuestions. It then reports the whole material
     * question to the activity.
     */
    public void updateQuestion(int index, QuestionItem question) {
        QuestionItem item = subQuestions.get(index);
        if (item != null) {
            item.setSingleTime(question.getSingleTime());
            item.setSelectedAnswer(question.getSelectedAnswer());
        }
        ((BasePracticeActivity) getActivity()).onQuestionItemSelected(curPosition, this.question);
    }

    /**
     * State pager over the sub-questions, built with the child FragmentManager so the pages belong
     * to this fragment.
     */
    class MaterialSubPagerAdapter extends FragmentStatePagerAdapter {
        List<QuestionItem> questions;

        MaterialSubPagerAdapter(FragmentManager fm, List<QuestionItem> questions) {
            super(fm);
            this.questions = questions;
        }

        @Override
        public int getCount() {
            return questions == null ? 0 : questions.size();
        }

        @Override
        public void setPrimaryItem(@NonNull View container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Records the fragment passed to setPrimaryItem as childFragment, so lazy-init and hide calls reach
            // it.
            childFragment = (BaseLazyFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            QuestionItem question = questions.get(position);
            // Type 5 (labelled 简答 above) gets SubjectiveQuestionFragment. Offset 0 and the sub-list size
            // keep their indices local to this material.
            if (question.getType() == 5) {
                return new SubjectiveQuestionFragment(question, questionPath, 0, position, questions.size(), isReadOnly);
            } else {
                return new QuestionFragment(question, questionPath, 0, position, questions.size(), isReadOnly, true);
            }

        }
    }

    /**
     * The page listener is added before setCurrentItem. A start at a non-zero currentSubIndex
     * therefore also runs onPageSelected and updates the indicator and currentSubIndex.
     */
    public final void setupSubQuestions(List<QuestionItem> questions) {
        subQuestions = questions;
        viewPager.setAdapter(new MaterialSubPagerAdapter(getChildFragmentManager(), questions));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                Logger.debug(TAG, "---Material Fragment onPageSelected: " + position);
                currentSubIndex = position;
                Logger.debug(TAG, "---Material--onPageSelected: " + (curPosition + offset + currentSubIndex));
                // For example, curPosition 4, offset 1 and sub-page 2 show 7 against
                // questionCount.
                topStemView.setPageIndicator(curPosition + offset + currentSubIndex, questionCount);


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(currentSubIndex);
    }

    /**
     * -1 and subQuestions.size() are one step past either end of the sub-pages. Those values send
     * the activity to the previous or next top-level page. Other indexes move the sub-pager: a
     * neighbouring index scrolls with animation and a farther one jumps. From sub-page 1, index 2
     * animates and index 4 jumps.
     */
    public void gotoPage(int childPos) {
        if (childPos == -1) {
            //跳到上一题
            ((BasePracticeActivity) getActivity()).goToQuestionPage(curPosition - 1);
            return;
        }
        if (childPos == subQuestions.size()) {
            //跳到下一题
            ((BasePracticeActivity) getActivity()).goToQuestionPage(curPosition + 1);
            return;
        }
        if (Math.abs(currentSubIndex - childPos) == 1)
            viewPager.setCurrentItem(childPos);
        else
            viewPager.setCurrentItem(childPos, false);
    }

    /**
     * Reports overall progress as curPosition + offset + childPos. With questionCount 10,
     * curPosition 7, offset 0 and childPos 2, the index is 9, so the child is told it is on the
     * last question (1). Index 0 tells it 0.
     */
    public void onSubPageChanged(int childPos, int childSize) {
        ((BasePracticeActivity) getActivity()).onItemProgressChanged(curPosition + offset + childPos, questionCount);
        if (curPosition + offset + childPos == 0) {
            childFragment.onFirstOrLastQuestion(0);
        }
        if (curPosition + offset + childPos == questionCount - 1) {
            childFragment.onFirstOrLastQuestion(1);
        }
    }

    public void setNavigationEnabled(boolean enabled) {
        ((BasePracticeActivity) getActivity()).onPracticeModeChanged(enabled);
    }

    /**
     * Makes the state view visible with the given status.
     */
    public void showState(int status) {
        stateView.setVisibility(View.VISIBLE);
        stateView.setState(status);
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        Logger.debug(TAG, " ----Material fragment " + curPosition + " 真正更新界面");
        startTime = System.currentTimeMillis();
        super.updatePosition(curPosition, -1);

    }

    @Override
    public void onFragmentLoadStop() {
        super.onFragmentLoadStop();
        Logger.debug(TAG, " ----Material fragment " + curPosition + "暂停一切操作 pause");
        if (timerRunning && !isReadOnly) { //暂停计时
            duration = question.getSingleTime() + (System.currentTimeMillis() - startTime) / 1000;
            Logger.debug(TAG, " ----Material fragment question ID " + question.getQuestionId());
            Logger.debug(TAG, " ----Material fragment " + curPosition + "---old duration :" + question.getSingleTime());
            Logger.debug(TAG, " ----Material fragment " + curPosition + "---duration :" + duration);
            question.setSingleTime(duration);
            updateTime(question.getQuestionId(), duration);
            ((BasePracticeActivity) getActivity()).onQuestionItemSelected(curPosition, this.question);
        }
    }

    @Override
    public void onFragmentHidden() {
        Logger.debug(TAG, " ----Material fragment saveAndStopTime");
        onFragmentLoadStop();
        if (childFragment != null) {
            childFragment.onFragmentHidden();
        }
        timerRunning = false;
    }

    @Override
    public void deleteWrongQuestion(long questionId) {
        if (null != question && question.getMaterialList().size() > currentSubIndex){
            super.deleteWrongQuestion(question.getMaterialList().get(currentSubIndex).getQuestionId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePositionEvent(PositionEvent event) {
        if (viewPager != null) {
            if (Math.abs(currentSubIndex - event.position) == 1)
                viewPager.setCurrentItem(event.position);
            else
                viewPager.setCurrentItem(event.position, false);
            currentSubIndex = event.position;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

}
