/*
 * Sets up ARouter with a route table written in this class. initModules registers three tables
 * through LogisticsCenter's register method. Routes maps each group name to a group class whose
 * loadInto fills in that group's paths, and add turns a path into an activity route under the
 * group named by its first segment. initRouter turns on ARouter's log, and attach initialises
 * ARouter with the application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.commonlib.http.AppProtocolActivity;
import com.melsanor.commonlib.http.WebActivity;
import com.melsanor.live.FakeLiveActivity;
import com.melsanor.live.LiveActivity;
import com.melsanor.sophon.main.FlutterBridgeActivity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Starts ARouter with the app's route table. The table is registered the way ARouter's build
 * plugin registers generated tables (LogisticsCenter.register), so no dex scan is needed.
 */
public class Router {

    /**
     * Passed one at a time to register, in this order; the last is the root table below.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            Routes.class.getName(),
    };

    public static void initRouter() {
        ARouter.openLog();
    }

    public static void initModules() {
        try {
            // Found by name and made accessible through reflection; any reflective failure, such
            // as a missing class or method, is logged and leaves the tables unregistered without
            // throwing.
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                // register is static, so it is invoked with a null receiver.
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            Logger.error("Router", "route tables not registered: " + e);
        }
    }

    public static void attach(Application application) {
        ARouter.init(application);
    }

    static void add(Map<String, RouteMeta> atlas, String path, Class<? extends Activity> target) {
        // The group is the text between the first and second slash, so "/study/course/one" gives
        // "study"; a path with no second slash makes indexOf return -1 and substring throw
        // StringIndexOutOfBoundsException.
        String group = path.substring(1, path.indexOf('/', 1));
        // Every route built here is an activity route with no parameter types.
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, target, path, group, null, -1, Integer.MIN_VALUE));
    }

    /**
     * The groups, named by each path's first segment.
     */
    public static class Routes implements IRouteRoot {
        /**
         * Each key must equal the group that add derives from the paths in its class, e.g. "live"
         * for "/live/lesson".
         */
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            routes.put("home", HomeGroup.class);
            routes.put("course", CourseGroup.class);
            routes.put("live", LiveGroup.class);
            routes.put("study", StudyGroup.class);
            routes.put("web", WebGroup.class);
            routes.put("user", UserGroup.class);
        }
    }

    public static class HomeGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            add(atlas, "/home/main", FlutterBridgeActivity.class);
        }
    }

    public static class CourseGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            add(atlas, "/course/video", com.melsanor.study.VideoActivity.class);
            add(atlas, "/course/trail-video", com.melsanor.study.TrailVideoActivity.class);
        }
    }

    public static class LiveGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            add(atlas, "/live/lesson", LiveActivity.class);
            add(atlas, "/live/fake", FakeLiveActivity.class);
        }
    }

    public static class StudyGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            add(atlas, "/study/course/one", com.melsanor.study.CourseLevelOneActivity.class);
            add(atlas, "/study/course/two", com.melsanor.study.CourseLevelTwoActivity.class);
        }
    }

    public static class WebGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            add(atlas, "/web/web", WebActivity.class);
            add(atlas, "/web/protocol", AppProtocolActivity.class);
        }
    }

    public static class UserGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            add(atlas, "/user/login", com.melsanor.user.login.EntranceActivity.class);
        }
    }
}
