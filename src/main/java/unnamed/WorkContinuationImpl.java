package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A chain of work with optional name, policy and parents. ids holds this level's work ids; allIds
 * adds every ancestor's ids.
 */
public class WorkContinuationImpl extends sk {
    public static final String TAG = Logger3.f("WorkContinuationImpl");
    public boolean enqueued;
    public pk operation;
    public final List<String> allIds;
    public final gk existingWorkPolicy;
    public final List<String> ids;
    public final String name;
    public final List<WorkContinuationImpl> parents;
    public final List<? extends vk> work;
    public final gl workManagerImpl;

    public WorkContinuationImpl(gl workManagerImpl, List<? extends vk> work) {
        // Unnamed and without parents, with the KEEP policy.
        this(workManagerImpl, null, gk.KEEP, work, null);
    }

    /**
     * Depth-first search. set holds the ids on the current path, and a cycle exists if a direct
     * parent's id is already on it. Ids are removed on the way back so sibling branches do not see
     * each other's ids.
     */
    public static boolean hasCyclicDependency(WorkContinuationImpl workContinuationImpl, Set<String> set) {
        set.addAll(workContinuationImpl.getIds());
        Set<String> collectPrerequisiteIds = collectPrerequisiteIds(workContinuationImpl);
        for (String str : set) {
            if (collectPrerequisiteIds.contains(str)) {
                return true;
            }
        }
        List<WorkContinuationImpl> parents = workContinuationImpl.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuationImpl workContinuationImpl2 : parents) {
                if (hasCyclicDependency(workContinuationImpl2, set)) {
                    return true;
                }
            }
        }
        set.removeAll(workContinuationImpl.getIds());
        return false;
    }

    /**
     * Runs at most once per instance. A repeat call only logs and returns the operation stored by
     * the first call, or null if markEnqueued was called without enqueue.
     */
    public pk enqueue() {
        if (!this.enqueued) {
            kn enqueueRunnable = new kn(this);
            this.workManagerImpl.q().b(enqueueRunnable);
            this.operation = enqueueRunnable.d();
        } else {
            Logger3.c().h(TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", this.ids)));
        }
        return this.operation;
    }

    public gk getExistingWorkPolicy() {
        return this.existingWorkPolicy;
    }

    public List<String> getIds() {
        return this.ids;
    }

    public String getName() {
        return this.name;
    }

    public List<WorkContinuationImpl> getParents() {
        return this.parents;
    }

    public List<? extends vk> getWork() {
        return this.work;
    }

    public gl getWorkManagerImpl() {
        return this.workManagerImpl;
    }

    public boolean hasCycles() {
        return hasCyclicDependency(this, new HashSet());
    }

    public boolean isEnqueued() {
        return this.enqueued;
    }

    public void markEnqueued() {
        this.enqueued = true;
    }

    /**
     * Ancestor ids go into allIds before this level's own ids. An ArrayList is used, so ids
     * reached through several parents appear more than once.
     */
    public WorkContinuationImpl(gl workManagerImpl, String name, gk existingWorkPolicy, List<? extends vk> work, List<WorkContinuationImpl> parents) {
        this.workManagerImpl = workManagerImpl;
        this.name = name;
        this.existingWorkPolicy = existingWorkPolicy;
        this.work = work;
        this.parents = parents;
        this.ids = new ArrayList(work.size());
        this.allIds = new ArrayList();
        if (parents != null) {
            for (WorkContinuationImpl workContinuationImpl : parents) {
                this.allIds.addAll(workContinuationImpl.allIds);
            }
        }
        for (int i = 0; i < work.size(); i++) {
            String id = work.get(i).b();
            this.ids.add(id);
            this.allIds.add(id);
        }
    }

    /**
     * Only direct parents' ids are collected, not grandparents'. Without parents the set is empty.
     */
    public static Set<String> collectPrerequisiteIds(WorkContinuationImpl workContinuationImpl) {
        HashSet hashSet = new HashSet();
        List<WorkContinuationImpl> parents = workContinuationImpl.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuationImpl workContinuationImpl2 : parents) {
                hashSet.addAll(workContinuationImpl2.getIds());
            }
        }
        return hashSet;
    }
}
