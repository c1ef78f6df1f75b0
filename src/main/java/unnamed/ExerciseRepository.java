/*
 * Turns exercise queries into JSON request bodies and returns the Retrofit-backed Observables for
 * them from a lazily created singleton. Each call builds a fresh ApiService from ApiClient's
 * Retrofit instance. Every returned stream is subscribed on the IO scheduler, so no request runs
 * until a caller subscribes.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.common.PagerHelper;
import com.melsanor.tab.exercise.data.KnowledgeItem;
import com.melsanor.tab.exercise.data.PaperItem;

import java.util.List;

public class ExerciseRepository {

    public volatile static ExerciseRepository instance;

    /**
     * Double-checked locking: the volatile field lets threads that skip the lock see the fully
     * built instance.
     */
    public static ExerciseRepository getInstance() {
        if (instance == null) {
            synchronized (ExerciseRepository.class) {
                if (instance == null) {
                    instance = new ExerciseRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取试卷列表
     *
     * @param subjectId 专业id
     * @param pageNum   页码
     * @param pageSize  页大小
     */
    public Observable<BaseResp<PagerHelper<PaperItem>>> fetchPaperPage(long subjectId, int pageNum, int pageSize) {
        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        JsonObject request = new JsonObject();
        request.addProperty("subjectId", subjectId);
        // The server-side keys differ from the parameter names: pageNum goes out as pageNumber.
        request.addProperty("pageNumber", pageNum);
        request.addProperty("pageSize", pageSize);
        // subscribeOn only fixes the thread the request runs on; callers choose their own observer
        // thread.
        return service.getPaperList(request).subscribeOn(Schedulers.io());
    }

    /**
     * 获取知识点列表
     * @param subjectId 专业id
     */
    public Observable<BaseResp<List<KnowledgeItem>>> fetchKnowledgeList(long subjectId, int type) {
        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        JsonObject request = new JsonObject();
        request.addProperty("subjectId", subjectId);
        request.addProperty("type", type);
        return service.getKnowledgeList(request).subscribeOn(Schedulers.io());
    }

}
