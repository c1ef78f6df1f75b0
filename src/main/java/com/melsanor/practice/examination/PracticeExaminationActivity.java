/*
 * Lists the papers of one practice with pull-to-refresh and paging, and opens a paper in
 * SimulateExamActivity when a row is tapped. The practice id and name come from the launching
 * Intent. The refresh and load-more callbacks set pageIndex and call loadPaperList; the results
 * arrive through the view model's LiveData and go into the adapter according to pageIndex. An
 * UpdateEvent from EventBus asks the view model for a fresh copy of the papers, and a separate
 * observer copies changed fields into rows already shown, matched by paper id, and refreshes only
 * those rows.
 */
package com.melsanor.practice.examination;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.common.PagerHelper;
import com.melsanor.practice.R;
import com.melsanor.practice.data.PaperItem;
import com.melsanor.practice.data.PaperOption;
import com.melsanor.practice.viewmodels.PracticeExaminationViewModel;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CollectionUtils;
import unnamed.LoadErrorConverter;
import unnamed.PaperListAdapter;
import unnamed.UpdateEvent;
import kotlin.Pair;
import unnamed.ek0;
import unnamed.l30;
import androidx.lifecycle.Observer;
import org.greenrobot.eventbus.EventBus;
import unnamed.tj0;
import androidx.lifecycle.ViewModelProvider;
import org.greenrobot.eventbus.Subscribe;

/**
 * 模考页面
 */

public class PracticeExaminationActivity extends BaseHeadActivity {

    /**
     * Extra keys written by start() and read in onCreate() before the content is set up.
     */
    private static final String ARGS_0 = "ARGS_0";
    private static final String ARGS_1 = "ARGS_1";

    public SmartRefreshLayout refreshLayout;
    public PaperListAdapter examinationAdapter;
    public RecyclerView examinationRecycler;
    public PracticeExaminationViewModel viewModel;
    public View emptyView;
    public long practiceId;
    public String practiceName;
    /**
     * Starts at 1, is reset to 1 by refresh and raised by load-more before the request goes out.
     * The response handling relies on it still matching the requested page to decide between
     * replacing the list and adding to it.
     */
    public int pageIndex = 1;//当前页

    public static void start(Context context, long id, String name) {
        Intent intent = new Intent();
        intent.setClass(context, PracticeExaminationActivity.class);
        intent.putExtra(ARGS_0, id);
        intent.putExtra(ARGS_1, name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_examination;
    }

    @Override
    public void onContentCreated(View root) {
        super.onContentCreated(root);
        viewModel = new ViewModelProvider(this).get(PracticeExaminationViewModel.class);
        refreshLayout = findViewById(R.id.refresh_layout);
        examinationRecycler = findViewById(R.id.examination_recycler);
        examinationRecycler.setLayoutManager(new LinearLayoutManager(this));
        examinationAdapter = new PaperListAdapter();
        examinationRecycler.setAdapter(examinationAdapter);


        //空视图
        emptyView = View.inflate(this, R.layout.layout_empty_tips_view, null);
        TextView emptyTipsView = emptyView.findViewById(R.id.empty_tips);
        emptyTipsView.setText("无试卷哦~");

        //点击进入试卷
        examinationAdapter.setOnItemClickListener(new l30.h() {
            @Override
            public void a(l30 adapter, View view, int position) {
                PaperItem item = (PaperItem) examinationAdapter.u().get(position);
                // Passes true as isNewPaper only when the tapped item's status value is 0.
                startPaper(position, (item.getStatusWithStr().c()) == 0);
            }
        });
        viewModel.getLiveData().observe(this, new Observer<PagerHelper<PaperItem>>() {
            @Override
            public void onChanged(PagerHelper<PaperItem> response) {
                // On the first page a null response clears the list and shows the empty view. On a
                // later page pageIndex steps back, so the next load-more asks for the same page
                // again. Example: page 3 fails, pageIndex returns to 2, and the next load-more
                // requests 3.
                if (response == null) {

                    if (pageIndex == 1) {
                        //置空
                        examinationAdapter.u().clear();
                        examinationAdapter.notifyDataSetChanged();
                        examinationAdapter.Z(emptyView);
                        refreshLayout.q();
                    } else {
                        pageIndex--;
                        refreshLayout.o(false);
                    }

                } else {
                    List<PaperItem> cells = response.recordList;
                    if (pageIndex == 1) {
                        refreshLayout.q();
                        if (CollectionUtils.isEmpty(cells)) {
                            examinationAdapter.u().clear();
                            examinationAdapter.notifyDataSetChanged();
                            examinationAdapter.Z(emptyView);
                        } else {
                            examinationAdapter.f0(cells, pageIndex == 1);
                        }
                    } else {
                        // An empty later page adds nothing, and pageIndex is not stepped back
                        // here, unlike the null case.
                        if (CollectionUtils.isEmpty(cells)) {
                            refreshLayout.p();
                        } else {
                            refreshLayout.l();
                            examinationAdapter.f0(cells, pageIndex == 1);
                        }
                    }
                }
            }
        });
        viewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> error) {
                // The error is shown only when the base class provides a load service; otherwise
                // it is dropped.
                if (mActivityLoadService != null) {
                    mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(error.c()));
                }
            }
        });

        //更新列表中的试卷数据
        viewModel.examinationUpdateListData.observe(this, new Observer<List<PaperItem>>() {
            @Override
            public void onChanged(List<PaperItem> paperItems) {
                // Compares every shown row with every new item. Fields are copied only when
                // deepEquals reports a difference, and only that row's position is refreshed. If
                // two new items share a paper id, both are applied in order, so the later one's
                // values remain.
                if (CollectionUtils.isEmpty(paperItems)) return;

                for (int i = 0; i < examinationAdapter.u().size(); i++) {
                    PaperItem item = (PaperItem) examinationAdapter.u().get(i);
                    for (PaperItem newItem : paperItems) {
                        if (newItem.getPaperId() == item.getPaperId()) {
                            if (!item.deepEquals(newItem)) {
                                item.setTimeIfContinue(newItem.getTimeIfContinue());
                                item.setPosition(newItem.getPosition());
                                item.setParentPosition(newItem.getParentPosition());
                                item.setAnsweredAll(newItem.isAnsweredAll());
                                item.setSubmit(newItem.isSubmit());
                                item.setStatus(newItem.getStatus());
                                item.setTotalTime(newItem.getTotalTime());
                                item.setCount(newItem.getCount());
                                item.setTotalGrade(newItem.getTotalGrade());
                                item.setQuestionCount(newItem.getQuestionCount());
                                examinationAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        });

        //同时刷新加载更多
        refreshLayout.C(new ek0() {
            @Override
            public void a(tj0 refreshLayout) {
                // Refresh starts again from page 1; load-more below asks for the next page.
                pageIndex = 1;
                loadPaperList();
            }

            @Override
            public void c(tj0 refreshLayout) {
                pageIndex++;
                loadPaperList();
            }
        });
        refreshLayout.j();
    }

    /**
     * 加载试卷列表
     */
    public final void loadPaperList() {
        if (viewModel != null) {
            // Requests pages of 10 papers; nothing is loaded before the view model exists.
            viewModel.getPaperList(practiceId, pageIndex, 10);
        }
    }

    /**
     * 开始做试卷
     */
    public void startPaper(int position, boolean isNewPaper) {
        // Reads the row at position and passes the item itself, the practice id and the practice
        // name along in the PaperOption.
        PaperItem item = examinationAdapter.B(position);
        PaperOption paperOption = new PaperOption(item.getPaperId(), practiceId, item.getPaperName(), isNewPaper, item, practiceName);
        SimulateExamActivity.start(this, paperOption);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that practiceId and practiceName hold their values during
        // any setup the superclass runs; practiceId is -1 when the extra is missing.
        practiceId = getIntent().getLongExtra(ARGS_0, -1);
        practiceName = getIntent().getStringExtra(ARGS_1);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().p(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().s(this);
    }

    /**
     * 消息：更新试卷状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUpdateEvent(UpdateEvent event) {
        if (viewModel != null) {
            viewModel.updateAllPaperList(practiceId);
        }
    }

    @Override
    public void onReloadData() {
        // Reloads using the current pageIndex, not page 1.
        super.onReloadData();
        loadPaperList();
    }

    @Override
    public String getHeadTitle() {
        return "模考";
    }
}
