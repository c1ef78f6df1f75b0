package com.melsanor.study;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.discover.QuestionDetailResp;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.study.viewmodels.QuestionDetailViewModel;

import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.DimenUtil;
import kotlin.Pair;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.ViewModelProvider;
import com.bumptech.glide.Glide;
import androidx.lifecycle.Observer;
import unnamed.LoadErrorConverter;
import unnamed.NetStateRegistry;
import unnamed.PageStayEvent;
import unnamed.PopupUtils;
import unnamed.QrCodeRequester;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.functions.Function0;

/**
 * Shows one question's answer and its teacher. It is opened from FreeConsultationActivity with a
 * "questionId" extra, and stay time is reported on every pause as on that page.
 */
public class QuestionDetailActivity extends BaseHeadActivity {

    public long startTimestamp;

    public QuestionDetailViewModel viewModel;
    public long questionId;

    @Override
    public String getHeadTitle() {
        return "答疑解惑";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        // A missing extra gives 0, which is still sent in the request. The value is kept in a
        // field so onReloadData repeats the same request.
        questionId = getIntent().getLongExtra("questionId", 0);

        viewModel = new ViewModelProvider(this).get(QuestionDetailViewModel.class);

        viewModel.questionDetailLiveData.observe(this, new Observer<QuestionDetailResp>() {
            @Override
            public void onChanged(QuestionDetailResp questionDetail) {
                showLoading(false);
                // Only a null response shows the empty state. Empty fields in a non-null response
                // are bound as they are.
                if (questionDetail == null){
                    if (mActivityLoadService != null){
                        // Passes 0 rather than a converted error code.
                        mActivityLoadService.showWithConvertor(0);
                    }
                    return;
                }

                onReloadSuccess();

                // contentView is the onContentCreated parameter captured by this observer, so
                // every result is bound into the same view tree.
                bindQuestionDetail(contentView, questionDetail);
            }
        });

        viewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> errorResult) {
                showLoading(false);
                if (mActivityLoadService != null){
                    mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(errorResult.getFirst()));
                }
            }
        });

        viewModel.getQuestionDetail(questionId);
        showLoading(true);

        UserProfileManger.get().statisticsQuestion();
    }

    @Override
    public void onPause() {
        super.onPause();
        Map<String, Object> data = new HashMap<>();
        // Uses the same keys as FreeConsultationActivity, with type 9 instead of 8.
        data.put("type", 9);
        data.put("startTimestamp", startTimestamp);
        data.put("endTimestamp", System.currentTimeMillis());

        PageStayEvent event = new PageStayEvent(data);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // viewModel is assigned only in onContentCreated. questionId is reused from the original
        // intent.
        if (viewModel != null){
            viewModel.getQuestionDetail(questionId);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reset here so each resume-to-pause span is reported on its own.
        startTimestamp = System.currentTimeMillis();
    }

    /**
     * Looks the views up on each call and replaces the consult button's listener, so a later
     * result rebinds everything, including the QR code URL.
     */
    public final void bindQuestionDetail(View rootView, QuestionDetailResp questionDetail){
        ImageView teacherIcon = rootView.findViewById(R.id.iv_teacher_icon);
        TextView teacherName = rootView.findViewById(R.id.tv_teacher_name);
        TextView teacherDesc = rootView.findViewById(R.id.tv_teacher_desc);
        TextView questionStem = rootView.findViewById(R.id.tv_question_stem);
        TextView questionAnswer = rootView.findViewById(R.id.tv_question_answer);
        TextView teacherConsult = rootView.findViewById(R.id.tv_teacher_consult);

        String imageUrl = questionDetail.getImageUrl();
        Glide.with(this)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dpToPx(this, 10))))
                .placeholder(R.drawable.ic_teacher_default)
                .into(teacherIcon);
        teacherName.setText(questionDetail.getTeacherName());
        teacherDesc.setText(questionDetail.getTeacherDesc());
        questionStem.setText(questionDetail.getStem());
        questionAnswer.setText(questionDetail.getAnswer());

        // Captured at bind time, so the listener keeps this value until the next bind.
        final String url = questionDetail.getQrCodeUrl();
        teacherConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no network check before the popup, only inside its action. An empty URL
                // shows the booking toast instead of a popup.
                if (TextUtils.isEmpty(url)){
                    showCenterToast("预约咨询成功！老师将在24小时内与您联系");
                    return;
                }
                CharSequence content = "添加老师微信，领取干货资料";
                SpannableString subTitle = new SpannableString(content);
                // Bolds "干货资料", characters 9 to 12 of the 13-character text. The indices must move
                // with the text.
                subTitle.setSpan(new StyleSpan(Typeface.BOLD), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                PopupUtils.showContactTeacher(QuestionDetailActivity.this, "联系老师", subTitle, url, new Function0<Void>() {
                    @Override
                    public Void invoke() {
                        // Checked when the action is tapped, because the connection may change
                        // while the popup is open.
                        if (!NetStateRegistry.isNetworkAvailable(QuestionDetailActivity.this)){
                            showToast("网络异常，请检查您的网络设置");
                            return null;
                        }
                        QrCodeRequester.requestQrCode(url, new Function0<Void>() {
                            @Override
                            public Void invoke() {
                                showToast("请求失败，过两分钟再试试?");
                                return null;
                            }
                        });
                        // Recorded right after the request is made, whether or not it later fails.
                        UserProfileManger.get().statisticsQuestionDialog();
                        return null;
                    }
                }, null);
            }
        });
    }
}
