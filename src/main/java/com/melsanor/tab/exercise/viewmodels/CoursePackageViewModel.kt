/*
 * Loads the course package list from the API on an IO thread and posts it to
 * coursePackageListLiveData. Failures go to the base class's baseErrorLiveData as a (code,
 * message) pair. The API service is created once, when the view model is built.
 */
package com.melsanor.tab.exercise.viewmodels

import androidx.lifecycle.MutableLiveData
import com.melsanor.commonlib.base.BaseViewModel
import com.melsanor.commonlib.base.LifecycleObserver
import com.melsanor.tab.exercise.data.CoursePackageItem
import unnamed.ApiClient
import unnamed.ApiService
import kotlin.Pair
import io.reactivex.schedulers.Schedulers

class CoursePackageViewModel : BaseViewModel() {
    private val mPracticeApi: ApiService = ApiClient.getRetrofit().create(ApiService::class.java)

    /**
     * Holds the latest fetched list; each successful call replaces it.
     */
    var coursePackageListLiveData = MutableLiveData<List<CoursePackageItem>>()

    fun getCoursePackages() {
        mPracticeApi.getCoursePackages()
                .subscribeOn(Schedulers.io())
                .subscribe(object : LifecycleObserver<List<CoursePackageItem>>(this) {

                    override fun onSuccess(value: List<CoursePackageItem>) {
                        super.onSuccess(value)
                        coursePackageListLiveData.postValue(value)
                    }

                    // Unlike onSuccess, this override does not call its super method, so only the
                    // error pair is posted.
                    override fun onError(code: Int, message: String) {
                        baseErrorLiveData.postValue(Pair(code, message))
                    }
                })
    }

}
