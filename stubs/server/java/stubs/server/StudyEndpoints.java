/*
 * App-server replacement: the study endpoints (the user's courses, rounds and lessons, study time,
 * homework, courseware) and the media id behind the contact-teacher request. The sophon/find
 * endpoints the study screens call are CommonEndpoints'.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StudyEndpoints {

    static void register(AppServer server) {
        Store store = server.store();
        store.seed("seed-study.json");

        server.on("sophon/lesson/myLessonList", call -> {
            store.session(call);
            JsonObject series = found(store.find("studySeries", "seriesId", call.stringArg("courseId")), "课程不存在");
            JsonObject detail = series.deepCopy();
            detail.add("lessonList", lessons(store, "seriesId", series.get("seriesId").getAsLong()));
            return detail;
        });
        server.on("sophon/lesson/myCourseRoundList", call -> {
            store.session(call);
            return found(store.find("studyOrders", "orderNo", call.stringArg("roundId")), "订单不存在");
        });
        server.on("sophon/lesson/myCourseLessonList", call -> {
            store.session(call);
            return lessons(store, "roundId", call.longArg("courseId"));
        });
        server.on("sophon/lesson/durationStatistics", call -> {
            store.session(call);
            JsonArray lessons = lessons(store, call.longArg("type") == 1 ? "seriesId" : "roundId", call.longArg("lessonId"));
            JsonObject attendance = store.object("studyAttendance");
            long course = 0;
            long attended = 0;
            for (JsonElement element : lessons) {
                JsonObject lesson = element.getAsJsonObject();
                if (lesson.get("playStatus").getAsInt() != 0) {
                    course += (lesson.get("endTime").getAsLong() - lesson.get("startTime").getAsLong()) / 60000;
                }
                JsonElement minutes = attendance.get(lesson.get("lessonId").getAsString());
                attended += minutes == null ? 0 : minutes.getAsLong();
            }
            JsonObject time = new JsonObject();
            time.addProperty("courseDuration", course);
            time.addProperty("totalAttendDuration", attended);
            return time;
        });
        server.on("sophon/paper/getTask", call -> {
            store.session(call);
            return found(store.find("studyTasks", "lessonId", call.stringArg("lessonId")), "暂无作业");
        });
        server.on("sophon/lesson/getBonus", call -> {
            store.session(call);
            JsonObject lesson = store.find("studyLessons", "lessonId", call.stringArg("lessonId"));
            if (lesson == null || !lesson.has("bonusUrl")) {
                throw new AppServer.Reply(0, "暂无课件");
            }
            return lesson.get("bonusUrl").getAsString();
        });

        // The contact-teacher request: the teacher's QR picture is registered as media once, and
        // its media id is what the mini program opens.
        server.on("sophon/app/config/getMediaId", call -> {
            String picUrl = call.stringArg("picUrl");
            if (picUrl == null || picUrl.isEmpty()) {
                throw new AppServer.Reply(0, "请求失败");
            }
            JsonObject media = store.object("mediaIds");
            if (!media.has(picUrl)) {
                media.addProperty(picUrl, "media-" + (media.size() + 1));
            }
            return media.get(picUrl).getAsString();
        });
    }

    private static JsonArray lessons(Store store, String field, long id) {
        JsonArray lessons = new JsonArray();
        for (JsonElement element : store.list("studyLessons")) {
            JsonElement owner = element.getAsJsonObject().get(field);
            if (owner != null && owner.getAsLong() == id) {
                lessons.add(element);
            }
        }
        return lessons;
    }

    private static JsonObject found(JsonObject item, String message) throws AppServer.Reply {
        if (item == null) {
            throw new AppServer.Reply(0, message);
        }
        return item;
    }
}
