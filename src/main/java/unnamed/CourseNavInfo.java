package unnamed;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The course lesson that Flutter's play_course_audio names for its audio list. When the player
 * asks to go to the course, the same lesson goes back to Flutter as JSON.
 */
public class CourseNavInfo {

    private final Map<String, Object> lesson;

    private CourseNavInfo(Map<String, Object> lesson) {
        this.lesson = lesson;
    }

    public static CourseNavInfo fromMap(Map<String, Object> lesson) {
        return new CourseNavInfo(lesson == null ? new HashMap<>() : new HashMap<>(lesson));
    }

    public String toJson() {
        return new JSONObject(lesson).toString();
    }
}
