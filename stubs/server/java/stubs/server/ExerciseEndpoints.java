/*
 * App-server replacement: the exercise endpoints (papers, mock exams, chapter practice, wrong
 * questions, favourites, knowledge trees) over the question bank in seed-exercise.json. Answers,
 * favourites and wrong questions are kept per user.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class ExerciseEndpoints {

    static void register(AppServer server) {
        Store store = server.store();
        store.seed("seed-exercise.json");

        server.on("sophon/paper/list", call -> {
            store.session(call);
            JsonArray papers = new JsonArray();
            for (JsonElement paper : store.list("exercisePapers")) {
                if (paper.getAsJsonObject().get("subjectId").getAsLong() == call.longArg("subjectId")) {
                    papers.add(paper);
                }
            }
            int page = (int) call.longArg("pageNumber");
            int size = (int) call.longArg("pageSize");
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(papers.size(), page * size); i++) {
                records.add(papers.get(i));
            }
            JsonObject pager = new JsonObject();
            pager.addProperty("pageNumber", page);
            pager.addProperty("pageSize", size);
            pager.addProperty("total", papers.size());
            pager.add("recordList", records);
            return pager;
        });
        server.on("sophon/paper/questions", call -> {
            JsonObject user = user(store, call);
            JsonObject paper = store.find("exercisePapers", "paperId", call.stringArg("paperId"));
            JsonArray questions = new JsonArray();
            // The question list does not depend on the paper asked for: every paperId gets the
            // same seeded exercisePaperQuestionIds, and only paperId and paperName in the reply
            // come from the requested paper.
            for (JsonElement id : store.list("exercisePaperQuestionIds")) {
                // a paper's questions belong to no knowledge point: knowledge id 0, as the app stores them
                JsonObject q = question(store, user, id.getAsLong());
                q.addProperty("knowledgeId", 0);
                for (JsonElement sub : q.has("materialList") ? q.getAsJsonArray("materialList") : new JsonArray()) {
                    sub.getAsJsonObject().addProperty("knowledgeId", 0);
                }
                questions.add(q);
            }
            JsonObject reply = new JsonObject();
            reply.add("paperId", paper.get("paperId"));
            reply.add("paperName", paper.get("paperName"));
            reply.add("questionList", questions);
            return reply;
        });
        server.on("sophon/paper/submit", call -> {
            JsonObject user = user(store, call);
            JsonObject paper = store.find("exercisePapers", "paperId", call.stringArg("paperId"));
            int grade = 0;
            for (JsonObject answer : leaves(call.body.getAsJsonArray("questionAnswerList"))) {
                if (record(store, user, answer)) {
                    grade += find(store, answer.get("questionId").getAsLong()).get("grade").getAsInt();
                }
            }
            paper.addProperty("status", paper.get("status").getAsInt() + 1);
            paper.addProperty("count", paper.get("count").getAsInt() + 1);
            JsonObject result = new JsonObject();
            result.addProperty("submitTime", new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date()));
            result.add("paperName", paper.get("paperName"));
            result.addProperty("totalGrade", grade);
            result.add("paperGrade", paper.get("totalGrade"));
            result.add("knowledgeList", tree(store, user, call.longArg("subjectId"), 0));
            return result;
        });
        server.on("sophon/question/knowledgeList", call -> {
            JsonObject user = user(store, call);
            return tree(store, user, call.longArg("subjectId"), (int) call.longArg("type"));
        });
        server.on("sophon/question/list", call -> {
            JsonObject user = user(store, call);
            int type = (int) call.longArg("type");
            JsonArray mine = user.getAsJsonArray(type == 2 ? "wrong" : "favorites");
            JsonArray questions = new JsonArray();
            for (JsonElement element : store.list("exerciseQuestions")) {
                JsonObject q = element.getAsJsonObject();
                long id = q.get("questionId").getAsLong();
                boolean wanted = type == 1 ? !q.has("parentId") : mine.contains(q.get("questionId"));
                if (wanted && under(store, q.get("knowledgeId").getAsLong(), call.longArg("id"))) {
                    questions.add(question(store, user, id));
                }
            }
            return questions;
        });
        server.on("sophon/question/practice", call -> {
            JsonObject user = user(store, call);
            JsonObject practice = new JsonObject();
            JsonArray tree = tree(store, user, call.longArg("subjectId"), 0);
            practice.add("knowledgeList", tree);
            int answered = 0, right = 0;
            for (JsonElement chapter : tree) {
                JsonObject info = chapter.getAsJsonObject().getAsJsonObject("info");
                answered += info.get("totalCount").getAsInt();
                right += info.get("correctCount").getAsInt();
            }
            practice.addProperty("answerTotalNum", answered);
            practice.addProperty("accuracy", answered == 0 ? 0 : right * 100 / answered);
            return practice;
        });
        server.on("sophon/question/coursePackages", call -> {
            store.session(call);
            return store.list("exerciseCoursePackages");
        });
        server.on("sophon/question/delWrong", call -> {
            user(store, call).getAsJsonArray("wrong").remove(call.body.get("id"));
            return true;
        });
        server.on("sophon/question/favor", call -> {
            JsonArray favorites = user(store, call).getAsJsonArray("favorites");
            favorites.remove(call.body.get("id"));
            if (call.longArg("status") == 1) {
                favorites.add(call.body.get("id"));
            }
            return true;
        });
        server.on("sophon/question/submit", call -> {
            JsonObject user = user(store, call);
            for (JsonObject answer : leaves(call.body.getAsJsonArray("questionAnswerList"))) {
                record(store, user, answer);
            }
            // type 1: more to practise, 2: all done, 3: all done but the locked questions
            int state = 2;
            if (call.longArg("type") == 1) {
                for (JsonElement element : store.list("exerciseQuestions")) {
                    JsonObject q = element.getAsJsonObject();
                    if (q.get("type").getAsInt() != 6 && under(store, q.get("knowledgeId").getAsLong(), call.longArg("id"))
                            && !user.getAsJsonObject("answers").has(q.get("questionId").getAsString())) {
                        state = q.has("isLock") ? Math.max(state, 3) : 1;
                        if (state == 1) {
                            break;
                        }
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("type", state);
            long subjectId = node(store.list("exerciseKnowledge"), call.longArg("id")).get("subjectId").getAsLong();
            result.add("knowledgeList", tree(store, user, subjectId, 0));
            return result;
        });
    }

    /** The caller's exercise record: wrong and favourite question ids, answers by question id. */
    static JsonObject user(Store store, AppServer.Call call) throws AppServer.Reply {
        String userId = store.session(call).get("userId").getAsString();
        JsonObject users = store.object("exerciseUsers");
        if (!users.has(userId)) {
            JsonObject user = new JsonObject();
            user.add("wrong", new JsonArray());
            user.add("favorites", new JsonArray());
            user.add("answers", new JsonObject());
            users.add(userId, user);
        }
        return users.getAsJsonObject(userId);
    }

    static JsonObject find(Store store, long questionId) {
        return store.find("exerciseQuestions", "questionId", String.valueOf(questionId));
    }

    /** A question as the app gets it: the user's favourite flag, a material with its sub-questions. */
    static JsonObject question(Store store, JsonObject user, long questionId) {
        JsonObject q = find(store, questionId).deepCopy();
        q.addProperty("isFavorite", user.getAsJsonArray("favorites").contains(q.get("questionId")) ? 1 : 0);
        if (q.has("materialIds")) {
            JsonArray materials = new JsonArray();
            for (JsonElement id : q.getAsJsonArray("materialIds")) {
                materials.add(question(store, user, id.getAsLong()));
            }
            q.add("materialList", materials);
        }
        return q;
    }

    /** The answers to judge: a material's sub-questions, every other question itself. */
    static List<JsonObject> leaves(JsonArray items) {
        List<JsonObject> leaves = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            for (JsonElement leaf : item.has("material") ? item.getAsJsonArray("material") : items(item)) {
                leaves.add(leaf.getAsJsonObject());
            }
        }
        return leaves;
    }

    static JsonArray items(JsonObject item) {
        JsonArray items = new JsonArray();
        items.add(item);
        return items;
    }

    /**
     * Keeps an answered question's answer; a wrong one joins the wrong questions. Returns whether
     * it is right (a short answer is never marked right). Unanswered questions are not kept.
     */
    static boolean record(Store store, JsonObject user, JsonObject answer) {
        JsonObject q = find(store, answer.get("questionId").getAsLong());
        String given = answer.has("answer") ? answer.get("answer").getAsString() : "";
        if (q == null || given.isEmpty()) {
            return false;
        }
        boolean right = q.get("type").getAsInt() != 5 && sorted(given).equals(sorted(q.get("correctAnswer").getAsString()));
        JsonObject kept = new JsonObject();
        kept.addProperty("right", right);
        kept.addProperty("time", answer.has("timeTake") ? answer.get("timeTake").getAsLong() : 0);
        user.getAsJsonObject("answers").add(q.get("questionId").getAsString(), kept);
        if (!right && q.get("type").getAsInt() != 5 && !user.getAsJsonArray("wrong").contains(q.get("questionId"))) {
            user.getAsJsonArray("wrong").add(q.get("questionId"));
        }
        return right;
    }

    static String sorted(String answer) {
        String[] parts = answer.split(",");
        Arrays.sort(parts);
        return String.join(",", parts);
    }

    /** Whether knowledge node nodeId is node ancestorId or lies under it. */
    static boolean under(Store store, long nodeId, long ancestorId) {
        for (JsonObject node = node(store.list("exerciseKnowledge"), nodeId); node != null;
             node = node(store.list("exerciseKnowledge"), node.get("parentId").getAsLong())) {
            if (node.get("id").getAsLong() == ancestorId) {
                return true;
            }
        }
        return false;
    }

    static JsonObject node(JsonArray nodes, long id) {
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            JsonObject found = node.get("id").getAsLong() == id ? node
                    : node.has("children") ? node(node.getAsJsonArray("children"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The subject's knowledge tree with each node's question count, answered count and the user's
     * totals (info). type 1 keeps only the nodes holding favourites, type 2 wrong questions (and
     * counts those), 0 every node.
     */
    static JsonArray tree(Store store, JsonObject user, long subjectId, int type) {
        JsonArray tree = new JsonArray();
        for (JsonElement element : store.list("exerciseKnowledge")) {
            if (element.getAsJsonObject().get("subjectId").getAsLong() == subjectId) {
                JsonObject node = count(store, user, element.getAsJsonObject().deepCopy(), type);
                if (type == 0 || node.get("count").getAsInt() > 0) {
                    tree.add(node);
                }
            }
        }
        return tree;
    }

    static JsonObject count(Store store, JsonObject user, JsonObject node, int type) {
        int count = 0, answered = 0, right = 0, time = 0;
        JsonArray mine = type == 0 ? null : user.getAsJsonArray(type == 1 ? "favorites" : "wrong");
        for (JsonElement element : store.list("exerciseQuestions")) {
            JsonObject q = element.getAsJsonObject();
            if (q.get("type").getAsInt() == 6 || !under(store, q.get("knowledgeId").getAsLong(), node.get("id").getAsLong())
                    || mine != null && !mine.contains(q.get("questionId"))) {
                continue;
            }
            count++;
            JsonObject kept = user.getAsJsonObject("answers").getAsJsonObject(q.get("questionId").getAsString());
            if (kept != null) {
                answered++;
                right += kept.get("right").getAsBoolean() ? 1 : 0;
                time += kept.get("time").getAsInt();
            }
        }
        node.addProperty("count", count);
        node.addProperty("answerNum", answered);
        JsonObject info = new JsonObject();
        info.addProperty("totalCount", answered);
        info.addProperty("correctCount", right);
        info.addProperty("totalTime", time);
        node.add("info", info);
        if (!node.has("children")) {
            node.add("children", new JsonArray());
        }
        if (node.getAsJsonArray("children").size() > 0) {
            JsonArray children = new JsonArray();
            for (JsonElement child : node.getAsJsonArray("children")) {
                JsonObject counted = count(store, user, child.getAsJsonObject(), type);
                if (type == 0 || counted.get("count").getAsInt() > 0) {
                    children.add(counted);
                }
            }
            node.add("children", children);
        }
        return node;
    }
}
