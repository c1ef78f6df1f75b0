/*
 * App-server replacement: the study endpoints (the user's courses, rounds and lessons, study time,
 * homework, courseware) and the free-consultation and article endpoints under sophon/find.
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

        server.on("sophon/find/consultList", call -> {
            JsonArray questions = new JsonArray();
            for (JsonElement element : store.list("consultQuestions")) {
                JsonObject item = new JsonObject();
                item.add("questionId", element.getAsJsonObject().get("questionId"));
                item.add("stem", element.getAsJsonObject().get("stem"));
                questions.add(item);
            }
            JsonObject list = new JsonObject();
            list.add("questionList", questions);
            list.add("teacherList", store.list("consultTeachers"));
            return list;
        });
        server.on("sophon/find/questionDetail", call -> {
            JsonObject question = found(store.find("consultQuestions", "questionId", call.stringArg("questionId")), "问题不存在");
            JsonObject detail = store.find("consultTeachers", "teacherName", question.get("teacherName").getAsString()).deepCopy();
            for (String field : question.keySet()) {
                detail.add(field, question.get(field));
            }
            return detail;
        });
        server.on("sophon/find/newsInfoDetail", call -> found(store.find("newsArticles", "id", call.stringArg("id")), "文章不存在"));
        server.on("sophon/find/newsInfoList", call -> {
            JsonArray news = new JsonArray();
            for (JsonElement element : store.list("newsArticles")) {
                if (element.getAsJsonObject().get("categoryKey").getAsString().equals(call.stringArg("categoryKey"))) {
                    news.add(element);
                }
            }
            return news;
        });
        // The contact-teacher request: a teacher's QR picture -> the media id the mini program opens.
        server.on("sophon/app/config/getMediaId", call -> {
            JsonObject teacher = found(store.find("consultTeachers", "qrCodeUrl", call.stringArg("picUrl")), "请求失败");
            return teacher.get("mediaId").getAsString();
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
