/*
 * Loads exam paper lists for a subject from ExerciseRepository and merges in progress kept on the
 * device. Both loaders fetch from the server, read every locally stored paper for the same
 * subject, and copy the saved resume time, positions, answered-all flag and submitted flag onto
 * server items with the same paper id. getPaperList serves paged browsing through
 * examinationPagerData. updateAllPaperList refreshes the whole list in one request through
 * examinationUpdateListData.
 */
package com.melsanor.tab.exercise.viewmodels;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.common.PagerHelper;
import com.melsanor.tab.exercise.data.PaperItem;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;

import java.util.List;

import kotlin.Pair;
import unnamed.ExerciseRepository;
import androidx.lifecycle.MutableLiveData;

public class PracticeExaminationViewModel extends BaseViewModel {
    public MutableLiveData<PagerHelper<PaperItem>> examinationPagerData = new MutableLiveData<>();
    public MutableLiveData<List<PaperItem>> examinationUpdateListData = new MutableLiveData<>();

    /**
     * Exposes only the paged stream; the refreshed list is reached through its public field.
     */
    public MutableLiveData<PagerHelper<PaperItem>> getLiveData() {
        return examinationPagerData;
    }

    /**
     * pageNum and pageSize go to the repository unchanged. Failures are posted to
     * baseErrorLiveData without calling the base onError.
     */
    public void getPaperList(final long subjectId, int pageNum, int pageSize) {
        ExerciseRepository.getInstance().fetchPaperPage(subjectId, pageNum, pageSize)
                .subscribe(new LifecycleObserver<PagerHelper<PaperItem>>(this) {
                    @Override
                    public void onSuccess(PagerHelper<PaperItem> itemPagerHelper) {
                        super.onSuccess(itemPagerHelper);
                        final List<PaperItem> recordList = itemPagerHelper.recordList;

                        // 从本地数据库获取全量data
                        List<PaperItem> localFullList = ExerciseDatabase.get()
                                .paperDao()
                                .getPaperListBySubjectId(subjectId);
                        // The nested scan costs server items times local rows, and if several
                        // local rows share a paper id, the last one's values win. Example: a
                        // server item with paper id 7 and a local row for paper 7 at position 3
                        // leaves the server item at position 3. Server items with no local row
                        // keep the values they arrived with.
                        for (PaperItem dbItem : recordList) {
                            for (PaperItem localFullItem : localFullList) {
                                if (dbItem.getPaperId() == localFullItem.getPaperId()) {
                                    dbItem.setTimeIfContinue(localFullItem.getTimeIfContinue());
                                    dbItem.setPosition(localFullItem.getPosition());
                                    dbItem.setParentPosition(localFullItem.getParentPosition());
                                    dbItem.setAnsweredAll(localFullItem.isAnsweredAll());
                                    dbItem.setSubmit(localFullItem.isSubmit());
                                }
                            }
                        }
                        // Posts the whole pager wrapper, whose recordList was just updated in
                        // place.
                        examinationPagerData.postValue(itemPagerHelper);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        baseErrorLiveData.postValue(new Pair<>(code, msg));
                    }
                });
    }

    // 刷新所有试卷列表
    public void updateAllPaperList(final long subjectId) {
        // Asks for page 1 with size 9999 so one response covers the subject's full list, as long
        // as it holds no more papers than that.
        ExerciseRepository.getInstance().fetchPaperPage(subjectId, 1, 9999)
                .subscribe(new LifecycleObserver<PagerHelper<PaperItem>>(this) {
                    @Override
                    public void onSuccess(PagerHelper<PaperItem> itemPagerHelper) {
                        super.onSuccess(itemPagerHelper);
                        final List<PaperItem> recordList = itemPagerHelper.recordList;


                        List<PaperItem> localFullList = ExerciseDatabase.get()
                                .paperDao()
                                .getPaperListBySubjectId(subjectId);

                        for (PaperItem dbItem : recordList) {
                            for (PaperItem localFullItem : localFullList) {
                                if (dbItem.getPaperId() == localFullItem.getPaperId()) {
                                    dbItem.setTimeIfContinue(localFullItem.getTimeIfContinue());
                                    dbItem.setPosition(localFullItem.getPosition());
                                    dbItem.setParentPosition(localFullItem.getParentPosition());
                                    dbItem.setAnsweredAll(localFullItem.isAnsweredAll());
                                    dbItem.setSubmit(localFullItem.isSubmit());
                                }
                            }
                        }
                        // Only the merged list is posted here, not the pager wrapper.
                        examinationUpdateListData.postValue(recordList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Null marks a failed refresh, after the base class has handled the error.
                        examinationUpdateListData.postValue(null);
                    }
                });
    }
}
