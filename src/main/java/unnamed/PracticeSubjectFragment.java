/*
 * Builds one subject's knowledge tree from the practice data the view model loads, and starts
 * practice on a tapped node. initData observes that data and hands it to the adapter each time it
 * changes, and onResume asks for it again so progress made in the practice screen shows on return.
 * Every tree action goes through practise. It reads the node's stored record off the main thread,
 * decides whether to resume, saves the node as current and opens the practice screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.practice.R;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.practice.viewmodels.PracticeViewModel;
import com.melsanor.tab.exercise.answer.QuestionAndAnalysisActivity;
import com.melsanor.tab.exercise.data.KnowledgeItem;
import com.melsanor.tab.exercise.data.QuestionOption;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One subject's page of "my practice": its knowledge tree (chapters expand into sections and
 * points) with each node's progress. A node is practised in the practice screen, continued where
 * it was left when the tree offers that; the node becomes the subject's current one.
 */
public class PracticeSubjectFragment extends BaseFragment {

    /**
     * Read from the "ARGS_0" argument in inflateView; the stored-record lookup and the practice
     * screen both key on it.
     */
    public long subjectId;
    public KnowledgeTreeAdapter adapter;
    public PracticeViewModel viewModel;

    public static PracticeSubjectFragment newInstance(long subjectId, String courseId) {
        Bundle args = new Bundle();
        args.putLong("ARGS_0", subjectId);
        args.putString("ARGS_1", courseId);
        PracticeSubjectFragment fragment = new PracticeSubjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        subjectId = getArguments().getLong("ARGS_0");
        return inflater.inflate(R.layout.fragment_practice_subject, container, false);
    }

    @Override
    public void initView() {
        RecyclerView tree = getRootView().findViewById(R.id.practice_subject_tree);
        tree.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KnowledgeTreeAdapter();
        tree.setAdapter(adapter);
        // Select, start and restart all begin the node from its first question; only continue
        // passes true, so only it can resume a saved place.
        adapter.setClickListener(new KnowledgeTreeAdapter.ItemClickListener() {
            @Override
            public void onSelectItem(int position) {
                practise(adapter.getItem(position), false);
            }

            @Override
            public void onStartPractice(int position) {
                practise(adapter.getItem(position), false);
            }

            @Override
            public void onContinuePractice(int position) {
                practise(adapter.getItem(position), true);
            }

            @Override
            public void onRestartPractice(int position) {
                practise(adapter.getItem(position), false);
            }
        });
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(PracticeViewModel.class);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed;
        // the observer uses adapter, so initView must have set it before data arrives.
        viewModel.getPracticeLiveData().observe(getViewLifecycleOwner(), practice -> {
            // a node expands into its children
            KnowledgeItem.traversal(practice.getKnowledgeList(), item -> item.setSubItems(item.getChildren()));
            adapter.mergeItems(practice.getKnowledgeList());
        });
        viewModel.getPracticeData(subjectId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel is set only in initData; before that there is nothing to reload.
        if (viewModel != null) {
            viewModel.getPracticeData(subjectId);
        }
    }

    /**
     * Continuing resumes the place and time the practice screen stored, when it has stored some
     * and the practice was not handed in; otherwise the node starts from its first question.
     */
    public void practise(KnowledgeItem item, boolean isContinue) {
        // Set before the lookup so the saved record and the practice screen carry this fragment's
        // subject.
        item.setSubjectId(subjectId);
        // The query runs on the io scheduler and its result comes back on the main thread, where
        // the adapter and the activity start are touched.
        ExerciseDatabase.get().knowledgeDao().getKnowledgeItem(subjectId, item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stored -> {
                    // Resume needs all three conditions: the caller asked to continue, a stored
                    // record exists (id above 0), and that practice was not handed in. For
                    // example, continue on a record with id 7 and isSubmit false resumes at its
                    // stored place; with isSubmit true it starts over at position 0, parent -1,
                    // time 0.
                    boolean resume = isContinue && stored.getId() > 0 && !stored.isSubmit();
                    item.setIsContinue(resume);
                    item.setPosition(resume ? stored.getPosition() : 0);
                    item.setParentPosition(resume ? stored.getParentPosition() : -1);
                    item.setTimeIfContinue(resume ? stored.getTimeIfContinue() : 0);
                    // A new or resumed run is not yet fully answered or handed in, whatever the
                    // stored record said.
                    item.setAnsweredAll(false);
                    item.setSubmit(false);
                    // The node, with the place and time chosen above, is written as the subject's
                    // current practice record before the screen opens.
                    PracticeDatabase.get().knowledgeDao().deleteAllAndInsert(item);
                    adapter.notifyDataSetChanged();
                    // The resume flag and the time chosen above go to the practice screen along
                    // with the node itself.
                    QuestionAndAnalysisActivity.start(getActivity(), new QuestionOption(item.getCurrentLevel(),
                            item.getId(), 1, subjectId, item.getName(), resume, item.getTimeIfContinue(), item, ""));
                });
    }
}
