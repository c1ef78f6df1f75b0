package unnamed;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint({"UnknownNullness"})
public interface WorkSpecDao {
    int countAllWorkSpecs();

    int countUnfinishedWork(String name);

    int countWorkSpecsWithName(String name);

    List<String> getAllWorkSpecIds();

    List<cn_2> getAllWorkSpecs();

    // limit caps how many specs are returned.
    List<cn_2> getEligibleWorkSpecs(int limit);

    cn_2 getWorkSpec(String id);

    void setPeriodStartTime(String id, long periodStartTime);

    tk getState(String id);

    int setLastEnqueueTime(String id, long time);

    List<cn_2.a> getWorkSpecIdAndStates(String name);

    void setData(String id, fk data);

    List<String> getTagsForWorkSpecId(String id);

    List<fk> getInputsForWorkSpecId(String id);

    List<String> getWorkSpecIdsWithName(String name);

    List<cn_2> getRunningWorkSpecs();

    List<cn_2> getRecentlyCompletedWorkSpecs(int limit);

    void insertWorkSpec(cn_2 workSpec);

    int updateState(tk state, String... ids);

    List<cn_2> getScheduledWorkBefore(long time);

    void delete(String id);
}
