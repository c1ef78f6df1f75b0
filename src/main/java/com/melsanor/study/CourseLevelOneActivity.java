/*
 * Course content page for one series. It builds its header from the lesson passed in the intent,
 * then replaces that header with server data once the course detail arrives. After
 * super.onContentCreated has set up the view models, it observes course detail, load errors and
 * study time. It then requests the detail through onRefresh, and it requests study time directly.
 * The first detail response builds the lesson list and its click wiring, and later responses only
 * swap in new lessons. Lesson clicks route back into the base class's homework, bonus and
 * live-room handling.
 */
package com.melsanor.study;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.study.viewmodels.StudyViewModel;
import com.melsanor.study.views.LearningTimeView;

import unnamed.CourseDetailAdapter;
import unnamed.DateFormatter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.core.content.ContextCompat;
import kotlin.Pair;
import unnamed.LearningTimeHelperDialog;
import androidx.lifecycle.Observer;
import unnamed.LoadErrorConverter;

/**
 * 课程内容页
 */
public class CourseLevelOneActivity extends CourseLevelActivity implements CourseRefreshObserver.RefreshListener {

    /**
     * 系列名称
     **/
    public TextView seriesNameText;
    /**
     * 辅导班名称
     **/
    public TextView classNameText;
    /**
     * 有效期
     **/
    public TextView validityText;
    /**
     * 学习时间
     **/
    public LearningTimeView learningTimeView;
    /**
     * 课程表
     **/
    public RecyclerView courseRecyclerView;

    /**
     * Stays null until the first non-null course detail arrives; applyCourseDetail uses that null
     * to tell first-time setup from an update.
     */
    public CourseDetailAdapter lessonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_in_progress;
    }

    @Override
    public void onContentCreated(View container) {
        // Must run first: it fills lesson and the view models that the code below reads.
        super.onContentCreated(container);
        seriesNameText = container.findViewById(R.id.course_level_one_name);
        classNameText = container.findViewById(R.id.course_level_one_code);
        validityText = container.findViewById(R.id.course_level_one_date);
        learningTimeView = container.findViewById(R.id.course_learning_time_view);
        courseRecyclerView = container.findViewById(R.id.course_level_one_recycler);

        // This is null if the intent lacked "course_lesson", and then the next line throws.
        AllLesson lesson = getLesson();
        seriesNameText.setText(lesson.getSubjectName());
        // Filled from intent data so the header shows before the network answers;
        // applyCourseDetail overwrites it with server values.
        validityText.setText("有效期至" + DateFormatter.formatDate(lesson.getEndServiceTime()));

        learningTimeView.setOnHelperListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHelpDialog();
            }
        });

        StudyViewModel studyViewModel = getStudyViewModel();
        studyViewModel.courseDetailLiveData.observe(this, new Observer<CourseDetailResp>() {
            @Override
            public void onChanged(CourseDetailResp courseDetailResp) {
                // A null detail shows the load-error state with converter code 0. If
                // mActivityLoadService is null, nothing is shown.
                if (courseDetailResp == null) {
                    if (mActivityLoadService != null) mActivityLoadService.showWithConvertor(0);
                } else {
                    // Clears the load state before the content is applied.
                    onReloadSuccess();
                    applyCourseDetail(courseDetailResp);
                }
            }
        });
        studyViewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {

            @Override
            public void onChanged(Pair<Integer, String> result) {
                if (mActivityLoadService != null) {
                    // Only the integer part of the pair picks the error state; the message string
                    // is not used.
                    mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(result.getFirst()));
                }
            }
        });

        studyViewModel.studyTimeLiveData.observe(this, new Observer<StudyTimeResp>() {
            @Override
            public void onChanged(StudyTimeResp studyTimeResp) {
                // Passes the total attended duration and the total course duration to the view.
                learningTimeView.setLearningTime(
                        studyTimeResp.getTotalAttendDuration(),
                        studyTimeResp.getCourseDuration());
            }
        });

        // Both requests are issued only after every observer above is registered.
        onRefresh();
        studyViewModel.getStudyTimeForOneLevel(lesson.getSeriesId());
    }

    public final void applyCourseDetail(CourseDetailResp resp) {
        // The first response sets the header, the adapter, its listeners and the layout. Later
        // responses only replace the lesson list, so the divider decoration is not added a second
        // time, which would draw doubled lines.
        if (lessonAdapter == null) {

            seriesNameText.setText(resp.getSeriesName());
            classNameText.setText(resp.getClassName());
            validityText.setText("有效期至" + DateFormatter.formatDate(resp.getEndServiceTime()));

            lessonAdapter = new CourseDetailAdapter(getApplicationContext(), resp.getLessonList());
            // Each click is routed to a base-class action: a task opens homework, a bonus loads
            // the wave bonus page, and a live-state change enters the live room.
            lessonAdapter.setOnCourseTaskListener(new CourseDetailAdapter.OnCourseTaskListener() {
                @Override
                public void onTaskClick(CourseDetailResp.Lesson lesson) {
                    requestHomework(lesson.getLessonId());
                }

                @Override
                public void onBonusClick(CourseDetailResp.Lesson lesson) {
                    loadWaveBonus(lesson);
                }

                @Override
                public void onLiveStateChanged(CourseDetailResp.Lesson lesson, boolean isStart) {
                    getLiveViewModel().toLiveRoom(lesson.getLessonName(),
                            lesson.getLessonId(),
                            lesson.getCourseType(),
                            isStart);
                }
            });

            courseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Orientation 1 is DividerItemDecoration.VERTICAL, so a divider is drawn between
            // stacked rows.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.layer_list_line));
            courseRecyclerView.addItemDecoration(itemDecoration);
            courseRecyclerView.setAdapter(lessonAdapter);
        } else {
            lessonAdapter.setLessons(resp.getLessonList());
        }
    }

    public final void showHelpDialog() {
        LearningTimeHelperDialog helperDialog = new LearningTimeHelperDialog();
        helperDialog.show(getSupportFragmentManager(), LearningTimeHelperDialog.TAG);
    }

    /**
     * Called when a refresh is triggered and once at creation. It re-requests the series detail,
     * and the answer reaches the courseDetailLiveData observer.
     */
    @Override
    public void onRefresh() {
        AllLesson lesson = getLesson();
        getStudyViewModel().getCourseDetail(lesson.getSeriesId());
    }

    /**
     * Besides the base class's reload, this screen re-requests study time for the series.
     */
    @Override
    public void onReloadData() {
        super.onReloadData();
        getStudyViewModel().getStudyTimeForOneLevel(getLesson().getSeriesId());
    }
}
