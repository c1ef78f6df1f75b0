/*
 * Fetches a subject's practice data and merges locally saved progress into it before publishing.
 * getPracticeData sends a JSON body holding subjectId and subscribes on the IO scheduler. In
 * onSuccess it reads the stored knowledge item for that subject and walks the returned knowledge
 * tree, copying progress onto the matching node. It then posts the merged result to
 * practiceLiveData.
 */
package com.melsanor.practice.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.melsanor.commonlib.base.BaseViewModel
import com.melsanor.commonlib.base.LifecycleObserver
import com.melsanor.tab.exercise.data.KnowledgeItem
import com.melsanor.tab.exercise.data.PracticeItem
import com.melsanor.practice.data.local.PracticeDatabase
import unnamed.ApiClient
import unnamed.ApiService
import io.reactivex.schedulers.Schedulers

class PracticeViewModel : BaseViewModel() {

    private val mPracticeApi: ApiService = ApiClient.getRetrofit()
        .create(ApiService::class.java)

    var practiceLiveData = MutableLiveData<PracticeItem>()

    fun getPracticeData(subjectId: Long) {
        val params = JsonObject()
        params.addProperty("subjectId", subjectId)
        mPracticeApi.getPractice(params)
            .subscribeOn(Schedulers.io())
            .subscribe(object : LifecycleObserver<PracticeItem>(this){
                override fun onSuccess(result: PracticeItem) {
                    // blockingFirst holds the callback thread until the database emits. If the
                    // source completes without an item, it throws NoSuchElementException instead
                    // of returning null.
                    val knowledgeItem = PracticeDatabase.get().knowledgeDao().getKnowledgeItem(subjectId).blockingFirst()
                    // Every visited item gets the subject id. Only the item whose id equals the
                    // stored record's id gets timeIfContinue, position, parentPosition,
                    // isAnsweredAll and isSubmit copied from it.
                    KnowledgeItem.traversal(result.knowledgeList, object : KnowledgeItem.Consumer<KnowledgeItem> {
                        override fun accept(item: KnowledgeItem?) {
                            item!!.setSubjectId(subjectId)
                            if (item.getId() == knowledgeItem.id) {
                                item.timeIfContinue =(knowledgeItem.timeIfContinue)
                                item.position =(knowledgeItem.position)
                                item.parentPosition =(knowledgeItem.parentPosition)
                                item.isAnsweredAll =(knowledgeItem.isAnsweredAll)
                                item.isSubmit =(knowledgeItem.isSubmit)
                            }
                        }
                    })
                    // Posted after the traversal, so observers receive the tree with saved
                    // progress already restored.
                    practiceLiveData.postValue(result)
                }

                override fun onError(errorCode: Int, error: String) {
                    // Errors go only to baseErrorLiveData, and practiceLiveData keeps its last
                    // value.
                    baseErrorLiveData.postValue(Pair(errorCode, error))
                }
            })

    }
}
