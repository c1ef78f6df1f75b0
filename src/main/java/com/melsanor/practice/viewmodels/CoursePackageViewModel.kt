/*
 * Loads the course package list on each getCoursePackages call and posts it to
 * coursePackageListLiveData.
 */
package com.melsanor.practice.viewmodels

import androidx.lifecycle.MutableLiveData
import com.melsanor.commonlib.base.BaseViewModel
import com.melsanor.commonlib.base.LifecycleObserver
import com.melsanor.practice.data.CoursePackageItem
import unnamed.HttpClient
import unnamed.PracticeApi
import io.reactivex.schedulers.Schedulers

class CoursePackageViewModel : BaseViewModel() {

    /**
     * Created once per ViewModel and reused by every call.
     */
    private val mPracticeApi: PracticeApi = HttpClient.retrofit().create(PracticeApi::class.java)

    var coursePackageListLiveData = MutableLiveData<List<CoursePackageItem>>()

    fun getCoursePackages() {
        mPracticeApi.fetchCoursePackages()
            .C(Schedulers.io())
            .subscribe(object : LifecycleObserver<List<CoursePackageItem>>(this) {
                override fun onSuccess(result: List<CoursePackageItem>) {
                    super.onSuccess(result)
                    coursePackageListLiveData.postValue(result)
                }

                // A failure goes to baseErrorLiveData as an (errorCode, error) pair and leaves the
                // list LiveData unchanged. List observers must therefore also watch the error
                // LiveData.
                override fun onError(errorCode: Int, error: String) {
                    baseErrorLiveData.postValue(Pair(errorCode, error))
                }
            })

    }

}
