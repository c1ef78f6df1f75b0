/*
 * Shows an answer-sheet popup for a practice session and submits the answers from it. onCreate
 * wraps the question option and answer list in an AnswerInfo, fills a five-column grid from it and
 * wires the controls. Tapping a cell passes that question's index pair to the item-click callback
 * and closes the popup. Submit asks for confirmation when questions are unanswered, then calls the
 * view model's submitAnswer. The view model's LiveData result either opens the report screen and
 * finishes the current activity, or shows a failure toast.
 */
package com.melsanor.tab.exercise.answer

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
import com.melsanor.tab.exercise.data.AnswerInfo
import com.melsanor.tab.exercise.data.AnswerItemInfo
import com.melsanor.tab.exercise.data.AnswerSubmitResult
import com.melsanor.tab.exercise.data.QuestionOption
import com.melsanor.tab.exercise.report.PracticeReportActivity
import com.melsanor.tab.exercise.report.ReportDetailView
import com.melsanor.tab.exercise.viewmodels.AnswerCardViewModel
import java.util.Date
import unnamed.AnswerCardAdapter
import unnamed.AnswerCardItems
import unnamed.DimenUtil
import unnamed.PopupUtils
import unnamed.ActivityStackManager
import unnamed.TimeUtils
import kotlin.Pair
import io.reactivex.functions.Function
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * 答题卡
 */
class AnswerCardPopup(
        private val hostActivity: FragmentActivity,
        private val questionOption: QuestionOption,
        private val answerInfoList: List<AnswerItemInfo>,
        private val visibilityCallback: Function<Boolean, Void?>?
) : ActivityLikePopupView(hostActivity) {

    /**
     * Stays null until onCreate builds it, so setChangingTime can only store a time after that,
     * and onCreate resets totalTime to 0.
     */
    private var answerInfo: AnswerInfo? = null
    private var answerCardItemClick : Function<Pair<Int, Int>, Void?>? = null
    private lateinit var answerCardViewModel : AnswerCardViewModel
    /**
     * Gives the view model a store of its own that is cleared when the host activity is destroyed,
     * and ties LiveData observers to the activity's lifecycle rather than the popup's.
     */
    private val viewModelOwner = HostLifecycleOwner(hostActivity)
    private lateinit var answerCardAdapter : AnswerCardAdapter
    override fun onCreate() {
        super.onCreate()
        // totalTime starts at 0L here and is filled in later by setChangingTime, before submit
        // sends this object.
        answerInfo = AnswerInfo(questionOption.practiceName,
                questionOption.id,
                questionOption.level ,
                answerInfoList,
                0L,
                questionOption.type)
        findViewById<FrameLayout>(R.id.answer_header_return).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.answer_header_title).setText("答题卡")
        findViewById<TextView>(R.id.answer_title).setText(answerInfo?.practiceTitle?:"")
        // The local shadows the field, and the submit handlers below capture this local, so both
        // refer to the same instance.
        var answerCardViewModel = ViewModelProvider(viewModelOwner)
                .get(AnswerCardViewModel::class.java)
        this.answerCardViewModel = answerCardViewModel

        val recyclerAnswer = findViewById<RecyclerView>(R.id.recycler_answer)
        recyclerAnswer
                .layoutManager = GridLayoutManager(hostActivity, 5)
        // Passes 1 to the adapter when analysis is shown and 0 otherwise, matching the submit
        // card's visibility below.
        answerCardAdapter = AnswerCardAdapter(if (questionOption.isShowAnalysis) 1 else 0)
        findViewById<RecyclerView>(R.id.recycler_answer).adapter = answerCardAdapter
        findViewById<RecyclerView>(R.id.recycler_answer).addItemDecoration(
                ReportDetailView.GridSpacingDecoration(DimenUtil.dpToPx(hostActivity,0f), DimenUtil.dpToPx(hostActivity, 24f))
        )
        answerCardAdapter.setNewData(AnswerCardItems.fromAnswerInfo(answerInfo))
        // The clicked item is cast to AnswerItemInfo and sent as (questionIndex,
        // questionParentIndex); the popup closes even when no click callback was set.
        answerCardAdapter.setOnItemClickListener { adapter, view, position ->
            var answerInfo : AnswerItemInfo = adapter.getItem(position) as AnswerItemInfo
            answerCardItemClick?.apply(Pair(answerInfo.questionIndex, answerInfo.questionParentIndex))
            dismiss()
        }
        // In analysis mode the submit card is hidden, so answers can only be submitted while
        // answering.
        findViewById<CardView>(R.id.commit_view).setVisibility(if(questionOption.isShowAnalysis) View.GONE else  View.VISIBLE)


        // A null result keeps the popup open and shows a failure toast. Any other result opens the
        // report with the current time, then dismisses the popup and finishes the current
        // activity.
        answerCardViewModel.mAnswerCardLiveData.observe(viewModelOwner, object : Observer<AnswerSubmitResult?>{
            override fun onChanged(submitResult: AnswerSubmitResult?) {
                if (submitResult == null){
                   Toast.makeText(hostActivity,"提交数据失败",Toast.LENGTH_SHORT).show()
                    return
                }
                PracticeReportActivity.start(hostActivity,
                        Date().time,
                        questionOption,
                        answerInfo,
                        submitResult)
                dismiss()
                ActivityStackManager.finishCurrentActivity()
            }
        })
        // Does nothing if answerInfo is null. With, for example, 3 unanswered questions, a confirm
        // dialog shows the count and submits only on confirm; with 0 it submits at once.
        findViewById<TextView>(R.id.answer_submit).setOnClickListener {
            answerInfo?.let {
                val notAnsweredCount = it.notAnsweredCount()
                if(notAnsweredCount> 0){
                    PopupUtils.showCancelConfirm(hostActivity,
                            "",
                            "您还有${notAnsweredCount}道题未做答，\n确定要交卷吗？",
                            "取消",
                            null,
                            "确定",
                            object : OnConfirmListener{
                                override fun onConfirm() {
                                    answerCardViewModel.submitAnswer(questionOption.subjectId,questionOption.id, it)
                                }
                            },false,true)
                }else{
                    answerCardViewModel.submitAnswer(questionOption.subjectId,questionOption.id, it)
                }
            }
        }
    }

    /**
     * Tells the owner the popup is hidden; onShow below reports true.
     */
    override fun onDismiss() {
        super.onDismiss()
        visibilityCallback?.apply(false);
    }

    override fun onShow() {
        super.onShow()
        visibilityCallback?.apply(true)
    }

    /**
     * An unparsable or null time string prints the stack trace and yields 0, so that answer sheet
     * is submitted with a total time of 0.
     */
    fun parseTotalTime(s: String?): Long {
        try{
            return TimeUtils.parseDuration(s)
        }catch (e: Exception){
            e.printStackTrace()
            return 0L
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_answer_card
    }

    fun setAnswerCardItemClick(call: Function<Pair<Int, Int>, Void?>) {
        answerCardItemClick = call
    }

    /**
     * Stores the parsed duration for submission while the header shows the raw string as given.
     */
    fun setChangingTime(timeStr: String) {
        answerInfo?.totalTime = parseTotalTime(timeStr)
        var headerTime = findViewById<TextView>(R.id.answer_header_time)
        headerTime?.setText(timeStr)
        headerTime?.setVisibility(View.VISIBLE)
    }




    /**
     * Lifecycle comes from the host activity, so observers registered with this owner stop when
     * the activity is destroyed. getViewModelStore returns this owner's own store, separate
     * from the activity's own, and it is cleared when the activity is destroyed.
     */
    class HostLifecycleOwner(val fragmentActivity: FragmentActivity) : ViewModelStoreOwner, LifecycleOwner{
        private val store = ViewModelStore()

        init {
            fragmentActivity.getLifecycle().addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) store.clear()
            })
        }

        override fun getLifecycle(): Lifecycle {
            return fragmentActivity.getLifecycle()
        }

        override fun getViewModelStore(): ViewModelStore {
            return store
        }
    }
}
