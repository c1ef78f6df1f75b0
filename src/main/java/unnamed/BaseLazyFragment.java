/*
 * A base fragment that inflates its layout once and keeps the root view when the view is
 * recreated. It turns the visibility hint, resume and pause into paired onFragmentLoad and
 * onFragmentLoadStop callbacks, and passes them down to visible child fragments of the same base.
 * isUserVisible is the shared state. setUserVisibleHint, onResume and onPause dispatch only when
 * it differs from the requested state, and a child reads its parent's flag to stay quiet while the
 * parent is hidden. onCreateView can wrap a status view in a LoadSir LoadService, whose integer
 * states map to callback classes through setCustomConvert. Helper methods write question position,
 * answer, time, favorite and wrong-question changes through whichever host activity type holds the
 * fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.melsanor.practice.R;
import com.melsanor.tab.exercise.answer.QuestionAndAnalysisActivity;
import com.melsanor.tab.exercise.base.BasePracticeActivity;
import com.melsanor.tab.exercise.data.QuestionItem;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;
import com.melsanor.tab.exercise.examination.SimulateExamActivity;

import java.util.List;

public abstract class BaseLazyFragment extends Fragment {

    /**
     * Kept after onDestroyView, so a later onCreateView reuses the same inflated tree instead of
     * inflating again.
     */
    public View rootView = null;

    /**
     * 视图是否已创建
     */
    public boolean isViewCreated = false;
    /**
     * 当前Fragment是否可见
     */
    public boolean isUserVisible = false;

    /**
     * Null until setPageStatus runs. Once set, onCreateView returns its load layout instead of
     * rootView, and onReloadData switches its state.
     */
    public LoadService<Integer> loadService;
    public BaseLazyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("----onCreateView: ");
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        //避免 multiple parents
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused rootView can still be attached to the old container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // This must be set before the hint replay below, because setUserVisibleHint ignores
        // changes while it is false.
        isViewCreated = true;
        initView(rootView);
        //视图创建前已可见时，补发可见状态
        if (getUserVisibleHint()) {
            // This re-enters the override, which dispatches true only if isUserVisible is still
            // false.
            setUserVisibleHint(true);
        }

        //定义自定义状态页面
        View statusView = setStatusView();
        //初始化页面配置
        if (statusView != null) {
            // setStatusView returns rootView by default, so a LoadService is created unless a
            // subclass returns null.
            setPageStatus(statusView);
        }

        //子类定义的转换规则
        addCustomStatusCallback(loadService);

        if (null != loadService) {
            // showSuccess brings the wrapped content to the front before the load layout is handed
            // to the framework as this fragment's view.
            loadService.showSuccess();
            return loadService.getLoadLayout();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        log("----onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        log("----onPause");
        // Pausing a fragment that counts as visible reports it stopped; onResume reports it loaded
        // again if its hint is still true.
        if (getUserVisibleHint() && isUserVisible) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 重新加载数据, 子类继承后 使用
     */
    public void onReloadData() {
        if (null != loadService) {
            // The value 3 goes through setCustomConvert and maps to NoNetworkCallback.
            loadService.showWithConvertor(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        log("----onResume");
        if (getUserVisibleHint() && !isUserVisible) {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * A position is stored only for a QuestionAndAnalysisActivity host whose option type is 1 and
     * is not showing analysis, or for a SimulateExamActivity host not showing analysis; any other
     * host leaves it unchanged.
     */
    public void updatePosition(int questionPosition, int subQuestionPosition) {
        if (getActivity() instanceof QuestionAndAnalysisActivity) {

            if (((QuestionAndAnalysisActivity) getActivity()).questionOption.getType() == 1
                    && !((QuestionAndAnalysisActivity) getActivity()).questionOption.isShowAnalysis()) {

                ExerciseDatabase.get().knowledgeDao().updateKnowledgePosition(
                         ((QuestionAndAnalysisActivity) getActivity()).questionOption.getSubjectId(),
                        ((QuestionAndAnalysisActivity) getActivity()).questionOption.getId(), questionPosition,
                        subQuestionPosition);
            }
        } else {
            if (getActivity() instanceof SimulateExamActivity && !((SimulateExamActivity) getActivity()).paperOption.isShowAnalysis()) {
                ExerciseDatabase.get().paperDao().updatePaperPosition(
                         ((SimulateExamActivity) getActivity()).paperOption.getSubjectId(),
                        ((SimulateExamActivity) getActivity()).paperOption.getPaperId(), questionPosition,
                        subQuestionPosition);
            }
        }
    }

    public void toggleFavorite(int position, int subPosition, QuestionItem item) {
        if (getActivity() instanceof BasePracticeActivity) {
            ((BasePracticeActivity) getActivity()).questionAnswerViewModel
                    .updateFavorStatus(position, subPosition, item.getQuestionId(), item.getIsFavorite() == 1 ? 0 : 1);
        }
    }

    /**
     * For a QuestionAndAnalysisActivity host the answer is written through ExerciseDatabase's
     * questionDao; for a SimulateExamActivity host it goes through that activity's
     * examinationViewModel DAO; any other host is ignored.
     */
    public void updateAnswer(long questionId, String answer) {
        if (getActivity() instanceof QuestionAndAnalysisActivity) {
            ExerciseDatabase.get().questionDao().updateQuestionAnswer(
                     ((QuestionAndAnalysisActivity) getActivity()).questionOption.getSubjectId(),
                    ((QuestionAndAnalysisActivity) getActivity()).questionOption.getId(), questionId, answer);
        } else if (getActivity() instanceof SimulateExamActivity) {
            ((SimulateExamActivity) getActivity()).examinationViewModel.questionDao()
                    .updatePaperQuestionAnswer( ((SimulateExamActivity) getActivity()).paperOption.getSubjectId(),
                            ((SimulateExamActivity) getActivity()).paperOption.getPaperId(), questionId,answer);
        }
    }

    /**
     * This follows the same host routing as updateAnswer, but writes the time value instead of the
     * answer.
     */
    public void updateTime(long questionId, long time) {
        if (getActivity() instanceof QuestionAndAnalysisActivity) {
            ExerciseDatabase.get().questionDao().updateQuestionTime(
                     ((QuestionAndAnalysisActivity) getActivity()).questionOption.getSubjectId(),
                    ((QuestionAndAnalysisActivity) getActivity()).questionOption.getId(), questionId, time);
        } else if (getActivity() instanceof SimulateExamActivity) {
            ((SimulateExamActivity) getActivity()).examinationViewModel.questionDao().updatePaperQuestionTime(
                     ((SimulateExamActivity) getActivity()).paperOption.getSubjectId(),
                    ((SimulateExamActivity) getActivity()).paperOption.getPaperId(), questionId, time);
        }
    }



    public final void log(String info) {
        Logger.debug(getClass().getSimpleName(), info);
    }

    /**
     * Acts only when the host is a QuestionAndAnalysisActivity.
     */
    public void deleteWrongQuestion(long questionId) {
        if (getActivity() instanceof QuestionAndAnalysisActivity) {
            ((QuestionAndAnalysisActivity) getActivity()).questionAnswerViewModel.delWrongQuestion(questionId);
        }
    }

    /**
     * This is an empty hook, and this class never calls it itself; the same holds for
     * onFragmentHidden and onLazyInit.
     */
    public void onFirstOrLastQuestion(int position) {

    }

    public void onFragmentHidden() {

    }

    /**
     * Runs each time the fragment becomes visible under a visible parent, so it can fire many
     * times during the fragment's life.
     */
    public void onFragmentLoad() {
        this.log("----onFragmentLoad");
    }

    /**
     * Unlike onFragmentLoad, this is not gated on the parent: every dispatch of false reaches it.
     */
    public void onFragmentLoadStop() {
        this.log("----onFragmentLoadStop");
    }

    public void onLazyInit() {

    }

    /**
     * Fragment嵌套问题：把可见状态分发给可见的子Fragment
     */
    public void dispatchChildVisibleState(boolean visible) {
        log("----dispatchChildVisibleState");
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment childFragment : fragments) {
            // Children hidden by a fragment transaction, or whose own hint is false, are skipped,
            // so they get no load or stop callback from the parent.
            if (childFragment instanceof BaseLazyFragment && !childFragment.isHidden() && childFragment
                    .getUserVisibleHint()) {
                ((BaseLazyFragment) childFragment).dispatchUserVisibleHint(visible);
            }
        }
    }

    /**
     * @param visible 此Fragment是否可见,供父Fragment调用   是否显示
     */
    public final void dispatchUserVisibleHint(boolean visible) {
        log("----dispatchUserVisibleHint");
        // The flag is stored before the parent check. A child shown under an invisible parent
        // still records itself as visible, and it receives the load when the parent's own true
        // dispatch reaches it.
        this.isUserVisible = visible;

        //父Fragment不可见时不分发
        if (visible && isParentInvisible()) {
            return;
        }

        if (visible) {
            onFragmentLoad();
            //如果该Fragment可见，那么它对应的子Fragment必须全部被通知调用
            dispatchChildVisibleState(true);
        } else {
            onFragmentLoadStop();
            //可见则正常回调，不可见则得把子Fragment全部强制性的状态为visible = false
            dispatchChildVisibleState(false);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //视图创建后才分发可见状态
        if (isViewCreated) {
            // Only transitions reach dispatchUserVisibleHint. For example, a true hint while
            // isUserVisible is already true is dropped.
            if (isVisibleToUser && !isUserVisible) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && isUserVisible) {
                dispatchUserVisibleHint(false);
            }
        }
    }


    public void showToast(String content) {

        // Uses a custom layout whose text sits in toast_text, centered on screen and shifted down
        // by 30dp converted to pixels.
        View view = LayoutInflater.from(BaseLazyFragment.this.getContext()).inflate(R.layout.layout_unlocking_toast, null);

        TextView textView = view.findViewById(R.id.toast_text);

        textView.setText(content);
        Toast toast = new Toast(BaseLazyFragment.this.getContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, DimenUtil.dpToPx(BaseLazyFragment.this.getContext(), 30));
        toast.show();
    }


    /**
     * Only a parent of this base type can block visibility; a parent of any other Fragment type,
     * or no parent at all, counts as visible.
     */
    public final boolean isParentInvisible() {
        log("----isParentInvisible");
        Fragment fragment = getParentFragment();
        if (fragment instanceof BaseLazyFragment) {
            BaseLazyFragment parentFragment = (BaseLazyFragment) fragment;
            return !parentFragment.isUserVisible;
        }
        return false;
    }

    /**
     * 初始化view，fragment原有布局基础上再装载
     * @param view 当前view对象
     */
    public abstract void initView(View view);


    /**
     * 获取布局id
     * @return 布局 id
     */
    public abstract int getLayoutId();

    /**
     * 用户自定义展示的页面
     *
     * @return 页面
     */
    public View setStatusView() {
        return rootView;
    }

    public void addCustomStatusCallback(LoadService<Integer> loadService) {
        //子类可在此添加自定义状态回调
    }

    //自定义 展示页面 工具
    public Class<? extends Callback> setCustomConvert(Integer value) {
        // Defaults to SuccessCallback, so any value outside 0 to 4 shows the content, the same as
        // 4. A null value throws NullPointerException when it is unboxed for the switch.
        Class<? extends Callback> emptyCallback = SuccessCallback.class;
        switch (value) {
            case 0:
                emptyCallback = LoadingCallback.class;
                break;
            case 1:
                emptyCallback = ErrorCallback.class;
                break;
            case 2:
                emptyCallback = TimeoutCallback.class;
                break;
            case 3:
                emptyCallback = NoNetworkCallback.class;
                break;
            case 4:
                emptyCallback = SuccessCallback.class;
                break;
        }
        return emptyCallback;
    }


    /**
     * LoadSir 进行页面配置
     *
     * @param statusView 自定义展示view
     */
    public final void setPageStatus(View statusView) {
        // The reload listener and the convertor both call overridable methods, so a subclass
        // changes reload behaviour through onReloadData and the state-to-page mapping through
        // setCustomConvert.
        loadService = LoadSir.getDefault().register(statusView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onReloadData();
            }
        }, new Convertor<Integer>() {
            @Override
            public Class<? extends Callback> map(Integer value) {
                return BaseLazyFragment.this.setCustomConvert(value);
            }
        });
    }

}
