/*
 * Shows one material question: its stem at the top and its sub-questions in a ViewPager. Each page
 * is a ShortAnswerFragment for type 5 or a QuestionFragment2 otherwise. The page handed to the
 * adapter's p callback becomes delegate, which receives lazy init, retry and first/last notices.
 * The displayed number is position + offset + subPosition out of total. Time spent while visible
 * is added to the question's single time and saved through the host BasePracticeActivity when the
 * fragment turns invisible, and PositionEvent messages from EventBus move the pager.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsanor.practice.R;
import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.views.DragView;
import com.melsanor.practice.views.QuestionStateView;
import com.melsanor.practice.views.TopStemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialFragment extends BaseLazyFragment2 {

    public static final String TAG = MaterialFragment.class.getSimpleName();
    public int questionType;
    public TopStemView topStemView;
    public ViewPager viewPager;

    /**
     * The sub-question fragment last passed to the adapter's p callback. It is null until the
     * pager first reports one, which is why onLazyInit and onRetry check it.
     */
    public BaseLazyFragment2 delegate;

    public QuestionStateView stateView;
    public List<QuestionItem> questionItems;

    public QuestionItem question;
    public String questionPath;

    /**
     * position is this question's index among top-level questions, offset is added to it for
     * display, and subPosition is the selected sub-question page.
     */
    public int offset;
    public int position;
    public int subPosition;
    public int total;
    public boolean readOnly;

    /**
     * startTime is reset on lazy init and on each visible transition; duration keeps the last
     * total in seconds computed in onFragmentInvisible.
     */
    public boolean timerRunning = true;
    public long startTime = 0;
    public long duration = 0;

    public MaterialFragment(QuestionItem question, String answerPath, int offset, int position, int size, int subPosition, boolean readOnly) {
        super();
        this.question = question;
        this.questionPath = answerPath;
        this.offset = offset;
        this.position = position;
        this.subPosition = subPosition == -1? 0: subPosition;
        this.total = size;
        this.readOnly = readOnly;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void savePosition(int subPos, int curPos) {
        String message = "---Material---apply: "+subPos+"----"+position;
        // Saves the fragment's own position field instead of curPos, together with the given sub
        // position.
        super.savePosition(subPos, position);
    }

    @Override
    public void updateFavorite(int subPos, int curPos, QuestionItem questionItem) {
        if (questionItem != null) {
            List<QuestionItem> questionItems = questionItem.getMaterialList();
            // Uses the sub-question currently selected in the pager rather than subPos, and does
            // nothing when subPosition is past the material list.
            if (subPosition < questionItems.size()) {
                super.updateFavorite(curPos, subPosition, questionItems.get(subPosition));
            }
        }
    }

    @Override
    public void onLazyInit() {
        Logger.log(TAG, " ----Material fragment startTimer");
        // Opens a new timing window and turns timing back on after onRetry switched it off.
        startTime = System.currentTimeMillis();
        timerRunning = true;
        if (delegate != null) {
            delegate.onLazyInit();
        }
    }

    /**
     * Copies time and selected answer into the sub-question at the given page index, then saves
     * the whole parent question, since sub-questions live inside it. The parameter shadows the
     * field; the field position is used for the save.
     */
    public void updateQuestionItem(int position, QuestionItem item) {
        QuestionItem subQuestion = questionItems.get(position);
        if (subQuestion != null) {
            subQuestion.setSingleTime(item.getSingleTime());
            subQuestion.setSelectedAnswer(item.getSelectedAnswer());
        }
        BasePracticeActivity activity = (BasePracticeActivity) getHostActivity();
        activity.saveQuestion(this.position, question);
    }

    public final void setupViewPager(final List<QuestionItem> items) {
        questionItems = items;
        viewPager.setAdapter(new jc(getChildFragmentManager()) {
            @Override
            public void o(View container, int position, Object object) {
                super.o(container, position, object);
            }

            @Override
            public void p(ViewGroup container, int position, Object object) {
                // Stores the fragment passed here as delegate, so later lazy-init, retry and
                // first/last calls reach it.
                delegate = (BaseLazyFragment2) object;
                super.p(container, position, object);
            }

            @Override
            public int e() {
                return items == null ? 0 : items.size();
            }

            @Override
            public Fragment u(int position) {
                QuestionItem item = items.get(position);
                // 类型 5 为简答题
                if(item.getType() == 5) {
                    return new ShortAnswerFragment(item, questionPath, 0, position, items.size(), readOnly);
                }else
                return new QuestionFragment2(item, questionPath, 0, position, items.size(), readOnly, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.log(TAG, "---Material Fragment onPageSelected: " + position);
                // Stored before the indicator update so scrollToPage and handlePositionEvent
                // compare against the new page. Example: position 4, offset 0, page 2 shows
                // question 6 of total.
                subPosition = position;
                Logger.log(TAG, "---Material--onPageSelected: "+(MaterialFragment.this.position+offset+subPosition));
                topStemView.setPageIndicator(MaterialFragment.this.position + offset + subPosition, total);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Runs after the listener is registered, restoring the sub page given to the constructor,
        // which is 0 when -1 was passed.
        viewPager.setCurrentItem(subPosition);
    }

    /**
     * -1 and the list size are one step outside the pages, so they switch to the previous or next
     * top-level question through the host activity. Other values move the pager, animated only for
     * an adjacent page: from page 1, pos 2 animates and pos 4 jumps.
     */
    public void scrollToPage(int pos) {
        if (pos == -1)  {
            BasePracticeActivity activity = (BasePracticeActivity) getHostActivity();
            activity.switchQuestion(position-1);
            return;
        }
        if (pos == questionItems.size()) {
            BasePracticeActivity activity = (BasePracticeActivity) getHostActivity();
            activity.switchQuestion(position+1);
            return;
        }
        if ((Math.abs(subPosition-pos) == 1)) {
            viewPager.setCurrentItem(pos);
        } else {
            viewPager.setCurrentItem(pos, false);
        }
    }

    public void updateIndicator(int childPos, int pageSize) {
        BasePracticeActivity activity = (BasePracticeActivity) getHostActivity();
        activity.updateIndicator(position + offset + childPos, total);
        // Both checks can hold at once: with total 1 and index 0, delegate gets 0 and then 1.
        // delegate is called without a null check, so a page must have been set first.
        if (position + offset + childPos == 0) {
            delegate.onFirstOrLastQuestion(0);
        }
        if (position + offset + childPos == total - 1) {
            delegate.onFirstOrLastQuestion(1);
        }
    }

    public void showState(int state) {
        stateView.setVisibility(View.VISIBLE);
        stateView.setState(state);
    }

    @Override
    public void deleteWrongQuestion(long questionId) {
        if (question != null) {
            // The questionId argument is not used. The id of the sub-question at subPosition is
            // deleted, and nothing happens when subPosition is past the list.
            List<QuestionItem> questionItems = question.getMaterialList();
            if (subPosition < questionItems.size()) {
                super.deleteWrongQuestion(questionItems.get(subPosition).getQuestionId());
            }
        }
    }

    /**
     * Handled on the main thread and skipped when the view is not built yet. Only one-page moves
     * animate, and event.position is then stored as subPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePositionEvent(PositionEvent event) {
        if (viewPager != null) {
            if (Math.abs(subPosition - event.position) == 1) {
                viewPager.setCurrentItem(event.position);
            } else {
                viewPager.setCurrentItem(event.position, false);
            }
            subPosition = event.position;
        }
        EventBus.getDefault().q(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material;
    }

    @Override
    public void initView(View rootView) {
        topStemView = rootView.findViewById(R.id.topStemView);
        topStemView.setQuestionPath(questionPath);
        Logger.log(TAG, "---Material--initView: "+(position + offset));
        topStemView.setPageIndicator(position + offset, total);
        stateView = rootView.findViewById(R.id.material_layout_state);
        NestedScrollView stemView = rootView.findViewById(R.id.nested_stem);
        DragView dragView = rootView.findViewById(R.id.dragView);
        // Deferred through the view's queue, so setTopView runs after initView has returned.
        dragView.post(new Runnable() {
            @Override
            public void run() {
                dragView.setTopView(stemView);
            }
        });
        questionType = question.getType();
        String headStr;
        // Picks the label shown before the stem; unknown types get an empty label.
        switch (questionType) {
            case 1:
                headStr = "(单选)";
                break;
            case 3:
                headStr = "(不定选项)";
                break;
            case 2:
                headStr = "(多选)";
                break;
            case 4:
                headStr = "(判断)";
                break;
            case 6:
                headStr = "(材料)";
                break;
            case 5:
                headStr = "(简答)";
                break;
            default:
                headStr = "";

        }
        String stem = question.getStem();
        // Drops only the three characters of a leading <p> before rendering; the closing tag
        // stays.
        if(stem != null && stem.startsWith("<p>")) {
            stem = stem.substring(3);
        }
        topStemView.setQuestionStem(AnalysisRenderer.render(headStr, stem));
        viewPager = rootView.findViewById(R.id.vp_sub_question);
        // With an empty or missing material list no adapter is set and questionItems stays null.
        if (CollectionUtils.isNotEmpty(question.getMaterialList())) {
            setupViewPager(question.getMaterialList());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregistering in onDestroy, so the bus stops delivering to this fragment
        // once it is destroyed.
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
    public void onFragmentVisible() {
        super.onFragmentVisible();
        Logger.log(TAG, " ----Material fragment " + position + " 真正更新界面");
        // Each visible transition starts a new timing window.
        startTime = System.currentTimeMillis();
        // -1 goes as the sub position.
        super.savePosition(-1, position);
    }


    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        Logger.log(TAG, " ----Material fragment " + position + "暂停一切操作 pause");
        // Read-only sessions, and the fragment after onRetry, record no time. Example: a single
        // time of 30 and 12,500 ms visible gives 30 + 12 = 42 seconds, because the millisecond
        // difference is divided by 1000 as a long.
        if (timerRunning && !readOnly) {
            duration = question.getSingleTime() + (System.currentTimeMillis() - startTime) / 1000;
            Logger.log(TAG, " ----Material fragment question ID "+question.getQuestionId());
            Logger.log(TAG, " ----Material fragment " + position + "---old duration :" + question.getSingleTime());
            Logger.log(TAG, " ----Material fragment " + position + "---duration :" + duration);
            question.setSingleTime(duration);
            saveTime(question.getQuestionId(), duration);
            BasePracticeActivity activity = (BasePracticeActivity) getHostActivity();
            activity.saveQuestion(position, question);
        }
    }

    @Override
    public void onRetry() {
        Logger.log(TAG, " ----Material fragment saveAndStopTime");
        onFragmentInvisible();
        if (delegate != null) {
            delegate.onRetry();
        }
        timerRunning = false;
    }
}
