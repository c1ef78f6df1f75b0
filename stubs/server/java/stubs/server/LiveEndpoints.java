/*
 * App-server replacement: the live room's endpoints (watch-time heartbeat, promotions: coupons,
 * deposit, products and their agreements, lesson evaluation), over the user's state in the Store.
 * It also starts the live room server (LiveRoomServer).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class LiveEndpoints {

    static void register(AppServer server) {
        final Store store = server.store();
        store.seed("seed-live.json");
        LiveRoomServer.start(store);

        server.on("sophon/lesson/heartBeat", call -> {
            String userId = store.session(call).get("userId").getAsString();
            JsonObject beat = new JsonObject();
            beat.addProperty("userId", userId);
            beat.addProperty("liveId", call.longArg("liveId"));
            beat.addProperty("duration", call.longArg("duration"));
            store.list("heartBeats").add(beat);
            return null;
        });

        server.on("sophon/promotion/activities", call -> {
            String userId = store.session(call).get("userId").getAsString();
            JsonArray entries = new JsonArray();
            for (JsonElement id : call.body.getAsJsonArray("couponIds")) {
                JsonObject coupon = store.find("coupons", "activityId", id.getAsString());
                if (coupon != null) {
                    JsonObject entry = coupon.deepCopy();
                    entry.addProperty("received", owned(store, "receivedCoupons", userId, "activityId", id.getAsString()) != null);
                    entries.add(entry);
                }
            }
            return entries;
        });
        server.on("sophon/promotion/getCoupon", call -> {
            String userId = store.session(call).get("userId").getAsString();
            String activityId = call.stringArg("activityId");
            if (store.find("coupons", "activityId", activityId) == null) {
                throw new AppServer.Reply(0, "活动不存在");
            }
            store.list("receivedCoupons").add(record(userId, "activityId", activityId));
            return null;
        });

        server.on("sophon/order/getDeposit", call -> {
            String userId = store.session(call).get("userId").getAsString();
            JsonObject deposit = store.find("deposits", "roomId", call.stringArg("lessonScheduleId"));
            if (deposit == null) {
                throw new AppServer.Reply(0, "没有订金活动");
            }
            JsonObject entry = deposit.deepCopy();
            JsonObject order = owned(store, "depositOrders", userId, "depositNo", deposit.get("depositNo").getAsString());
            entry.addProperty("payState", order != null && order.get("paid").getAsBoolean());
            if (order != null) {
                entry.add("url", order.get("url"));
            }
            return entry;
        });
        server.on("sophon/order/createDeposit", call -> {
            String userId = store.session(call).get("userId").getAsString();
            JsonObject deposit = store.find("deposits", "depositNo", call.stringArg("depositNo"));
            if (deposit == null || !deposit.get("productCode").getAsString().equals(call.stringArg("itemNo"))) {
                throw new AppServer.Reply(0, "订金活动已结束");
            }
            JsonObject order = record(userId, "depositNo", call.stringArg("depositNo"));
            order.addProperty("brandCode", call.stringArg("brandCode"));
            order.addProperty("amount", call.stringArg("depositAmount"));
            order.add("url", deposit.get("payUrl"));
            order.addProperty("paid", false);
            store.list("depositOrders").add(order);
            return order;
        });

        server.on("sophon/item/items", call -> {
            String userId = store.session(call).get("userId").getAsString();
            JsonArray items = new JsonArray();
            for (JsonElement itemNo : call.body.getAsJsonArray("itemNos")) {
                JsonObject item = store.find("items", "itemNo", itemNo.getAsString());
                if (item != null) {
                    JsonObject copy = item.deepCopy();
                    JsonObject order = owned(store, "productOrders", userId, "itemNo", itemNo.getAsString());
                    if (order != null) {
                        copy.add("orderStatus", order.get("orderStatus"));
                        copy.add("payDirectUrl", order.get("payDirectUrl"));
                    }
                    items.add(copy);
                }
            }
            JsonObject resp = new JsonObject();
            resp.add("items", items);
            return resp;
        });
        server.on("sophon/item/getAgreementByItemNo", call -> {
            JsonObject item = store.find("items", "itemNo", call.stringArg("itemNo"));
            if (item == null) {
                throw new AppServer.Reply(0, "商品不存在");
            }
            JsonObject resp = new JsonObject();
            resp.add("aggrementContent", item.get("agreement"));
            return resp;
        });

        server.on("sophon/lesson/getEvaluationTags", call -> store.object("evaluationTags"));
        server.on("sophon/lesson/getEvaluation", call -> {
            String userId = store.session(call).get("userId").getAsString();
            JsonObject saved = owned(store, "evaluations", userId, "lessonId", call.stringArg("lessonId"));
            JsonObject resp = saved == null ? new JsonObject() : saved.deepCopy();
            resp.addProperty("hasEvaluation", saved != null);
            return resp;
        });
        server.on("sophon/lesson/saveEvaluation", call -> {
            String userId = store.session(call).get("userId").getAsString();
            if (owned(store, "evaluations", userId, "lessonId", call.stringArg("lessonId")) != null) {
                throw new AppServer.Reply(0, "已评价");
            }
            JsonObject evaluation = record(userId, "lessonId", call.stringArg("lessonId"));
            evaluation.addProperty("evaluationLevel", (int) call.body.get("evaluationLevel").getAsFloat());
            evaluation.add("evaluationContent", call.body.get("evaluationContent"));
            JsonArray tags = new JsonArray();
            for (JsonElement code : call.body.getAsJsonArray("evaluationTags")) {
                for (Map.Entry<String, JsonElement> level : store.object("evaluationTags").entrySet()) {
                    for (JsonElement tag : level.getValue().getAsJsonArray()) {
                        if (tag.getAsJsonObject().get("code").equals(code)) {
                            tags.add(tag);
                        }
                    }
                }
            }
            evaluation.add("evaluationTags", tags);
            store.list("evaluations").add(evaluation);
            return 1;
        });
    }

    private static JsonObject record(String userId, String field, String value) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty(field, value);
        return record;
    }

    /** The user's record in a list whose field equals the value, or null. */
    private static JsonObject owned(Store store, String list, String userId, String field, String value) {
        for (JsonElement element : store.list(list)) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("userId").getAsString().equals(userId) && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }
}
