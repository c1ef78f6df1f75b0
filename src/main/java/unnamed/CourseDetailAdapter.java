/*
 * Binds a course's lessons to two row layouts, chosen by getItemViewType from each lesson's live
 * type. Audio rows show order, name and playing state and report taps to the audio listener.
 * Lesson rows show order, teacher, date, time and a state label, and they show homework and bonus
 * entries only when the lesson has them. Every bind sets fresh click listeners, so a recycled row
 * always acts on the lesson it currently shows.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.study.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A course's lessons: live lessons with their time, live state, homework and courseware buttons;
 * audio lessons (live type 3) with their playing state.
 */
public class CourseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** playStatus values: not started, live now, replay available (anything else: ended). */
    public static final int PLAY_NOT_STARTED = 0;
    public static final int PLAY_LIVE = 1;
    public static final int PLAY_REPLAY = 2;

    /**
     * View types returned by getItemViewType and used by onCreateViewHolder to pick the layout.
     */
    private static final int TYPE_LESSON = 0;
    private static final int TYPE_AUDIO = 1;

    public interface OnCourseTaskListener {
        void onTaskClick(CourseDetailResp.Lesson lesson);

        void onBonusClick(CourseDetailResp.Lesson lesson);

        /** isStart: true enters the live lesson, false plays its replay. */
        void onLiveStateChanged(CourseDetailResp.Lesson lesson, boolean isStart);
    }

    public interface OnCourseWithAudioListener extends OnCourseTaskListener {
        void onAudioLessonClick(int position, CourseDetailResp.Lesson lesson);
    }

    private final LayoutInflater inflater;
    /**
     * May be null; getItemCount then reports zero, so no other method reads it.
     */
    private List<CourseDetailResp.Lesson> lessons;
    private OnCourseTaskListener taskListener;
    private OnCourseWithAudioListener audioListener;

    public CourseDetailAdapter(Context context, List<CourseDetailResp.Lesson> lessons) {
        inflater = LayoutInflater.from(context);
        this.lessons = lessons;
    }

    public void setLessons(List<CourseDetailResp.Lesson> lessons) {
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    public List<CourseDetailResp.Lesson> getLessons() {
        return lessons;
    }

    public void setOnCourseTaskListener(OnCourseTaskListener listener) {
        taskListener = listener;
    }

    /**
     * One object fills both fields. A later setOnCourseTaskListener replaces only the task
     * listener, and audio taps keep going to this one.
     */
    public void setOnCourseWithAudioListener(OnCourseWithAudioListener listener) {
        taskListener = listener;
        audioListener = listener;
    }

    @Override
    public int getItemCount() {
        return lessons == null ? 0 : lessons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Audio lessons get their own view type, so each layout is only ever bound by its matching
        // branch.
        return lessons.get(position).getLiveType() == CourseDetailResp.Lesson.LIVE_TYPE_AUDIO ? TYPE_AUDIO : TYPE_LESSON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_AUDIO ? R.layout.item_lesson_audio_detail : R.layout.item_lesson_detail;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CourseDetailResp.Lesson lesson = lessons.get(position);
        View view = holder.itemView;
        // One-based, two-digit order: position 0 shows "01" and position 9 shows "10"; from
        // position 99 on it shows three digits.
        String order = String.format(Locale.CHINA, "%02d", position + 1);
        if (getItemViewType(position) == TYPE_AUDIO) {
            ((TextView) view.findViewById(R.id.audio_lesson_order)).setText(order);
            ((TextView) view.findViewById(R.id.audio_lesson_name)).setText(lesson.getLessonName());
            ((ImageView) view.findViewById(R.id.audio_lesson_state)).setImageResource(
                    lesson.getAudioStatus() == CourseDetailResp.Lesson.AUDIO_STATUS_ON
                            ? R.drawable.ic_state_audio_on : R.drawable.ic_state_audio_off);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (audioListener != null) {
                        // The position is read at tap time, so it follows moves made after
                        // binding; it is -1 (NO_POSITION) while the row is being removed.
                        audioListener.onAudioLessonClick(holder.getAdapterPosition(), lesson);
                    }
                }
            });
            // The early return keeps the lesson-row lookups below from running for audio rows.
            return;
        }
        ((TextView) view.findViewById(R.id.course_detail_order)).setText(order);
        ((TextView) view.findViewById(R.id.course_detail_name)).setText(lesson.getLessonName());
        ((TextView) view.findViewById(R.id.course_detail_teacher_name)).setText(lesson.getTeacherName());
        ((TextView) view.findViewById(R.id.course_detail_date)).setText(format("MM月dd日", lesson.getStartTime()));
        ((TextView) view.findViewById(R.id.course_detail_time)).setText(
                format("HH:mm", lesson.getStartTime()) + "-" + format("HH:mm", lesson.getEndTime()));

        TextView state = view.findViewById(R.id.course_detail_state_view);
        final int playStatus = lesson.getPlayStatus();
        // Any status other than 0, 1 or 2 shows the ended label.
        state.setText(playStatus == PLAY_NOT_STARTED ? "未开始"
                : playStatus == PLAY_LIVE ? "直播中" : playStatus == PLAY_REPLAY ? "看回放" : "已结束");
        // A disabled view ignores taps, so only live and replay rows reach onLiveStateChanged.
        state.setEnabled(playStatus == PLAY_LIVE || playStatus == PLAY_REPLAY);
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskListener != null) {
                    // True only for a live lesson, so a replay tap passes false.
                    taskListener.onLiveStateChanged(lesson, playStatus == PLAY_LIVE);
                }
            }
        });

        View homework = view.findViewById(R.id.course_detail_home_work);
        // The homework entry shows only for a positive taskId; 0 or a negative value hides it.
        homework.setVisibility(lesson.getTaskId() > 0 ? View.VISIBLE : View.GONE);
        homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskListener != null) {
                    // The listener is checked at tap time, so one set after binding still receives
                    // the tap.
                    taskListener.onTaskClick(lesson);
                }
            }
        });
        View wave = view.findViewById(R.id.course_detail_wave);
        // The bonus entry shows only when the lesson has a non-empty bonus URL.
        wave.setVisibility(TextUtils.isEmpty(lesson.getBonusUrl()) ? View.GONE : View.VISIBLE);
        wave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskListener != null) {
                    taskListener.onBonusClick(lesson);
                }
            }
        });
    }

    private static String format(String pattern, long millis) {
        // A new formatter is made for each call, so no formatter instance is shared between calls.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
