/*
 * Submits practice answers and reports the outcome through mAnswerCardLiveData. Each submitAnswer
 * call builds the API from HttpClient and subscribes with a LifecycleObserver tied to this
 * ViewModel. On success it records the knowledge practice state locally, then posts the result. On
 * error it posts null, which observers read as failure.
 */
package com.melsanor.practice.viewmodels

import androidx.lifecycle.MutableLiveData
import com.melsanor.commonlib.base.BaseViewModel
import com.melsanor.commonlib.base.LifecycleObserver
import com.melsanor.practice.data.AnswerInfo
import com.melsanor.practice.data.AnswerSubmitResult
import com.melsanor.practice.data.local.PracticeDatabase
import unnamed.HttpClient
import unnamed.PracticeApi
import io.reactivex.schedulers.Schedulers

class AnswerCardViewModel : BaseViewModel() {

    @JvmField
    var mAnswerCardLiveData = MutableLiveData<AnswerSubmitResult>()

    fun submitAnswer(subjectId: Long, paperId: Long, answerInfo: AnswerInfo) {
        HttpClient.retrofit()
            .create(PracticeApi::class.java)
            .submitAnswer(answerInfo)
            .C(Schedulers.io())
            .subscribe(object : LifecycleObserver<AnswerSubmitResult>(this) {
                override fun onSuccess(result: AnswerSubmitResult) {
                    super.onSuccess(result)
                    answerInfo?.let {
                        // The completion flag is true only when notAnsweredCount() is zero, so 2
                        // unanswered questions give false. This local update runs before the
                        // result is posted.
                        PracticeDatabase.get().knowledgeDao().updateKnowledgePracticeState(subjectId, paperId, 0, -1, -1, it.notAnsweredCount() == 0, true)
                    }
                    mAnswerCardLiveData.postValue(result)
                }

                override fun onError(errorCode: Int, error: String) {
                    super.onError(errorCode, error)
                    mAnswerCardLiveData.postValue(null)
                }

            })
    }
}
