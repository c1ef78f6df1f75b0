/*
 * Shows a document inside the app with a TbsReaderView, and hands it to a separate reader when the
 * view cannot handle the file type. start packs title, path and an optional message into intent
 * extras, and setCustomContentView copies them into fields. onContentCreated then opens the path
 * inside the layout's container, and onDestroy stops the reader.
 */
package com.melsanor.commonlib.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.BaseHeadActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import unnamed.FileUtils;

public class DocumentPreviewActivity extends BaseHeadActivity implements TbsReaderView.ReaderCallback {

    public String title;
    public String path;
    public String message;
    public TbsReaderView reader;
    public FrameLayout container;

    public static void start(Context context, String title, String path, String message) {

        // Nothing opens when context is null or path is null or empty. The extra keys below must
        // match the ones read in setCustomContentView.
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }

        Intent intent = new Intent(context, DocumentPreviewActivity.class);
        intent.putExtra("document_preview_name", title);
        intent.putExtra("document_preview_path", path);
        intent.putExtra("document_preview_msg", message);
        context.startActivity(intent);
    }

    @Override
    public String getHeadTitle() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_document_preview;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        container = contentView.findViewById(R.id.preview_layout);
        openFile(path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (reader != null) {
            reader.onStop();
        }
    }

    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        // The extras are copied into fields before delegating to the base class. A missing extra
        // leaves its field null.
        Intent intent = getIntent();
        title = intent.getStringExtra("document_preview_name");
        path = intent.getStringExtra("document_preview_path");
        message = intent.getStringExtra("document_preview_msg");
        super.setCustomContentView(savedInstanceState);
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    /**
     * 打开文件
     */
    public final void openFile(String path) {
        // The view is created and attached even if preOpen fails later, so onDestroy stops it in
        // either case.
        reader = new TbsReaderView(this, this);
        container.addView(reader);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", FileUtils.getTempPath(DocumentPreviewActivity.this));
        // preOpen decides from the file extension whether the embedded view can display the file.
        // Only then is the bundle with the file path and temporary directory passed to openFile.
        boolean openResult = reader.preOpen(FileUtils.getFileExtension(path), false);
        if (openResult) {
            reader.openFile(bundle);
        } else {
            // Otherwise the file goes to the SDK's standalone reader and this activity closes.
            QbSdk.openFileReader(this, path, null, null);
            finish();
        }

        // The message toast is shown in both branches, including right after finish() in the
        // fallback.
        if (!TextUtils.isEmpty(message)) {
            showCenterToast(message);
        }

    }

}
