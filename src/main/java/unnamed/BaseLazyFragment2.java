/*
 * Base fragment that inflates its layout once, wraps it in a LoadSir status layout, and turns
 * visibility hints, resume and pause into onFragmentVisible and onFragmentInvisible calls that
 * cascade to visible child fragments. It also sends answer, time, position, favorite and
 * wrong-question updates to a database DAO or view model, chosen by the runtime type of the object
 * q() returns. viewCreated holds back hint handling until onCreateView has run. userVisible stores
 * the last dispatched state, so a repeated hint or lifecycle event does not dispatch twice.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.melsanor.practice.answer.QuestionAndAnalysisActivity;
import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.practice.examination.SimulateExamActivity;

import java.util.List;

public abstract class BaseLazyFragment2 extends Fragment {
    /**
     * Stays null until setPageStatus runs, which happens only when setStatusView returns a
     * non-null view; its Integer codes are mapped to pages by setCustomConvert.
     */
    public LoadService<Integer> loadService;
    /**
     * viewCreated is set in onCreateView and gates setUserVisibleHint; userVisible is written by
     * dispatchUserVisibleHint and read by child fragments in isParentInvisible.
     */
    public boolean viewCreated, userVisible;
    /**
     * Kept across view recreation: onCreateView inflates only while this is null and otherwise
     * reuses the same view.
     */
    public View rootView = null;
    /**
     * Optional; log does nothing while this is null.
     */
    public LogHelper logger;

    public void onReloadData() {
        if (loadService != null) {
            // Code 3 maps to NoNetworkCallback in setCustomConvert, so a reload tap shows the
            // no-network page unless a subclass overrides this.
            loadService.showWithConvertor(3);
        }
    }


    /**
     * For QuestionAndAnalysisActivity it writes through the PracticeDatabase singleton. For
     * SimulateExamActivity it writes through that activity's own database field. Any other type is
     * ignored.
     */
    public void saveTime(long id, long time) {
        if (q() instanceof QuestionAndAnalysisActivity) {
            PracticeDatabase.get().questionDao().updateQuestionTime(((QuestionAndAnalysisActivity) q()).questionParams.getSubjectId(), ((QuestionAndAnalysisActivity) q()).questionParams.getId(), id, time);
        } else if (q() instanceof SimulateExamActivity) {
            ((SimulateExamActivity) q()).database.questionDao().updatePaperQuestionTime(((SimulateExamActivity) q()).examParams.getSubjectId(), ((SimulateExamActivity) q()).examParams.getPaperId(), id, time);
        }
    }

    /**
     * Uses the same routing as saveTime: the key is the subject and set or paper from the
     * activity's params, plus the question id.
     */
    public void saveAnswer(long id, String answer) {
        if (q() instanceof QuestionAndAnalysisActivity) {
            PracticeDatabase.get().questionDao().updateQuestionAnswer(((QuestionAndAnalysisActivity) q()).questionParams.getSubjectId(), ((QuestionAndAnalysisActivity) q()).questionParams.getId(), id, answer);
        } else if (q() instanceof SimulateExamActivity) {
            ((SimulateExamActivity) q()).database.questionDao().updatePaperQuestionAnswer(((SimulateExamActivity) q()).examParams.getSubjectId(), ((SimulateExamActivity) q()).examParams.getPaperId(), id, answer);
        }
    }

    /**
     * Flips the favorite flag: an isFavorite of 1 sends 0, and any other value, such as 0, sends
     * 1.
     */
    public void updateFavorite(int subjectId, int position, QuestionItem item) {
        if (q() instanceof BasePracticeActivity) {
            ((BasePracticeActivity) q()).viewModel.updateFavorStatus(subjectId, position, item.getQuestionId(), item.getIsFavorite() == 1 ? 0 : 1);
        }
    }

    /**
     * Saves only when analysis is not being shown, and for QuestionAndAnalysisActivity only when
     * the params type is 1. Both branches use the PracticeDatabase singleton, not the exam
     * activity's database field.
     */
    public void savePosition(int subjectId, int id) {
        if (q() instanceof QuestionAndAnalysisActivity) {
            if (((QuestionAndAnalysisActivity) q()).questionParams.getType() == 1) {
                if (!((QuestionAndAnalysisActivity) q()).questionParams.isShowAnalysis())
                    PracticeDatabase.get().knowledgeDao().updateKnowledgePosition(((QuestionAndAnalysisActivity) q()).questionParams.getSubjectId(), ((QuestionAndAnalysisActivity) q()).questionParams.getId(), subjectId, id);
            }
        } else if (q() instanceof SimulateExamActivity) {
            if (!((SimulateExamActivity) q()).examParams.isShowAnalysis())
                PracticeDatabase.get().paperDao().updatePaperPosition(((SimulateExamActivity) q()).examParams.getSubjectId(), ((SimulateExamActivity) q()).examParams.getPaperId(), subjectId, id);
        }
    }

    /**
     * Has an effect only for QuestionAndAnalysisActivity; other types do nothing.
     */
    public void deleteWrongQuestion(long id) {
        if (q() instanceof QuestionAndAnalysisActivity) {
            ((QuestionAndAnalysisActivity) q()).viewModel.delWrongQuestion(id);
        }
    }

    /**
     * 设置状态码与状态页面的映射
     */
    public Class<? extends Callback> setCustomConvert(Integer code) {
        // Codes 0 to 4 select a page, and any other code falls through to SuccessCallback below.
        switch (code) {
            case 0:
                return LoadingCallback.class;
            case 1:
                return ErrorCallback.class;
            case 2:
                return TimeoutCallback.class;
            case 3:
                return NoNetworkCallback.class;
            case 4:
                return SuccessCallback.class;
        }
        return SuccessCallback.class;
    }


    /**
     * set any addition status page if need
     */
    public void addCustomStatusCallback(LoadService<Integer> loadService) {

    }

    /**
     * set real status view
     */
    public View setStatusView() {
        // By default the whole inflated layout is wrapped; an override returning null skips
        // LoadSir, leaving loadService null.
        return rootView;
    }

    /**
     * 初始化页面状态
     */
    public final void setPageStatus(View target) {
        // The load layout that register returns is what onCreateView hands back in place of
        // target.
        loadService = LoadSir.getDefault().register(target, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onReloadData();
            }
        }, new Convertor<Integer>() {
            @Override
            public Class<? extends Callback> map(Integer code) {
                // Delegates so that subclasses can change the code-to-page mapping by overriding
                // setCustomConvert.
                return setCustomConvert(code);
            }
        });
    }

    public abstract int getLayoutId();

    /**
     * Runs on every onCreateView, even when rootView is reused, so it may run more than once on
     * the same view.
     */
    public abstract void initView(View rootView);

    public void onLazyInit() {

    }

    public void onFirstOrLastQuestion(int pos) {

    }

    public void onRetry() {

    }

    /**
     * fragment可见时回调
     */
    public void onFragmentVisible() {
        // Only logs by default; subclasses override it to start work when the page becomes
        // visible.
        log("----onFragmentLoad");
    }

    /**
     * fragment不可见时回调
     */
    public void onFragmentInvisible() {
        log("----onFragmentLoadStop");
    }

    public final void log(String str) {
        if (logger != null) {
            logger.debug(str);
        }
    }

    public final void dispatchUserVisibleHint(boolean isVisibleToUser) {
        log("----dispatchUserVisibleHint");
        // Recorded before the parent check, so a child hinted visible under an invisible parent
        // still reads true here. When the parent later becomes visible, dispatchChildVisibleState
        // calls this again and the parent's flag is already true.
        this.userVisible = isVisibleToUser;
        // Only becoming visible is suppressed; becoming invisible is always dispatched.
        if (isVisibleToUser && isParentInvisible()) {
            return;
        }
        if (isVisibleToUser) {
            onFragmentVisible();
            //这里通知子fragment父fragment已经可见
            dispatchChildVisibleState(true);
        } else {
            onFragmentInvisible();
            //这里通知子fragment父fragment已经不可见
            dispatchChildVisibleState(false);
        }
    }

    public final boolean isParentInvisible() {
        log("----isParentInvisible");
        Fragment parentFragment = getParentFragment();
        // A parent that is absent or of another type counts as visible.
        if (parentFragment instanceof BaseLazyFragment2) {
            //父Fragment不可见
            return !((BaseLazyFragment2) parentFragment).userVisible;
        }
        return false;
    }

    public void dispatchChildVisibleState(boolean visible) {
        log("----dispatchChildVisibleState");
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment child : fragments) {
                // Only children of this type that are not hidden and are hinted visible receive
                // the state, and each one passes it on to its own children.
                if (child instanceof BaseLazyFragment2
                        && !child.isHidden()
                        && child.getUserVisibleHint()) {
                    ((BaseLazyFragment2) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("----onCreateView: ");
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // A reused rootView may still be attached to its old parent; Android throws
        // IllegalStateException when a view that has a parent is added again, so it is detached
        // first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Must be true before the hint replay below, or setUserVisibleHint would skip dispatch.
        viewCreated = true;
        initView(rootView);

        View statusView = setStatusView();
        if (statusView != null) {

            setPageStatus(statusView);

        }

        // Receives null when setStatusView returned null.
        addCustomStatusCallback(loadService);

        if (loadService != null) {
            // The page starts in the success state; other pages appear only when a code is shown
            // later.
            loadService.showSuccess();
        }
        // Replays a hint that arrived before the view existed, now that viewCreated is true and
        // the status layout is registered.
        if (this.getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        if (loadService != null) {
            // Returns the LoadSir wrapper, which contains rootView, so that status pages can cover
            // it.
            return loadService.getLoadLayout();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists only super records the hint; onCreateView replays it later.
        // Comparing with userVisible lets only real changes dispatch.
        if (viewCreated) {
            if (isVisibleToUser && !userVisible) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && userVisible) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        log("----onDestroyView");
    }

    @Override
    public void onResume() {
        super.onResume();
        log("----onResume");

        // Restores visibility after a pause: onPause set userVisible to false, so a resume with
        // the hint still true dispatches true again.
        if (getUserVisibleHint()) {
            if (!userVisible) dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        log("----onPause");
        // Only a fragment that is hinted visible and currently dispatched as visible reports
        // invisible when paused.
        if (getUserVisibleHint()) {
            if (userVisible) dispatchUserVisibleHint(false);
        }
    }
}
