/*
 * Submits exam answers through the API on an IO thread. On success it deletes the stored paper
 * locally, posts PaperChangedEvent and UpdateEvent on the default EventBus, and then publishes the
 * result. On failure it publishes null, which ExaminationAnswerCard shows as a failure toast.
 */
package com.melsanor.tab.exercise.viewmodels

import androidx.lifecycle.MutableLiveData
import com.melsanor.commonlib.base.BaseViewModel
import com.melsanor.commonlib.base.LifecycleObserver
import com.melsanor.tab.exercise.data.AnswerInfo
import com.melsanor.tab.exercise.data.ExaminationSubmitResult
import com.melsanor.tab.exercise.data.local.ExerciseDatabase
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.PaperChangedEvent
import unnamed.UpdateEvent
import org.greenrobot.eventbus.EventBus
import io.reactivex.schedulers.Schedulers

class ExaminationAnswerCardViewModel : BaseViewModel() {

    /**
     * Exposed as a plain field for Java callers; ExaminationAnswerCard observes it.
     */
    @JvmField
    var mAnswerCardLiveData = MutableLiveData<ExaminationSubmitResult>()

    fun submitAnswer(subjectId: Long, paperId: Long, answerInfo: AnswerInfo) {
        ApiClient.getRetrofit()
                .create(ApiService::class.java)
                .submitExaminationAnswer(answerInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(object : LifecycleObserver<ExaminationSubmitResult>(this) {

                    override fun onSuccess(value: ExaminationSubmitResult) {
                        super.onSuccess(value)
                        // The paper is deleted before the events are posted, so subscribers that
                        // react to them find it already gone.
                        ExerciseDatabase.get().paperDao().deletePaperById(subjectId, paperId)
                        EventBus.getDefault().post(PaperChangedEvent(paperId))
                        EventBus.getDefault().post(UpdateEvent(subjectId))
                        // Posted last, after the local delete and both events, with postValue,
                        // because this callback runs off the main thread.
                        mAnswerCardLiveData.postValue(value)
                    }

                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        mAnswerCardLiveData.postValue(null)
                    }
                })
    }
}
