/*
 * Shows an exam answer card as a full-screen popup: a five-column grid of questions built from the
 * passed answers, a submit button, and a header clock fed by setChangingTime. Tapping a grid item
 * hands that question's indices to the caller's callback and closes the card. Submitting goes
 * through the view model, and its LiveData result either opens the report and finishes the current
 * activity, or shows a failure toast. The view model lives in a store held by HostOwner; onDismiss
 * clears that store and onShow fetches the view model again, so a showing after a dismissal gets a
 * fresh one. The finishCallback is told true on show and false on dismiss.
 */
package com.melsanor.tab.exercise.examination

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.commonlib.views.ActivityLikePopupView
import com.melsanor.practice.R
import com.melsanor.tab.exercise.data.AnswerInfo
import com.melsanor.tab.exercise.data.AnswerItemInfo
import com.melsanor.tab.exercise.data.ExaminationSubmitResult
import com.melsanor.tab.exercise.data.PaperOption
import com.melsanor.tab.exercise.report.ReportDetailView
import com.melsanor.tab.exercise.viewmodels.ExaminationAnswerCardViewModel
import unnamed.AnswerCardAdapter
import unnamed.AnswerCardItems
import com.lxj.xpopup.interfaces.OnConfirmListener
import unnamed.DimenUtil
import unnamed.PopupUtils
import unnamed.ActivityStackManager
import unnamed.TimeUtils
import kotlin.Pair
import io.reactivex.functions.Function

class ExaminationAnswerCard(private val hostActivity: FragmentActivity,
                            private val paperOption: PaperOption,
                            private val answerInfoList: List<AnswerItemInfo>,
                            private val finishCallback: Function<Boolean, Void>?) : ActivityLikePopupView(hostActivity) {

    /**
     * Null until onCreate builds it, and every reader uses a safe call, so setChangingTime or a
     * submit click before onCreate leaves it untouched.
     */
    private var answerInfo: AnswerInfo? = null
    /**
     * Set through setAnswerCardItemClick; while it is null, item taps only dismiss the card.
     */
    private var answerCardItemCallback: Function<Pair<Int, Int>, Void>? = null
    private lateinit var answerCardViewModel: ExaminationAnswerCardViewModel
    /**
     * One owner per card, so the card's view model sits in its own store and not in the
     * activity's.
     */
    private val dataOwner = HostOwner(hostActivity)
    private lateinit var answerCardAdapter: AnswerCardAdapter
    private lateinit var submitObserver: Observer<ExaminationSubmitResult>

    override fun onCreate() {
        super.onCreate()

        // Rebuilt from paperOption and the passed answers every time onCreate runs, so earlier answer
        // state is not carried over.
        answerInfo = AnswerInfo(paperOption.paperName, -1L, -1, answerInfoList, 0L, -1, paperOption.paperId, paperOption.subjectId, paperOption.itemNo)
        findViewById<FrameLayout>(R.id.answer_header_return).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.answer_header_title).text = "答题卡"
        findViewById<TextView>(R.id.answer_title).text = answerInfo?.practiceTitle ?: ""
        // Taken from dataOwner's store rather than the activity's, so this card gets its own
        // instance. onShow looks it up again after onDismiss has cleared the store.
        answerCardViewModel = ViewModelProvider(dataOwner).get(ExaminationAnswerCardViewModel::class.java)
        findViewById<RecyclerView>(R.id.recycler_answer).layoutManager = GridLayoutManager(hostActivity, 5)
        // The adapter gets mode 1 when the paper shows analysis and 0 otherwise.
        answerCardAdapter = AnswerCardAdapter(if (paperOption.isShowAnalysis()) 1 else 0)
        findViewById<RecyclerView>(R.id.recycler_answer).adapter = answerCardAdapter
        // Grid spacing of 0 dp and 24 dp, converted to pixels for this device.
        findViewById<RecyclerView>(R.id.recycler_answer).addItemDecoration(ReportDetailView.GridSpacingDecoration(DimenUtil.dpToPx(hostActivity, 0f), DimenUtil.dpToPx(hostActivity, 24f)))
        answerCardAdapter.setNewData(AnswerCardItems.fromAnswerInfo(answerInfo))
        // Sends (questionIndex, questionParentIndex) to the registered callback before dismiss runs. The
        // callback is skipped if none was set.
        answerCardAdapter.setOnItemClickListener { adapter, view, position ->
            val answerItemInfo = adapter.getItem(position) as AnswerItemInfo
            answerCardItemCallback?.apply(Pair(answerItemInfo.questionIndex, answerItemInfo.questionParentIndex))
            dismiss()
        }

        // The submit card is hidden when the paper shows analysis, so that mode offers no way to
        // submit.
        findViewById<CardView>(R.id.commit_view).visibility = if (paperOption.isShowAnalysis()) View.GONE else View.VISIBLE
        submitObserver = object : Observer<ExaminationSubmitResult> {
            override fun onChanged(t: ExaminationSubmitResult?) {
                // A null value is what the view model posts when a submission fails.
                if (t == null) {
                    Toast.makeText(hostActivity, "提交数据失败", Toast.LENGTH_SHORT).show()
                    return
                }
                // On success, the report is opened with the answers that were submitted, and then
                // the exam screen is closed.
                ExaminationReportActivity.start(hostActivity, paperOption, answerInfo, t)
                dismiss()
                ActivityStackManager.finishCurrentActivity()
            }
        }
        // Observed through dataOwner, which reports the host activity's lifecycle, so LiveData
        // delivers results only while that activity is at least started.
        answerCardViewModel.mAnswerCardLiveData.observe(dataOwner, submitObserver)

        findViewById<TextView>(R.id.answer_submit).setOnClickListener(SubmitClickListener(this))
    }

    override fun onDismiss() {
        super.onDismiss()
        // The observer is removed before the store is cleared; clearing drops the view model, and
        // the next onShow must fetch a new one.
        answerCardViewModel.mAnswerCardLiveData.removeObserver(submitObserver)
        dataOwner.viewModelStore.clear()
        finishCallback?.apply(false)
    }

    override fun onShow() {
        super.onShow()
        // Needed because onDismiss cleared the store; without this lookup the field would still
        // point at the view model removed from it.
        answerCardViewModel = ViewModelProvider(dataOwner).get(ExaminationAnswerCardViewModel::class.java)
        // LiveData accepts the same observer and owner again without adding a second registration,
        // so the first showing after onCreate does not observe twice.
        answerCardViewModel.mAnswerCardLiveData.observe(dataOwner, submitObserver)
        finishCallback?.apply(true)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_answer_card

    fun setAnswerCardItemClick(call: Function<Pair<Int, Int>, Void>) {
        this.answerCardItemCallback = call
    }

    /**
     * Saves the computed remaining time on answerInfo, so it is sent with the submission, and
     * shows the raw string in the header.
     */
    fun setChangingTime(timeStr: String) {
        answerInfo?.totalTime = computeRemainingTime(timeStr)
        findViewById<TextView>(R.id.answer_header_time)?.text = timeStr
        findViewById<TextView>(R.id.answer_header_time)?.visibility = View.VISIBLE
    }

    /**
     * Subtracts the duration parsed from timeStr from the current item's totalTime. For example, a
     * totalTime of 3600 and a string that parses to 600 gives 3000. Any exception during parsing
     * or lookup yields 0.
     */
    private fun computeRemainingTime(timeStr: String): Long {
        return try {
            paperOption.getCurrentItem().totalTime - TimeUtils.parseDuration(timeStr)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    // Ties observers to the host activity's lifecycle; each owner keeps a single store of its own.
    class HostOwner(private val activity: FragmentActivity) : ViewModelStoreOwner, LifecycleOwner {
        private val store = ViewModelStore()

        override fun getLifecycle(): Lifecycle = activity.lifecycle

        /**
         * Every call returns the same store, owned by this card alone, so each card
         * gets its own view model.
         */
        override fun getViewModelStore(): ViewModelStore = store
    }

    /**
     * If answerInfo is null, a click does nothing. If any questions are unanswered, a confirm
     * popup appears and only its confirm button submits. If every question is answered, the
     * answers are submitted at once.
     */
    class SubmitClickListener(private val card: ExaminationAnswerCard) : View.OnClickListener {

        override fun onClick(view: View) {
            card.answerInfo?.apply {
                val unAnsweredCount = notAnsweredCount()
                if (unAnsweredCount > 0) {
                    PopupUtils.showCancelConfirm(card.hostActivity, "", "您还有${unAnsweredCount}道题未做答，\n确定要交卷吗？", "取消", null, "确定", SubmitConfirmCallback(this, this@SubmitClickListener), false, true)
                } else {
                    card.answerCardViewModel.submitAnswer(card.paperOption.subjectId, card.paperOption.paperId, this)
                }
            }
        }

        /**
         * Holds the AnswerInfo captured at click time and submits it with the card's subject and
         * paper ids when the user confirms.
         */
        class SubmitConfirmCallback(private val info: AnswerInfo, private val parent: SubmitClickListener) : OnConfirmListener {

            override fun onConfirm() {
                parent.card.answerCardViewModel.submitAnswer(parent.card.paperOption.subjectId, parent.card.paperOption.paperId, info)
            }
        }
    }
}
