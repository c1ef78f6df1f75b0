/*
 * Fetches the knowledge list for a subject and source type from the shared ExerciseRepository and
 * posts it to mPracticeCategoryInfoLiveData. Errors are posted as a (code, message) pair to
 * baseErrorLiveData after the base handling runs. No scheduler is set here, so the thread the
 * callbacks run on depends on the repository's stream.
 */
package com.melsanor.tab.exercise.viewmodels

import androidx.lifecycle.MutableLiveData
import com.melsanor.commonlib.base.BaseViewModel
import com.melsanor.commonlib.base.LifecycleObserver
import com.melsanor.tab.exercise.data.KnowledgeItem
import unnamed.ExerciseRepository
import kotlin.Pair

class PracticeCategoryInfoViewModel : BaseViewModel() {

    /**
     * Holds the latest list; each successful fetch replaces it.
     */
    var mPracticeCategoryInfoLiveData = MutableLiveData<List<KnowledgeItem>>()

    fun getPracticeInfoByCategory(subjectId: Long, sourceType: Int) {
        ExerciseRepository.getInstance().fetchKnowledgeList(subjectId, sourceType)
                .subscribe(object : LifecycleObserver<List<KnowledgeItem>>(this) {

                    override fun onSuccess(value: List<KnowledgeItem>) {
                        super.onSuccess(value)
                        mPracticeCategoryInfoLiveData.postValue(value)
                    }

                    // Unlike CoursePackageViewModel, this calls super.onError before posting the
                    // error pair.
                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        baseErrorLiveData.postValue(Pair(code, message))
                    }
                })
    }
}
