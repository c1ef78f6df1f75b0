/*
 * Lists the mock exam papers of one subject, with pull-to-refresh and load-more paging of 10
 * papers per page. pageIndex is shared state: refresh resets it to 1, load-more increments it
 * before loadPapers, and the list observer reads it to decide between replacing and appending,
 * rolling it back when a later page comes back null. Tapping an unlocked paper opens
 * SimulateExamActivity with a new PaperOption; tapping a locked one asks for confirmation and
 * shows a centered toast. EventBus update and paper-closed events request all papers of the
 * subject again, and examinationUpdateListData merges changed progress into the existing rows in
 * place. Registration happens in onCreate and is undone in onDestroy.
 */
package com.melsanor.tab.exercise.examination;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.common.PagerHelper;
import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.PaperItem;
import com.melsanor.tab.exercise.data.PaperOption;
import com.melsanor.tab.exercise.viewmodels.PracticeExaminationViewModel;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CollectionUtils;
import unnamed.DimenUtil;
import unnamed.LoadErrorConverter;
import unnamed.PaperAdapter;
import unnamed.PaperClosedEvent;
import unnamed.UnlockDialogHelper;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import unnamed.UpdateEvent;
import kotlin.Pair;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.lifecycle.Observer;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.lifecycle.ViewModelProvider;
import org.greenrobot.eventbus.Subscribe;

public class PracticeExaminationActivity extends BaseHeadActivity {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView examinationList;
    public PaperAdapter adapter;
    /**
     * Holds -1 when the launching intent has no ARGS_0.
     */
    public long subjectId;
    public PracticeExaminationViewModel viewModel;
    public View emptyView;
    /**
     * Always names the page most recently requested; the list observer relies on it to tell a
     * first page from an appended one.
     */
    public int pageIndex = 1;
    /**
     * Read from ARGS_1, which start never puts, so it is null when the screen is opened through
     * start.
     */
    public String sourceTitle;

    public static void start(Context context, long id) {
        Intent intent = new Intent();
        intent.setClass(context, PracticeExaminationActivity.class);
        intent.putExtra("ARGS_0", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_examination;
    }

    @Override
    public void onContentCreated(View rootView) {
        super.onContentCreated(rootView);
        viewModel = new ViewModelProvider(this).get(PracticeExaminationViewModel.class);
        refreshLayout = findViewById(R.id.refresh_layout);
        examinationList = findViewById(R.id.examination_recycler);
        examinationList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaperAdapter();
        examinationList.setAdapter(adapter);
        // Inflated once and reused each time the list turns out empty.
        emptyView = View.inflate(this, R.layout.layout_empty_tips_view, null);
        TextView tips = emptyView.findViewById(R.id.empty_tips);
        tips.setText("无试卷哦~");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                PaperItem item = adapter.getData().get(position);
                if (item != null) {
                    if (item.isLocked()) {
                        showUnlockConfirm();
                    } else {
                        // isNew is true only when the first part of getStatusWithStr() is 0.
                        startSimulateExam(position, item.getStatusWithStr().getFirst() == 0);
                    }
                }
            }
        });

        viewModel.getLiveData().observe(this, new Observer<PagerHelper<PaperItem>>() {
            @Override
            public void onChanged(PagerHelper<PaperItem> paperItemPagerHelper) {
                // A null result on page 1 empties the list and shows the empty view. On a later
                // page, pageIndex is decremented, so a failed page 3 sets it back to 2 and the
                // next load-more asks for page 3 again.
                if (paperItemPagerHelper == null) {
                    if (pageIndex == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(emptyView);
                        refreshLayout.finishRefresh();
                    } else {
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    List<PaperItem> data = paperItemPagerHelper.recordList;
                    if (pageIndex == 1) {
                        refreshLayout.finishRefresh();
                        if (CollectionUtils.isEmpty(data)) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                            adapter.setEmptyView(emptyView);
                        } else {
                            // The second argument is true in this branch and false in the
                            // later-page branch below.
                            adapter.refreshItems(data, pageIndex == 1);
                        }
                    } else {
                        if (CollectionUtils.isEmpty(data)) {
                            // pageIndex keeps its incremented value here, and the layout stops
                            // offering load-more.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                            adapter.refreshItems(data, pageIndex == 1);
                        }
                    }

                }
            }
        });


        viewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> error) {
                // Only the error code, the pair's first part, is used; the message is ignored, and
                // nothing shows when there is no load service.
                if (mActivityLoadService != null) {
                    mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(error.getFirst()));
                }
            }
        });

        viewModel.examinationUpdateListData.observe(this, new Observer<List<PaperItem>>() {
            @Override
            public void onChanged(List<PaperItem> paperItems) {
                if (CollectionUtils.isEmpty(paperItems)) {
                    return;
                }

                // Rows are matched to fresh items by paperId, checking every pair. Only rows that
                // differ by deepEquals get their progress fields copied and are redrawn with
                // notifyItemChanged, so unchanged rows are left alone. Fresh items with no
                // matching row are ignored.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    PaperItem item = adapter.getData().get(i);
                    for (PaperItem paperItem : paperItems) {
                        if (paperItem.getPaperId() == item.getPaperId()) {
                            if (!item.deepEquals(paperItem)) {
                                item.setTimeIfContinue(paperItem.getTimeIfContinue());
                                item.setPosition(paperItem.getPosition());
                                item.setParentPosition(paperItem.getParentPosition());
                                item.setAnsweredAll(paperItem.isAnsweredAll());
                                item.setSubmit(paperItem.isSubmit());
                                item.setStatus(paperItem.getStatus());
                                item.setTotalTime(paperItem.getTotalTime());
                                item.setCount(paperItem.getCount());
                                item.setTotalGrade(paperItem.getTotalGrade());
                                item.setQuestionCount(paperItem.getQuestionCount());
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadPapers();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadPapers();
            }
        });
        // Starts the first load through onRefresh, which sets pageIndex to 1.
        refreshLayout.autoRefresh();
    }

    public final void showUnlockConfirm() {

        // Confirming only shows the local toast; no request is made from this class.
        UnlockDialogHelper.show(this, new OnConfirmListener() {
            @Override
            public void onConfirm() {

                showUnlockToast();

            }
        });
    }

    public final void showUnlockToast() {
        View view = LayoutInflater.from(PracticeExaminationActivity.this).inflate(R.layout.layout_unlocking_toast, null);
        TextView toastText = view.findViewById(R.id.toast_text);
        toastText.setText("已收到解锁申请，老师会在24小时内与您联系");
        Toast toast = new Toast(PracticeExaminationActivity.this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centers the toast and shifts it down by 120dp, converted to pixels.
        toast.setGravity(Gravity.CENTER, 0, DimenUtil.dpToPx(PracticeExaminationActivity.this, 120));
        toast.show();
    }

    public void startSimulateExam(int position, boolean isNew) {
        // Uses the adapter item at the tapped position; subjectId and sourceTitle come from the
        // launching intent.
        PaperItem item = adapter.getItem(position);
        SimulateExamActivity.start(this, new PaperOption(item.getPaperId(), subjectId, item.getPaperName(), isNew, item, sourceTitle));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate.
        subjectId = getIntent().getLongExtra("ARGS_0", -1);
        sourceTitle = getIntent().getStringExtra("ARGS_1");
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the two @Subscribe methods receive events only
        // while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Reloads whatever page pageIndex currently holds, not necessarily page 1.
        loadPapers();
    }

    public final void loadPapers() {
        if (viewModel != null) {
            // Requests 10 papers per page; a null viewModel makes this a no-op.
            viewModel.getPaperList(subjectId, pageIndex, 10);
        }
    }

    @Override
    public String getHeadTitle() {
        return "模考";
    }

    /**
     * 接收到消息刷新事件，更新自己
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUpdateEvent(UpdateEvent event) {
        // Requests every paper of the subject without touching pageIndex, so the visible rows are
        // refreshed rather than paged.
        if (viewModel != null) {
            viewModel.updateAllPaperList(subjectId);
        }
    }

    /**
     * 模考页关闭（离开时已保存进度），刷新列表中试卷的进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPaperClosedEvent(PaperClosedEvent event) {
        // Does the same request as the update event, so the progress saved when the exam screen
        // closed reaches the list.
        if (viewModel != null) {
            viewModel.updateAllPaperList(subjectId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy keeps this activity from receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
