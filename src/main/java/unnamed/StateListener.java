/*
 * Callbacks for a RouteRequest being attached, detached, changed or removed, each with a non-null
 * request.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StateListener {
    void onAttached(@NonNull RouteRequest request);
    void onDetached(@NonNull RouteRequest request);
    void onChanged(@NonNull RouteRequest request);
    void onRemoved(@NonNull RouteRequest request);
}
