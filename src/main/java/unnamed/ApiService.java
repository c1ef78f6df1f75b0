/*
 * Declares the exercise calls as Retrofit POST methods, each returning an Observable of BaseResp.
 * Through the call adapter that ApiClient registers, each Observable runs its request when
 * subscribed and fails with a CustomException on HTTP or network errors. The JsonObject bodies
 * carry the fields named in each method's comment, and typed bodies are serialized by the Gson
 * converter.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.common.PagerHelper;
import com.melsanor.tab.exercise.data.AnswerInfo;
import com.melsanor.tab.exercise.data.AnswerSubmitResult;
import com.melsanor.tab.exercise.data.CoursePackageItem;
import com.melsanor.tab.exercise.data.ExaminationSubmitResult;
import com.melsanor.tab.exercise.data.KnowledgeItem;
import com.melsanor.tab.exercise.data.PaperItem;
import com.melsanor.tab.exercise.data.PaperQuestionsResp;
import com.melsanor.tab.exercise.data.PracticeItem;
import com.melsanor.tab.exercise.data.QuestionItem;
import com.melsanor.tab.exercise.data.QuestionOption;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The exercise endpoints (papers, questions, answers, favourites, knowledge trees); paths are
 * relative to the ApiClient base URL.
 */
public interface ApiService {

    /** {subjectId, pageNumber, pageSize} */
    @POST("sophon/paper/list")
    Observable<BaseResp<PagerHelper<PaperItem>>> getPaperList(@Body JsonObject request);

    /** {subjectId, paperId} */
    @POST("sophon/paper/questions")
    Observable<BaseResp<PaperQuestionsResp>> getPaperQuestions(@Body JsonObject request);

    /**
     * The AnswerInfo is serialized as the whole request body; practice answers use the same type
     * but a different path and result.
     */
    @POST("sophon/paper/submit")
    Observable<BaseResp<ExaminationSubmitResult>> submitExaminationAnswer(@Body AnswerInfo answerInfo);

    /** {subjectId, type}: type 1 favourites, 2 wrong questions. */
    @POST("sophon/question/knowledgeList")
    Observable<BaseResp<List<KnowledgeItem>>> getKnowledgeList(@Body JsonObject request);

    /**
     * The QuestionOption's fields, serialized by Gson, form the request body.
     */
    @POST("sophon/question/list")
    Observable<BaseResp<List<QuestionItem>>> getQuestions(@Body QuestionOption option);

    /** {id} */
    @POST("sophon/question/delWrong")
    Observable<BaseResp<Boolean>> delWrongQuestion(@Body JsonObject request);

    /** {id, status}: status 1 favourite, 0 not. */
    @POST("sophon/question/favor")
    Observable<BaseResp<Boolean>> updateFavorStatus(@Body JsonObject request);

    @POST("sophon/question/submit")
    Observable<BaseResp<AnswerSubmitResult>> submitPracticeAnswer(@Body AnswerInfo answerInfo);

    /** {subjectId}: the subject's knowledge tree with the user's progress. */
    @POST("sophon/question/practice")
    Observable<BaseResp<PracticeItem>> getPractice(@Body JsonObject request);

    /**
     * Takes no arguments, so Retrofit sends the POST with an empty body.
     */
    @POST("sophon/question/coursePackages")
    Observable<BaseResp<List<CoursePackageItem>>> getCoursePackages();
}
