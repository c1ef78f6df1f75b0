/*
 * Fetches suggestion lists and single suggestion articles from DiscoverRepository and publishes
 * the results through two LiveData fields that screens observe. Each call subscribes with a
 * LifecycleObserver tied to this view model and delivers its result with postValue.
 */
package com.melsanor.study.suggestion;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.discover.SuggestionNewsResp;
import com.melsanor.commonlib.data.discover.SuggestionResp;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

public class SuggestionViewModel extends BaseViewModel{
    
    public MutableLiveData<List<SuggestionResp>> suggestionLiveData = new MutableLiveData<>();
    
    public MutableLiveData<SuggestionNewsResp> suggestionNewsLiveData = new MutableLiveData<>();

    /**
     * Only success is handled here, so on failure suggestionLiveData keeps its last value.
     */
    public void getSuggestionByCategory(String category) {
        DiscoverRepository
                .get()
                .getSuggestion(category)
                .subscribe(new LifecycleObserver<List<SuggestionResp>>(this){
                    @Override
                    public void onSuccess(List<SuggestionResp> data) {
                        super.onSuccess(data);
                        suggestionLiveData.postValue(data);
                    }
                });
    }


    /**
     * Posts the article on success and null on error, so observers can treat null as failure, as
     * SuggestionDetailActivity does.
     */
    public void getSuggestionNews(String newsId) {
        DiscoverRepository.get()
                .getSuggestionNews(newsId)
                .subscribe(new LifecycleObserver<SuggestionNewsResp>(this) {
                    @Override
                    public void onSuccess(SuggestionNewsResp data) {
                        super.onSuccess(data);
                        suggestionNewsLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        suggestionNewsLiveData.postValue(null);
                    }
                });
    }

}
