/*
 * Fetches the knowledge items for a category and channel from PracticeRepository and posts them to
 * mPracticeCategoryInfoLiveData.
 */
package com.melsanor.practice.viewmodels

import androidx.lifecycle.MutableLiveData
import com.melsanor.commonlib.base.BaseViewModel
import com.melsanor.commonlib.base.LifecycleObserver
import com.melsanor.practice.data.KnowledgeItem
import unnamed.PracticeRepository

class PracticeCategoryInfoViewModel : BaseViewModel() {

    var mPracticeCategoryInfoLiveData = MutableLiveData<List<KnowledgeItem>>()

    fun getPracticeInfoByCategory(categoryId: Long, channelCode: Int) {
        // No scheduler is set here, so the work runs on whatever thread the repository's stream
        // uses.
        PracticeRepository.getInstance().getPracticeCategoryInfo(categoryId, channelCode)
            .subscribe(object : LifecycleObserver<List<KnowledgeItem>>(this) {
                override fun onSuccess(result: List<KnowledgeItem>) {
                    super.onSuccess(result)
                    mPracticeCategoryInfoLiveData.postValue(result)
                }

                // Errors reach both the base handler, through super, and baseErrorLiveData as an
                // (errorCode, error) pair. The list LiveData keeps its last value.
                override fun onError(errorCode: Int, error: String) {
                    super.onError(errorCode, error)
                    baseErrorLiveData.postValue(Pair(errorCode, error))
                }
            })

    }

}
