/*
 * Submits practice answers through the API on an IO thread and publishes the result in
 * mAnswerCardLiveData. On success it first records the knowledge practice state in the local
 * database. On failure it posts null, so observers can tell the two outcomes apart by checking for
 * null.
 */
package com.melsanor.tab.exercise.viewmodels

import androidx.lifecycle.MutableLiveData
import com.melsanor.commonlib.base.BaseViewModel
import com.melsanor.commonlib.base.LifecycleObserver
import com.melsanor.tab.exercise.data.AnswerInfo
import com.melsanor.tab.exercise.data.AnswerSubmitResult
import com.melsanor.tab.exercise.data.local.ExerciseDatabase
import unnamed.ApiClient
import unnamed.ApiService
import io.reactivex.schedulers.Schedulers

class AnswerCardViewModel : BaseViewModel() {

    /**
     * Exposed as a plain field, so Java callers read it without a getter.
     */
    @JvmField
    var mAnswerCardLiveData = MutableLiveData<AnswerSubmitResult>()

    fun submitAnswer(subjectId: Long, paperId: Long, answerInfo: AnswerInfo) {
        ApiClient.getRetrofit()
                .create(ApiService::class.java)
                .submitPracticeAnswer(answerInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(object : LifecycleObserver<AnswerSubmitResult>(this) {

                    // The chain has no observeOn, so this callback runs off the main thread; that
                    // is why the database is written directly here and the result is sent with
                    // postValue.
                    override fun onSuccess(value: AnswerSubmitResult) {
                        super.onSuccess(value)
                        // The completed flag passed below is true only when no question is left
                        // unanswered; with 2 unanswered it is false.
                        val unAnsweredCount = answerInfo.notAnsweredCount()
                        ExerciseDatabase.get().knowledgeDao().updateKnowledgePracticeState(subjectId, paperId, 0, -1, -1, unAnsweredCount == 0, true)
                        mAnswerCardLiveData.postValue(value)
                    }

                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        mAnswerCardLiveData.postValue(null)
                    }
                })
    }
}
