/*
 * Static, process-wide routing tables: route group loader classes by name, service providers by
 * class, route records under two string-keyed maps, interceptor classes by priority, and
 * interceptor instances.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouterRegistry {
    public static Map<String, Class<? extends RouteGroupLoader>> routeClasses = new HashMap();
    public static Map<Class, ServiceProvider> serviceTable = new HashMap();
    public static Map<String, RouteRecord> routeProviders = new HashMap();
    public static Map<String, RouteRecord> pathProviders = new HashMap();
    /**
     * Keyed by priority; the map is built with an error message for a repeated priority.
     */
    public static Map<Integer, Class<? extends IInterceptor>> interceptorClasses = new UniqueKeyMap("More than one interceptors use same priority [%s]");
    public static List<IInterceptor> interceptors = new ArrayList();
}
