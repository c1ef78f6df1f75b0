package unnamed;

import android.content.Context;

/**
 * Tracks the Boolean from km's e(). b picks work requiring storage not low, and c inverts the
 * tracked value.
 */
public class StorageNotLowConstraint extends yl<Boolean> {
    public StorageNotLowConstraint(Context context, TaskDispatcher taskDispatcher) {
        super(km.c(context, taskDispatcher).e());
    }

    @Override
    public boolean b(cn_2 workSpec) {
        return workSpec.j.requiresStorageNotLow();
    }

    @Override
    public boolean c(Boolean bool) {
        return !bool.booleanValue();
    }
}
