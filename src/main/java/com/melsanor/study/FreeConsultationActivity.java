package com.melsanor.study;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.discover.FreeConsultation;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.study.viewmodels.FreeConsultationViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import unnamed.CollectionUtils;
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
 * Lists free-consultation questions and teachers from FreeConsultationViewModel, and reports the
 * time spent on the page through a PageStayEvent on every pause.
 */
public class FreeConsultationActivity extends BaseHeadActivity {

    /**
     * Reset in onResume, so each resume-to-pause span is reported on its own rather than the whole
     * lifetime of the activity.
     */
    public long startTimestamp;

    public FreeConsultationViewModel viewModel;
    public View issueContainer;
    public View teacherContainer;
    public RecyclerView issueRecycler;
    public RecyclerView teacherRecycler;

    @Override
    public String getHeadTitle() {
        return "免费咨询";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_consultation;
    }

    @Override
    public void onPause() {
        super.onPause();
        Map<String, Object> data = new HashMap<>();
        // Type 8 is posted from this page. QuestionDetailActivity posts 9 with the same keys.
        data.put("type", 8);
        data.put("startTimestamp", startTimestamp);
        data.put("endTimestamp", System.currentTimeMillis());

        PageStayEvent event = new PageStayEvent(data);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // viewModel is only assigned in onContentCreated, so a reload before that does nothing.
        if (viewModel != null){
            viewModel.getFreeConsultation();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        startTimestamp = System.currentTimeMillis();
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        viewModel = new ViewModelProvider(this).get(FreeConsultationViewModel.class);

        issueContainer = contentView.findViewById(R.id.container_issue);
        teacherContainer = contentView.findViewById(R.id.container_teacher);
        issueRecycler = contentView.findViewById(R.id.recycler_issue);
        teacherRecycler = contentView.findViewById(R.id.recycler_teacher);

        viewModel.consultationData.observe(this, new Observer<FreeConsultation>() {
            @Override
            public void onChanged(FreeConsultation freeConsultation) {
                showLoading(false);
                // The empty state is shown only when both lists are empty. If just one is empty,
                // showQuestionList or showTeacherList hides its container and the other still
                // shows.
                if (freeConsultation == null || (CollectionUtils.isEmpty(freeConsultation.getQuestionList()) && CollectionUtils.isEmpty(freeConsultation.getTeacherList()))){
                    if (mActivityLoadService != null){
                        // Passes 0 instead of a converted error code, unlike the error observer
                        // below.
                        mActivityLoadService.showWithConvertor(0);
                    }
                    return;
                }

                onReloadSuccess();

                showQuestionList(freeConsultation.getQuestionList());
                showTeacherList(freeConsultation.getTeacherList());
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

        // Both observers are registered before the request is started.
        viewModel.getFreeConsultation();
        showLoading(true);

        UserProfileManger.get().statisticsFreeConsultation();
    }

    /**
     * Hides the question section for a null or empty list. Every call builds a new layout manager
     * and adapter, so a second result replaces the list instead of appending to it.
     */
    public final void showQuestionList(List<FreeConsultation.QuestionListItem> questionList){
        if (CollectionUtils.isEmpty(questionList)){
            issueContainer.setVisibility(View.GONE);
            return;
        }

        issueContainer.setVisibility(View.VISIBLE);

        issueRecycler.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<FreeConsultation.QuestionListItem, BaseViewHolder> issueAdapter = new QuestionAdapter();
        issueRecycler.setAdapter(issueAdapter);
        issueAdapter.setNewData(questionList);
        issueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checked before navigating because the detail page starts its own request when it
                // opens.
                if (!NetStateRegistry.isNetworkAvailable(FreeConsultationActivity.this)){
                    showToast("网络异常，请检查您的网络设置");
                    return;
                }

                FreeConsultation.QuestionListItem issue = (FreeConsultation.QuestionListItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(FreeConsultationActivity.this, QuestionDetailActivity.class);
                // QuestionDetailActivity reads this key with getLongExtra and falls back to 0 when
                // it is absent.
                intent.putExtra("questionId", issue.getQuestionId());
                startActivity(intent);
            }
        });
    }

    /**
     * Same shape as showQuestionList. A tap on a row and a tap on its action button run the same
     * contact flow.
     */
    public final void showTeacherList(List<FreeConsultation.TeacherListItem> teacherList){
        if (CollectionUtils.isEmpty(teacherList)){
            teacherContainer.setVisibility(View.GONE);
            return;
        }

        teacherContainer.setVisibility(View.VISIBLE);

        teacherRecycler.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<FreeConsultation.TeacherListItem, BaseViewHolder> teacherAdapter = new TeacherAdapter();
        teacherRecycler.setAdapter(teacherAdapter);
        teacherAdapter.setNewData(teacherList);
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetStateRegistry.isNetworkAvailable(FreeConsultationActivity.this)){
                    showToast("网络异常，请检查您的网络设置");
                    return;
                }

                final FreeConsultation.TeacherListItem teacher = (FreeConsultation.TeacherListItem) adapter.getData().get(position);
                // Without a QR code URL no popup is shown, and the user only gets the booking
                // confirmation toast.
                if (TextUtils.isEmpty(teacher.getQrCodeUrl())){
                    showCenterToast("预约咨询成功！老师将在24小时内与您联系");
                    return;
                }

                SpannableString subTitle = new SpannableString("添加老师微信，领取干货资料");
                // Bolds characters 9 to 12 of the 13-character text, "干货资料". Changing the text
                // means changing these indices, because an end past the length makes setSpan
                // throw.
                subTitle.setSpan(new StyleSpan(Typeface.BOLD), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                PopupUtils.showContactTeacher(FreeConsultationActivity.this, "联系老师", subTitle, teacher.getQrCodeUrl(), new Function0<Void>() {
                    @Override
                    public Void invoke() {
                        // Checked again because the connection may drop while the popup stays
                        // open.
                        if (!NetStateRegistry.isNetworkAvailable(FreeConsultationActivity.this)){
                            showToast("网络异常，请检查您的网络设置");
                            return null;
                        }

                        // The callback only shows the failure toast. The statistic below is
                        // recorded right after the request is made, whether or not it later fails.
                        QrCodeRequester.requestQrCode(teacher.getQrCodeUrl(), new Function0<Void>() {
                            @Override
                            public Void invoke() {
                                showToast("请求失败，过两分钟再试试?");
                                return null;
                            }
                        });
                        UserProfileManger.get().statisticsFreeConsultationDialog();
                        return null;
                    }
                }, null);
            }
        });
        teacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the action button registered in TeacherAdapter.convert runs the flow. Other
                // child ids are ignored.
                if (view.getId() == R.id.item_teacher_action){
                    if (!NetStateRegistry.isNetworkAvailable(FreeConsultationActivity.this)){
                        showToast("网络异常，请检查您的网络设置");
                        return;
                    }

                    final FreeConsultation.TeacherListItem teacher = (FreeConsultation.TeacherListItem) adapter.getData().get(position);
                    if (TextUtils.isEmpty(teacher.getQrCodeUrl())){
                        showCenterToast("预约咨询成功！老师将在24小时内与您联系");
                        return;
                    }

                    SpannableString subTitle = new SpannableString("添加老师微信，领取干货资料");
                    subTitle.setSpan(new StyleSpan(Typeface.BOLD), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    PopupUtils.showContactTeacher(FreeConsultationActivity.this, "联系老师", subTitle, teacher.getQrCodeUrl(), new Function0<Void>() {
                        @Override
                        public Void invoke() {
                            if (!NetStateRegistry.isNetworkAvailable(FreeConsultationActivity.this)){
                                showToast("网络异常，请检查您的网络设置");
                                return null;
                            }
                            QrCodeRequester.requestQrCode(teacher.getQrCodeUrl(), new Function0<Void>() {
                                @Override
                                public Void invoke() {
                                    showToast("请求失败，过两分钟再试试?");
                                    return null;
                                }
                            });
                            UserProfileManger.get().statisticsFreeConsultationDialog();
                            return null;
                        }
                    }, null);
                }
            }
        });
    }

    /**
     * Binds one question stem per row.
     */
    public static class QuestionAdapter extends BaseQuickAdapter<FreeConsultation.QuestionListItem, BaseViewHolder>{

        public QuestionAdapter(){
            super(R.layout.item_consultation_issue);
        }

        @Override
        public void convert(BaseViewHolder helper, FreeConsultation.QuestionListItem item) {
            // indexOf returns the first equal item, so with duplicate items a row can take the
            // position of an earlier copy. The search is also linear on every bind.
            int pos = getData().indexOf(item);
            helper.setText(R.id.item_issue_text, item.getStem());
            // the dash line is hidden on the last item
            helper.setGone(R.id.item_issue_dash_line, pos + 1 != getData().size());
        }
    }

    public static class TeacherAdapter extends BaseQuickAdapter<FreeConsultation.TeacherListItem, BaseViewHolder>{

        public TeacherAdapter(){
            super(R.layout.item_consultation_teacher);
        }

        @Override
        public void convert(BaseViewHolder helper, FreeConsultation.TeacherListItem item) {
            // A null item returns early, so a recycled row keeps showing whatever it was bound to
            // before.
            if (item == null){
                return;
            }
            String imageUrl = item.getImageUrl();
            if (TextUtils.isEmpty(imageUrl)){
                // Uri.parse throws on null, so a missing URL is turned into an empty string first.
                imageUrl = "";
            }
            // The corner radius is 10dp, converted to pixels for the current density.
            Glide.with(mContext)
                    .load(Uri.parse(imageUrl))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dpToPx(mContext, 10))))
                    .placeholder(R.drawable.ic_teacher_default)
                    .into((ImageView) helper.getView(R.id.item_teacher_avatar));

            helper.setText(R.id.item_teacher_name, item.getTeacherName());
            // toHalfWidth also turns a null description into an empty string.
            helper.setText(R.id.item_teacher_describe, toHalfWidth(item.getTeacherDesc()));
            // Registers the action button so the activity's OnItemChildClickListener receives its
            // taps.
            helper.addOnClickListener(R.id.item_teacher_action);
        }
    }

    /**
     * Converts full-width ASCII forms and the ideographic space to their half-width forms. Other
     * characters, including CJK text, pass through unchanged. Null or empty input returns "".
     */
    public static String toHalfWidth(String src){
        if (TextUtils.isEmpty(src)){
            return "";
        }
        char[] chars = src.toCharArray();
        // For example, 'Ａ' (U+FF21) becomes 'A' (U+0041) and 'ｚ' (U+FF5A) becomes 'z' (U+007A).
        // The bounds are exclusive, so U+FF00 and U+FF5F are left as they are.
        for (int i = 0; i< chars.length; i++) {
            // The ideographic space, U+3000, lies outside the FF01 to FF5E range and needs its own
            // case.
            if (chars[i] == '　') {
                chars[i] = ' ';
            }
            else if (chars[i] > '\uFF00' && chars[i] < '\uFF5F') {
                // full-width forms sit 0xFEE0 above their ASCII counterparts
                chars[i] -= 65248;
            }
        }
        return new String(chars);
    }
}
