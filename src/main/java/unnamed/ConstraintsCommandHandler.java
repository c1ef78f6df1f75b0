/*
 * Queues a command intent on the dispatcher for each work spec that passes a time check and a
 * tracker check. It fetches the spec list once and hands it to ConstraintProxy.a and to the
 * tracker's d before filtering. It then posts one AddRunnable per eligible spec and finally calls
 * the tracker's e.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.ConstraintProxy;

import java.util.ArrayList;
import java.util.List;

public class ConstraintsCommandHandler {
    public static final String TAG = Logger3.f("ConstraintsCmdHandler");
    public final Context context;
    public final SystemAlarmDispatcher dispatcher;
    public final WorkConstraintsTracker constraintsTracker;
    public final int startId;

    public ConstraintsCommandHandler(Context context, int startId, SystemAlarmDispatcher systemAlarmDispatcher) {
        this.context = context;
        this.startId = startId;
        this.dispatcher = systemAlarmDispatcher;
        // The tracker is built from the dispatcher's f() and is owned by this handler for its
        // lifetime.
        this.constraintsTracker = new WorkConstraintsTracker(context, systemAlarmDispatcher.f(), null);
    }

    public void createDelayMetCommands() {
        List<WorkSpec> workSpecs = this.dispatcher.g().p().j().h();
        ConstraintProxy.a(this.context, workSpecs);
        this.constraintsTracker.d(workSpecs);
        ArrayList<WorkSpec> eligibleWorkSpecs = new ArrayList(workSpecs.size());
        long currentTimeMillis = System.currentTimeMillis();
        // Keep work that is due and whose constraints, if any, are met
        for (WorkSpec workSpec : workSpecs) {
            String workSpecId = workSpec.a;
            // The time is read once before the loop, so every spec is compared against the same
            // instant. When workSpec.b() is false, the tracker's c is never consulted.
            if (currentTimeMillis >= workSpec.a() && (!workSpec.b() || this.constraintsTracker.c(workSpecId))) {
                eligibleWorkSpecs.add(workSpec);
            }
        }
        for (WorkSpec workSpec2 : eligibleWorkSpecs) {
            String workSpecId2 = workSpec2.a;
            Intent intent = CommandHandler.b(this.context, workSpecId2);
            Logger3.c().a(TAG, String.format("Creating a delay_met command for workSpec with id (%s)", workSpecId2));
            SystemAlarmDispatcher systemAlarmDispatcher = this.dispatcher;
            // Every queued runnable carries the same startId passed to the constructor.
            systemAlarmDispatcher.k(new SystemAlarmDispatcher.AddRunnable(systemAlarmDispatcher, intent, this.startId));
        }
        this.constraintsTracker.e();
    }
}
