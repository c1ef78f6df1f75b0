package unnamed;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.data.LiveEvaluationResp;
import com.melsanor.live.data.LiveEvaluationTagsResp;
import com.melsanor.live.data.SaveEvaluationBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A lesson's evaluation by the user: read it, the tags to choose from per star level, save one.
 */
public interface EvaluationApi {

    @POST("sophon/lesson/getEvaluation")
    Observable<BaseResp<LiveEvaluationResp>> getLiveEvaluation(@Query("lessonId") long lessonId);

    @POST("sophon/lesson/getEvaluationTags")
    Observable<BaseResp<LiveEvaluationTagsResp>> getEvaluationTags();

    @POST("sophon/lesson/saveEvaluation")
    Observable<BaseResp<Integer>> saveEvaluation(@Body SaveEvaluationBean saveEvaluationBean);
}
