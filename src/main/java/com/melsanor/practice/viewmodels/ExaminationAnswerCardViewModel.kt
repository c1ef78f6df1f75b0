/*
 * Submits a finished examination and exposes the result through mAnswerCardLiveData, which
 * ExaminationAnswerCard observes. On success it deletes the paper's local record and hands
 * PaperDeletedEvent and SubjectChangedEvent to the default EventBus, all before posting the
 * result. On error it posts null so the card can show a failure toast.
 */
package com.melsanor.practice.viewmodels

import androidx.lifecycle.MutableLiveData
import com.melsanor.commonlib.base.BaseViewModel
import com.melsanor.commonlib.base.LifecycleObserver
import com.melsanor.practice.data.AnswerInfo
import com.melsanor.practice.data.ExaminationSubmitResult
import com.melsanor.practice.data.local.PracticeDatabase
import unnamed.HttpClient
import unnamed.PaperDeletedEvent
import unnamed.PracticeApi
import unnamed.SubjectChangedEvent
import org.greenrobot.eventbus.EventBus
import io.reactivex.schedulers.Schedulers

class ExaminationAnswerCardViewModel : BaseViewModel() {

    @JvmField
    var mAnswerCardLiveData = MutableLiveData<ExaminationSubmitResult>()

    fun submitAnswer(subjectId: Long, paperId: Long, answerInfo: AnswerInfo) {
        HttpClient.retrofit()
            .create(PracticeApi::class.java)
            .submitExamination(answerInfo)
            .C(Schedulers.io())
            .subscribe(object : LifecycleObserver<ExaminationSubmitResult>(this) {
                override fun onSuccess(result: ExaminationSubmitResult) {
                    super.onSuccess(result)
                    // Deletes the stored paper, matched by both subject id and paper id, before
                    // either event is handed off or the result is posted.
                    PracticeDatabase.get().paperDao().deletePaperById(subjectId, paperId)
                    EventBus.getDefault().k(PaperDeletedEvent(paperId))
                    EventBus.getDefault().k(SubjectChangedEvent(subjectId))
                    mAnswerCardLiveData.postValue(result)
                }

                override fun onError(errorCode: Int, error: String) {
                    super.onError(errorCode, error)
                    // Null is the failure signal; the card shows "提交数据失败" and stays open.
                    mAnswerCardLiveData.postValue(null)
                }

            })
    }
}
