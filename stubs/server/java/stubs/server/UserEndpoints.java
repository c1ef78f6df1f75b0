/*
 * App-server replacement: the user endpoints (one-tap login).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class UserEndpoints {

    /** The token form JiGuang's stand-in issues: "JV-" and a UUID. */
    private static final Pattern TOKEN = Pattern.compile("JV-[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}");

    static void register(AppServer server) {
        Store store = server.store();
        store.seed("seed-user.json");

        // The carrier tells the server whose number the token stands for: here always the seeded
        // number of this device. A session is opened for the user with that phone number.
        server.on("sophon/passport/loginTokenVerify", call -> {
            String token = call.stringArg("loginToken");
            if (token == null || !TOKEN.matcher(token).matches()) {
                throw new AppServer.Reply(0, "一键登录验证失败");
            }
            JsonObject user = store.find("users", "phoneNumber",
                    store.object("quickLogin").get("phoneNumber").getAsString());
            if (user == null) {
                throw new AppServer.Reply(0, "用户不存在");
            }
            return store.openSession(user);
        });
        // The app config: the login page's banner pictures.
        server.on("sophon/app/config/getConfig", call -> store.get("config"));
    }
}
