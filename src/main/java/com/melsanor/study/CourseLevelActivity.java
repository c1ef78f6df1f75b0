/*
 * Abstract base for course screens. In onContentCreated it reads the lesson passed in the intent,
 * creates the study and live view models, and wires observers that react to their results: opening
 * homework pages, showing error toasts, and launching the bonus web page. Subclasses start
 * requests through requestHomework and loadWaveBonus, and the answers arrive later through those
 * observers. A CourseRefreshObserver, with this activity as its listener, is attached to the
 * lifecycle at creation and removed in onDestroy.
 */
package com.melsanor.study;

import android.content.Intent;
import android.view.View;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.live.BaseAndroidViewModelFactory;
import com.melsanor.commonlib.data.live.BaseLiveViewModel;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.study.viewmodels.StudyViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public abstract class CourseLevelActivity extends BaseHeadActivity implements CourseRefreshObserver.RefreshListener {

    /**
     * Null until onContentCreated runs, and still null if the launching intent has no
     * "course_lesson" extra.
     */
    public AllLesson lesson;

    public StudyViewModel studyViewModel;
    public BaseLiveViewModel liveViewModel;

    public CourseRefreshObserver refreshObserver;

    /**
     * 奖励页面地址
     **/
    public String bonusUrl;
    /**
     * 奖励页面标题
     **/
    public String bonusFileName;

    public AllLesson getLesson() {
        return lesson;
    }

    /**
     * The URL and title are stored before the request because the bonusLiveData observer reads
     * these fields when the result arrives. A second call made before that result overwrites them.
     */
    public void loadWaveBonus(CourseDetailResp.Lesson lesson) {
        bonusUrl = lesson.getBonusUrl();
        bonusFileName = lesson.getBonusFileName();
        getStudyViewModel().getCourseWaveBonus(lesson.getLessonId());
    }

    public void requestHomework(long lessonId) {
        getStudyViewModel().getHomeworkUrl(lessonId);
    }

    public BaseLiveViewModel getLiveViewModel() {
        return liveViewModel;
    }

    public StudyViewModel getStudyViewModel() {
        return studyViewModel;
    }

    /**
     * taskType 0 opens the web page with web_type 2, and taskType 1 opens it with web_type 3. A
     * null response or any other type does nothing.
     */
    public final void openHomework(HomeworkUrlResp resp) {
        if (resp != null) {
            if (resp.getTaskType() == 0) {
                Postcard request = ARouter.getInstance().build("/web/web");
                request.withString("web_title", "作业");
                request.withString("web_url", resp.getTaskUrl());
                request.withInt("web_type", 2);
                request.navigation();
            } else if (resp.getTaskType() == 1) {
                Postcard request = ARouter.getInstance().build("/web/web");
                request.withString("web_title", "作业");
                request.withString("web_url", resp.getTaskUrl());
                request.withInt("web_type", 3);
                request.navigation();
            }
        }
    }

    @Override
    public String getHeadTitle() {
        return "我的课程";
    }

    @Override
    public void onContentCreated(View container) {
        super.onContentCreated(container);
        // Every getter here returns null until this method has run, so subclasses must call super
        // first.
        lesson = getIntent().getParcelableExtra("course_lesson");
        studyViewModel = new ViewModelProvider(this).get(StudyViewModel.class);
        liveViewModel = new ViewModelProvider(
                this,
                BaseAndroidViewModelFactory.newInstance(getApplication())
        ).get(BaseLiveViewModel.class);

        refreshObserver = new CourseRefreshObserver(this);

        studyViewModel.homeworkLiveData.observe(this, new Observer<HomeworkUrlResp>() {
            @Override
            public void onChanged(HomeworkUrlResp result) {
                openHomework(result);
            }
        });
        // Any value posted here shows the same generic network-error toast; the payload itself is
        // ignored.
        studyViewModel.homeworkResultLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String ignore) {
                showToast("网络异常，请稍后重试");
            }
        });
        // The posted value is ignored; the title and URL come from the fields that loadWaveBonus
        // set.
        studyViewModel.bonusLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String ignore) {
                Intent intent = new Intent(CourseLevelActivity.this, WaveWebActivity.class);
                intent.putExtra("title", bonusFileName);
                intent.putExtra("url", bonusUrl);
                startActivity(intent);
            }
        });
        // Unlike the homework failure above, this toast shows the message text supplied by the
        // view model.
        studyViewModel.bonusErrorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                showToast(result);
            }
        });

        getLifecycle().addObserver(refreshObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the refresh observer added in onContentCreated, so the lifecycle no longer
        // holds a reference to it.
        getLifecycle().removeObserver(refreshObserver);
    }
}
