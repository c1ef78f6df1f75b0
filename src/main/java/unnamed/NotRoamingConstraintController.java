/*
 * Handles work specs whose j.b() is nk.NOT_ROAMING. c() returns true when state.a() is false, or,
 * from API 24 on, when state.c() is false too. Before API 24 it logs that only state.a() is
 * checked.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class NotRoamingConstraintController extends yl<tl> {

  public static final String TAG = mk.f("NetworkNotRoamingCtrlr");

  public NotRoamingConstraintController(Context context,
      zn taskDispatcher) {
    super(km.c(context, taskDispatcher).d());
  }

  @Override
  public boolean b(cn_2 workSpec) {
    return workSpec.j.b() == nk.NOT_ROAMING;
  }

  @Override
  public boolean c(tl state) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      mk.c()
          .a(TAG, "Not-roaming network constraint is not supported before API 24, "
              + "only checking for connected state.");
      return !state.a();
    }
    return !state.a() || !state.c();
  }
}
