/*
 * Shows one purchased course's rounds and the lessons of the selected round, and ties the lesson
 * rows to the base class's audio player. onContentCreated binds the views, registers observers on
 * the study view model's LiveData and then calls onRefresh, which requests the rounds by the
 * lesson's order number. The rounds observer fills the horizontal round list. Picking a round
 * requests that round's lessons and study time, which their own observers render. Errors and empty
 * results go to mActivityLoadService, and audio callbacks from the base class rewrite each
 * lesson's audio status and redraw the lesson list.
 */
package com.melsanor.study;

import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.melsanor.commonlib.audio.AudioItem;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.RoomLesson;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.study.viewmodels.StudyViewModel;
import com.melsanor.study.views.LearningTimeView;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CourseDetailAdapter;
import unnamed.DateFormatter;
import unnamed.LearningTimeHelperDialog;
import unnamed.LoadErrorConverter;
import unnamed.QRCodeFragment;
import unnamed.RoundAdapter;
import kotlin.Pair;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.NetStateRegistry;

/**
 * 二级课程页面
 */

public class CourseLevelTwoActivity extends CourseLevelActivity {

    /**
     * Filled from the "course_round_id" intent extra by the injector, keeping its current value (0
     * unless set) when the extra is absent; updateRounds preselects the round with this id.
     */
    @Autowired(name = "course_round_id")
    public long courseRoundId;

    public StudyViewModel viewModel;

    /**
     * Latest list delivered to updateLessons; compared with playingLessons when an audio lesson is
     * tapped.
     */
    public List<CourseDetailResp.Lesson> lessons;
    public TextView nameView;
    public TextView dateView;
    public LearningTimeView learningTimeView;
    public RecyclerView roundRecyclerView;
    public RecyclerView lessonRecyclerView;
    public CourseDetailAdapter lessonAdapter;
    public RoundAdapter roundAdapter;
    /**
     * Lesson list last handed to audio playback; replaced on an audio-lesson click when it differs
     * from lessons, and set to null in onAudioClose.
     */
    public List<CourseDetailResp.Lesson> playingLessons;

    /**
     * Round last reported by the round adapter's selection listener; null until the first
     * selection, and passed as-is to saveRoundConfig.
     */
    public CourseRoundResp.Round selectedRound;
    public View roomLayout;

    @Override
    public int playerViewType() {
        return 1;
    }

    @Override
    public void onReloadData() {
        // Re-requests the rounds after the base reload; the rounds observer calls onReloadSuccess
        // once a non-null response arrives.
        super.onReloadData();
        // 重新请求数据源
        AllLesson lesson = getLesson();
        getStudyViewModel().getCourseRounds(lesson.getOrderNo());
    }

    @Override
    public void onRefresh() {
        // Rounds are fetched by the order number of the lesson from getLesson, not by
        // courseRoundId, which only chooses the round to preselect.
        AllLesson lesson = getLesson();
        getStudyViewModel().getCourseRounds(lesson.getOrderNo());
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        nameView = contentView.findViewById(R.id.course_level_two_name);
        dateView = contentView.findViewById(R.id.course_level_two_date);
        learningTimeView = contentView.findViewById(R.id.course_learning_time_view);
        roundRecyclerView = contentView.findViewById(R.id.course_round_recycler);
        roomLayout = contentView.findViewById(R.id.course_level_two_room_layout);
        lessonRecyclerView = contentView.findViewById(R.id.course_level_two_recycler);
        AllLesson lesson = getLesson();
        nameView.setText(lesson.getSubjectName());
        // These initial values from getLesson are overwritten by the round response's item name
        // and end time when it arrives.
        dateView.setText("有效期至" + DateFormatter.formatDate(lesson.getEndServiceTime()));
        learningTimeView.setOnHelperListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelperDialog();
            }
        });
        viewModel = getStudyViewModel();
        // 获取轮次信息
        viewModel.courseRoundsLiveData.observe(this, new Observer<CourseRoundResp>() {
            @Override
            public void onChanged(CourseRoundResp value) {
                // A null response goes through the load service with converter value 0, the same
                // path updateRounds takes for an empty round list.
                if (value == null) {
                    if (mActivityLoadService != null) {
                        mActivityLoadService.showWithConvertor(0);
                    }
                } else {
                    onReloadSuccess();
                    nameView.setText(value.getItemName());
                    dateView.setText("有效期至" + DateFormatter.formatDate(value.getEndServiceTime()));
                    updateRounds(value.getRoundList());
                }
            }
        });
        // 获取课程信息
        viewModel.courseLessonsLiveData.observe(this, new Observer<List<CourseDetailResp.Lesson>>() {
            @Override
            public void onChanged(List<CourseDetailResp.Lesson> value) {
                updateLessons(value);
            }
        });
        // 请求出错
        viewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> value) {
                // Only the integer in the pair's first slot is converted into a load-service
                // state; the message string is not shown.
                if (mActivityLoadService != null) {
                    mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(value.getFirst()));
                }
            }
        });
        // 获取学习时长
        viewModel.studyTimeLiveData.observe(this, new Observer<StudyTimeResp>() {
            @Override
            public void onChanged(StudyTimeResp value) {
                // Undoes the INVISIBLE set on round selection, so the time view reappears only
                // after that round's study time arrives.
                learningTimeView.setVisibility(View.VISIBLE);
                learningTimeView.setLearningTime(value.getTotalAttendDuration(), value.getCourseDuration());
            }
        });
        // Issued after every observer is registered, so the round response that starts the chain
        // is handled by the observers above.
        onRefresh();
    }

    /**
     * Null shows the load-service state for 0. Otherwise the first list builds the adapter,
     * divider, click listener and layout manager once; later lists only go to setLessons, so the
     * decoration and the scroll to the stored audio lesson happen only on that first build.
     */
    public final void updateLessons(List<CourseDetailResp.Lesson> value) {
        if (value == null) {
            if (mActivityLoadService != null) {
                mActivityLoadService.showWithConvertor(0);
            }
        } else {
            lessons = value;
            if (lessonAdapter == null) {
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.layer_list_line));
                lessonRecyclerView.addItemDecoration(dividerItemDecoration);
                lessonAdapter = new CourseDetailAdapter(getApplicationContext(), value);
                lessonAdapter.setOnCourseWithAudioListener(new CourseDetailAdapter.OnCourseWithAudioListener() {
                    @Override
                    public void onTaskClick(CourseDetailResp.Lesson lesson) {
                        requestHomework(lesson.getLessonId());
                    }

                    @Override
                    public void onLiveStateChanged(CourseDetailResp.Lesson lesson, boolean isLive) {
                        getLiveViewModel().toLiveRoom(lesson.getLessonName(), lesson.getLessonId(), lesson.getCourseType(), isLive);
                    }

                    @Override
                    public void onBonusClick(CourseDetailResp.Lesson lesson) {
                        loadWaveBonus(lesson);
                    }

                    @Override
                    public void onAudioLessonClick(int position, CourseDetailResp.Lesson lesson) {
                        // The network check runs first, so without a connection neither
                        // playingLessons nor the saved round config changes.
                        if (!NetStateRegistry.isNetworkAvailable(CourseLevelTwoActivity.this)) {
                            showToast("网络异常，请检查您的网络设置");
                            return;
                        }
                        // playingLessons takes the current lessons reference only when
                        // CollectionUtils.isEqual reports a difference; the selected round is then
                        // saved to the application config.
                        if (!CollectionUtils.isEqual(playingLessons, lessons)) {
                            playingLessons = lessons;
                        }
                        saveRoundConfig(selectedRound);
                    }
                });
                LinearLayoutManager manager = new LinearLayoutManager(this);
                lessonRecyclerView.setLayoutManager(manager);
                lessonRecyclerView.setAdapter(lessonAdapter);
                // 滚动到指定位置
                long audioLessonId = BaseApplication.getInstance().getConfigValue("global_key_audio_on_id", -1L);
                // -1 is the default passed to getConfigValue, so a missing stored audio lesson id,
                // or an empty list, skips scrolling. Example: stored id 42 with lesson ids [10,
                // 42, 7] scrolls to position 1.
                if (!CollectionUtils.isNotEmpty(value) || audioLessonId == -1) { return; }
                for (int i = 0; i < value.size(); i++) {
                    if (audioLessonId == value.get(i).getLessonId()) {
                        manager.scrollToPosition(i);
                        break;
                    }
                }
            } else {
                lessonAdapter.setLessons(value);
            }
        }
    }

    /**
     * A null or empty list shows the load-service state for 0. The first non-empty list builds the
     * horizontal adapter and preselects the round whose id equals courseRoundId; later lists only
     * go to updateRounds, and the preselection is not repeated.
     */
    public final void updateRounds(List<CourseRoundResp.Round> rounds) {
        if (CollectionUtils.isEmpty(rounds)) {
            if (mActivityLoadService != null) {
                mActivityLoadService.showWithConvertor(0);
            }
        } else {
            if (roundAdapter == null) {
                roundAdapter = new RoundAdapter(getApplicationContext(), rounds);
                roundAdapter.setOnCourseRoundSelectedListener(new RoundAdapter.OnCourseRoundSelectedListener() {
                    @Override
                    public void onRoundSelected(final CourseRoundResp.Round round) {
                        // Each selection requests that round's lessons and study time; INVISIBLE
                        // hides the time view but keeps its space until studyTimeLiveData
                        // delivers.
                        selectedRound = round;
                        viewModel.getCourseLesson(round.getRoundId());
                        learningTimeView.setVisibility(View.INVISIBLE);
                        viewModel.getStudyTimeForTwoLevel(round.getRoundId());
                        // The room row shows only for rounds with a room lesson; its click
                        // listener is replaced on every selection, so it opens the QR code of the
                        // round last selected.
                        if (round.getRoomLesson() == null){
                            roomLayout.setVisibility(View.GONE);
                        }else {
                            roomLayout.setVisibility(View.VISIBLE);
                            roomLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showRoomQrCode(round.getRoomLesson());
                                }
                            });
                            ((TextView)roomLayout.findViewById(R.id.course_level_two_room_name)).
                                    setText("《" + round.getRoomLesson().getCourseRoundsName() + "》班级群");
                        }
                    }
                });
                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                roundRecyclerView.setLayoutManager(manager);
                roundRecyclerView.setAdapter(roundAdapter);
                // 0 is the long field's default and means no round to preselect. Example:
                // courseRoundId 5 with round ids [3, 5] selects and scrolls to index 1; with no
                // match nothing is selected here.
                if (!CollectionUtils.isNotEmpty(rounds) || courseRoundId == 0) { return; }
                for (int i = 0; i < rounds.size(); i++) {
                    if (rounds.get(i).getRoundId() == courseRoundId) {
                        roundAdapter.selectRound(i);
                        manager.scrollToPosition(i);
                        break;
                    }
                }
            } else {
                roundAdapter.updateRounds(rounds);
            }
        }
    }

    public final void showHelperDialog() {
        LearningTimeHelperDialog helperDialog = new LearningTimeHelperDialog();
        helperDialog.show(getSupportFragmentManager(), LearningTimeHelperDialog.TAG);
    }

    public final void showRoomQrCode(RoomLesson roomLesson){
        QRCodeFragment qrCodeFragment = QRCodeFragment.newInstance(roomLesson.getCourseRoundsName(), roomLesson.getRoomQrCodeUrl());
        qrCodeFragment.show(getSupportFragmentManager(), "QRCodeFragment");

    }
    /**
     * Copies the lesson stored under global_key_audio_course_lesson to the _selected key and
     * stores the round beside it; round may be null when no round has been selected yet.
     */
    public final void saveRoundConfig(CourseRoundResp.Round round) {
        AllLesson lesson = BaseApplication.getInstance().getConfigValue("global_key_audio_course_lesson", AllLesson.class);
        BaseApplication.getInstance().putConfigValue("global_key_audio_course_lesson_selected", lesson);
        BaseApplication.getInstance().putConfigValue("global_key_audio_course_round", round);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_level_two;
    }

    @Override
    public void onAudioClose() {
        super.onAudioClose();
        // Clearing the playback list makes the next audio-lesson click assign lessons again; then
        // every lesson's audio status is set to 100 and the list is redrawn.
        playingLessons = null;
        if (lessonAdapter != null) {
            List<CourseDetailResp.Lesson> lessons = lessonAdapter.getLessons();
            if (CollectionUtils.isNotEmpty(lessons)) {
                for (CourseDetailResp.Lesson lesson : lessons) {
                    lesson.setAudioStatus(100);
                }
                lessonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAudioError(int errorCode, String message) throws RemoteException {
        super.onAudioError(errorCode, message);
        Toast.makeText(this, "播放音频课出现异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAudioItemChanged(AudioItem item, int index) throws RemoteException {
        // The player index is used as a position in the adapter's list. Example: index 2 with four
        // lessons gives statuses 100, 100, 101, 100; an index past the end leaves every lesson at
        // 100.
        super.onAudioItemChanged(item, index);
        if (lessonAdapter != null) {
            List<CourseDetailResp.Lesson> lessons = lessonAdapter.getLessons();
            if (CollectionUtils.isNotEmpty(lessons)) {
                for (int i = 0; i < lessons.size(); i++) {
                    lessons.get(i).setAudioStatus(i == index ? 101 : 100);
                }
                lessonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAudioPlayingChanged(AudioItem item, boolean playing) throws RemoteException {
        super.onAudioPlayingChanged(item, playing);

    }
}
