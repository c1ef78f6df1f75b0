/*
 * Shows the update dialog for the DownloadInfo loaded by the base class: a title, release notes, a
 * close button and an action button. onCreate binds the views and adapter before initViews fills
 * them, and fires a reflective statistic event with true; onDestroy fires it again with false.
 * When the network is up, a click on the action button posts a click report on a background
 * thread. It then enters the base class's permission and download path, whose DownloadCallback
 * rewrites the button label as the download starts, progresses, pauses, fails or finishes.
 */
package com.melsanor.commonlib.update;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsanor.commonlib.R;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.ApiClient;
import unnamed.DownloadCallback;
import unnamed.DeviceUtil;
import unnamed.Logger;
import unnamed.NetStateRegistry;
import unnamed.ResourceHelper;
import unnamed.ThreadPool;
import unnamed.UpdateManager;

public class CustomUpdateActivity extends AbsUpdateActivity {
    public ImageView closeButton;
    public TextView titleView;
    public TextView actionButton;
    public RecyclerView contentList;
    public UpdateContentAdapter contentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it loads downloadInfo, which initViews reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_update);
        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        contentList = findViewById(R.id.rc_content);
        contentList.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new UpdateContentAdapter();
        contentList.setAdapter(contentAdapter);
        actionButton = findViewById(R.id.iv_action);
        // This runs after every view and the adapter are assigned, since it uses all of them.
        initViews();
        fireStatisticEvent(true);
    }

    public final void initViews() {
        // Hiding the close button for a forced update matches the base class, which blocks back
        // press and touch outside.
        if (downloadInfo.isForceUpdate()) {
            // 强制更新没有关闭按钮
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(downloadInfo.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(downloadInfo.getTitle());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String desiClean = downloadInfo.getContent();
        // Notes are split on ";;", and split drops trailing empty strings, so "Fix A;;Add B;;"
        // gives two rows, "Fix A" and "Add B". getContent must not return null.
        String[] contentArray = desiClean.split(";;");
        contentAdapter.setNewData(Arrays.asList(contentArray));
        // 如果下载好了
        if (UpdateManager.getInstance().isDownloaded(downloadInfo)) {
            // Both labels lead to the same click path; only the text tells the user the APK is
            // already downloaded.
            actionButton.setText(ResourceHelper.getString(R.string.install));
        } else {
            actionButton.setText(ResourceHelper.getString(R.string.btn_update_now));
        }
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, only a toast is shown: no report is sent and no permission is
                // requested.
                if (!NetStateRegistry.isNetworkAvailable(CustomUpdateActivity.this)) {
                    Toast.makeText(CustomUpdateActivity.this, "网络异常，请检查您的网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The report goes out on every online click, before the pending-update and
                // permission checks.
                reportClickUpdate();
                ensureStoragePermission();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fireStatisticEvent(false);
    }
    /**
     * Looks up the class "yp0" by name, builds it with its public no-argument constructor and
     * calls its fireEvent(boolean) with enter. Any reflective failure is printed and swallowed, so
     * the screen works either way.
     */
    public final void fireStatisticEvent(boolean enter) {
        try {
            Class aboutActivityClass = Class.forName("yp0");
            Object aboutActivityObj = aboutActivityClass.getConstructor().newInstance();
            Method fireEventMethod = aboutActivityClass.getMethod("fireEvent", boolean.class);
            fireEventMethod.invoke(aboutActivityObj, enter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void reportClickUpdate() {
        // OkHttp's execute() blocks, so the call runs on the ThreadPool instead of the main
        // thread.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Gson turns the map into a JSON object with "unit" holding the device id and
                    // "versionId" taken from downloadInfo.
                    Map<String, Object> bodyMap = new HashMap<>();
                    bodyMap.put("unit", DeviceUtil.getDeviceId());
                    bodyMap.put("versionId", downloadInfo.getVersionId());
                    Request.Builder builder = new Request.Builder();
                    builder.url(ApiClient.getBaseUrl() + "sophon/app/config/clickUpdate");
                    builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            new Gson().toJson(bodyMap)));
                    // The response is closed unread and any exception is ignored, so a failed
                    // report never affects the update.
                    ApiClient.getOkHttpClient().newCall(builder.build()).execute().close();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * convert() puts each release-note string into item_update_text.
     */
    public static class UpdateContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public UpdateContentAdapter() {
            super(R.layout.item_update_content);
        }

        @Override
        public void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.item_update_text, item);
        }
    }

    /**
     * Each method updates the action button through getActionButton, and some show toasts, so
     * UpdateManager must call them on the main thread.
     */
    @Override
    public DownloadCallback createDownloadCallback() {
        return new DownloadCallback() {
            @Override
            public void onStart() {
                Logger.log("开始下载");
                Toast.makeText(CustomUpdateActivity.this, "最新版本正在后台下载", Toast.LENGTH_SHORT).show();
                getActionButton(CustomUpdateActivity.this).setText(ResourceHelper.getString(R.string.downloading));
            }

            @Override
            public void onSuccess(String apkFile) {
                Logger.log("下载成功");
                getActionButton(CustomUpdateActivity.this).setText(ResourceHelper.getString(R.string.install));
            }

            // Restoring the update-now label lets the same button start a new attempt.
            @Override
            public void onError(String error) {
                getActionButton(CustomUpdateActivity.this).setText(ResourceHelper.getString(R.string.btn_update_now));
                Logger.log("下载失败");
                Toast.makeText(CustomUpdateActivity.this, ResourceHelper.getString(R.string.apk_file_download_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void pause() {
                Logger.log("暂停");
                getActionButton(CustomUpdateActivity.this).setText(ResourceHelper.getString(R.string.download_continue));
            }

            @Override
            public void onProgress(int progress) {
                // For progress 42, the label reads the downloading text followed by "42%".
                getActionButton(CustomUpdateActivity.this).setText(ResourceHelper.getString(R.string.downloading) + progress + "%");
                Logger.log("下载中。。进度" + progress);
            }

            @Override
            public void onRetry() {
                Logger.log("重新下载");
            }
        };
    }

    /**
     * Static accessor the anonymous DownloadCallback uses to reach actionButton.
     */
    public static TextView getActionButton(CustomUpdateActivity activity) {
        return activity.actionButton;
    }
}
