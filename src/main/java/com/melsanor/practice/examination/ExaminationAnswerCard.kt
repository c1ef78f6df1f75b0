/*
 * Shows an exam answer card as a full-screen popup: a five-column grid of the paper's questions, a
 * header with the title and countdown, and a submit button. initViews wraps the given answers in
 * an AnswerInfo, fills the grid and wires the clicks. Tapping a question passes its indexes to the
 * item-click callback and closes the card. Submitting goes through ExaminationAnswerCardViewModel,
 * held in the store of HostActivityOwner; its LiveData result either opens the report screen or
 * shows a failure toast. Before initViews runs, answerInfo is null, so setChangingTime skips the
 * totalTime update and a submit click does nothing.
 */
package com.melsanor.practice.examination

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.commonlib.views.ActivityLikePopupView
import com.melsanor.practice.R
import com.melsanor.practice.data.AnswerInfo
import com.melsanor.practice.data.AnswerItemInfo
import com.melsanor.practice.data.ExaminationSubmitResult
import com.melsanor.practice.data.PaperOption
import com.melsanor.practice.report.ReportDetailView
import com.melsanor.practice.viewmodels.ExaminationAnswerCardViewModel
import unnamed.AnswerCardAdapter
import unnamed.AnswerCardItems
import unnamed.ConfirmCallback
import unnamed.DimenUtil
import unnamed.LoadingUtils
import unnamed.PopupUtils
import unnamed.TimeUtils
import unnamed.fz0
import unnamed.l30

/**
 * When visibilityCallback is set, it receives true when the card is shown and false when it is
 * hidden.
 */
class ExaminationAnswerCard(
    private val hostActivity: FragmentActivity,
    private val paperOption: PaperOption,
    private val answerInfoList: List<AnswerItemInfo>,
    private val visibilityCallback: fz0<Boolean, Void>?
) : ActivityLikePopupView(hostActivity) {

    //答题卡点击回调
    private var answerCardItemClick: fz0<Pair<Int, Int>, Void>? = null

    /**
     * Stays null until initViews builds it. Both the grid and a submission read this object.
     */
    private var answerInfo: AnswerInfo? = null

    private lateinit var mAnswerCardAdapter: AnswerCardAdapter

    private lateinit var mAnswerCardViewModel: ExaminationAnswerCardViewModel

    /**
     * Each card creates its own owner, so two cards in the same activity never share a ViewModel.
     */
    private val dataOwner = HostActivityOwner(hostActivity)

    override fun getImplLayoutId(): Int {
        return R.layout.popup_answer_card
    }

    override fun initViews() {
        super.initViews()
        // Combines the ids and item number from paperOption with the given answer list. The grid
        // is built from this object, so it must exist before the adapter is filled.
        answerInfo = AnswerInfo(
            paperOption.paperName,
            -1,
            -1,
            answerInfoList,
            0,
            -1,
            paperId = paperOption.paperId,
            subjectId = paperOption.subjectId,
            itemNo = paperOption.itemNo
        )
        findViewById<FrameLayout>(R.id.answer_header_return).setOnClickListener {
            dismiss()
        }

        val headerTitle = findViewById<TextView>(R.id.answer_header_title)
        headerTitle.text = "答题卡"

        val answerTitle = findViewById<TextView>(R.id.answer_title)
        answerTitle.text = answerInfo?.practiceTitle ?: ""
        // The owner's own store, so this ViewModel is never the one the host activity holds.
        mAnswerCardViewModel = ViewModelProvider(dataOwner).get(ExaminationAnswerCardViewModel::class.java)

        val recyclerAnswer = findViewById<RecyclerView>(R.id.recycler_answer)
        // Five columns, so 12 questions fill rows of 5, 5 and 2.
        recyclerAnswer.layoutManager = GridLayoutManager(hostActivity, 5)
        // The adapter mode is 1 when the paper is opened for analysis and 0 otherwise.
        mAnswerCardAdapter = AnswerCardAdapter(if (paperOption.isShowAnalysis) 1 else 0)
        findViewById<RecyclerView>(R.id.recycler_answer).adapter = mAnswerCardAdapter
        // Spacing of 0 dp and 24 dp, converted to pixels for this device.
        findViewById<RecyclerView>(R.id.recycler_answer).addItemDecoration(
            ReportDetailView.GridSpacingItemDecoration(
                DimenUtil.dp2px(hostActivity, 0), DimenUtil.dp2px(hostActivity, 24)
            )
        )
        mAnswerCardAdapter.b0(AnswerCardItems.build(answerInfo))
        // A tap passes the item's questionIndex and questionParentIndex, in that order, to
        // answerCardItemClick if one is set. It then closes the card even when no callback exists.
        mAnswerCardAdapter.setOnItemClickListener(object : l30.h {
            override fun a(adapter: l30<*, *>, view: View, position: Int) {
                val answerCardItem = adapter.B(position) as AnswerItemInfo
                answerCardItemClick?.apply(Pair(answerCardItem.questionIndex, answerCardItem.questionParentIndex))
                dismiss()
            }
        })

        val commitView = findViewById<CardView>(R.id.commit_view)
        // In analysis mode the submit card is hidden, so the card offers no way to submit.
        commitView.visibility = if (paperOption.isShowAnalysis) View.GONE else View.VISIBLE

        // The observer is bound to the host activity's lifecycle through dataOwner, so results are
        // delivered while the activity lives, not only while the popup is shown.
        mAnswerCardViewModel.mAnswerCardLiveData.observe(
            dataOwner,
            object : Observer<ExaminationSubmitResult?> {
                override fun onChanged(t: ExaminationSubmitResult?) {
                    // A non-null result means success: the card opens the report with the paper,
                    // answers and result, closes, and hides the loading indicator. Null is what
                    // the ViewModel posts on error.
                    if (t != null) {
                        ExaminationReportActivity.start(hostActivity, paperOption, answerInfo, t)
                        dismiss()
                        LoadingUtils.dismiss()
                    } else {
                        Toast.makeText(hostActivity, "提交数据失败", Toast.LENGTH_SHORT).show()
                    }
                }
            })

        findViewById<TextView>(R.id.answer_submit).setOnClickListener(SubmitClickListener())
    }

    override fun onHide() {
        super.onHide()
        visibilityCallback?.apply(false)
    }

    override fun onShow() {
        super.onShow()
        visibilityCallback?.apply(true)
    }

    /**
     * Lifecycle events come from the host activity, so LiveData observers bound to this owner stop
     * when the activity is destroyed.
     */
    class HostActivityOwner(var activity: FragmentActivity) : LifecycleOwner, ViewModelStoreOwner {
        private val store = ViewModelStore()

        init {
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) store.clear()
            })
        }

        override fun getLifecycle(): Lifecycle = activity.lifecycle

        // 返回独立的 ViewModelStore，不与宿主 Activity 共享；宿主销毁时清空
        override fun getViewModelStore(): ViewModelStore = store
    }

    /**
     * 根据倒计时计算剩余时间
     */
    fun calculateRemainingTime(countDownTime: String): Long {
        // The result is getTotalTime() minus the parsed countdown, so 3600 and 600 give 3000. Any
        // exception while reading the item or parsing is printed, and 0 is returned.
        try {
            val currentItem = paperOption.currentItem
            val totalTime = currentItem.getTotalTime()
            return totalTime - TimeUtils.parseDuration(countDownTime)
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return 0
    }

    fun setAnswerCardItemClick(call: fz0<Pair<Int, Int>, Void>) {
        answerCardItemClick = call
    }

    fun setChangingTime(timeStr: String) {
        // Stores the computed value on answerInfo so that a later submission carries it.
        answerInfo?.let {
            it.totalTime = calculateRemainingTime(timeStr)
        }
        val answerCardTime = findViewById<TextView>(R.id.answer_header_time)
        answerCardTime?.text = timeStr
        answerCardTime?.visibility = View.VISIBLE
    }

    private inner class SubmitClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // If some questions are unanswered, a confirmation popup shows the count and only
            // confirming submits. If none are left, the answers are submitted at once.
            answerInfo?.let {
                val notAnsweredCount = it.notAnsweredCount()
                if (notAnsweredCount > 0) {
                    PopupUtils.showCancelConfirm(
                        hostActivity, "", "您还有" + notAnsweredCount + "道题未做答，\n确定要交卷吗？",
                        "取消",
                        null,
                        "确定",
                        SubmitConfirmCallback(it),
                        false,
                        true
                    )
                } else {
                    mAnswerCardViewModel.submitAnswer(
                        paperOption.subjectId,
                        paperOption.paperId,
                        it
                    )
                }
            }
        }

        /**
         * Keeps the AnswerInfo captured at click time and submits it on confirm. The cancel button
         * has no callback, so cancelling submits nothing.
         */
        private inner class SubmitConfirmCallback(private val info: AnswerInfo) : ConfirmCallback {
            override fun onConfirm() {
                mAnswerCardViewModel.submitAnswer(
                    paperOption.subjectId,
                    paperOption.paperId,
                    info
                )
            }
        }
    }
}
