/*
 * Activity template with a shared header, holding a back button and a title, above a subclass
 * layout inflated into a ViewStub. BaseActivity's onCreate builds it through setCustomContentView.
 * The inflated content becomes the LoadSir status view, so loading and error layers cover only the
 * area below the header.
 */
package com.melsanor.commonlib.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.commonlib.R;

public abstract class BaseHeadActivity extends BaseActivity {

    private View mContentView;

    private ImageView mReturnView;
    private TextView mTitleTv;

    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        // onHeadCreated runs before the content is inflated, so content views are not available
        // there.
        setContentView(R.layout.activity_base_head);
        View mHeadView = findViewById(R.id.head);

        // 创建标题栏
        onHeadCreated(mHeadView);

        ViewStub mContentVs = findViewById(R.id.head_content);
        // getLayoutId must return a valid layout before the stub is inflated.
        mContentVs.setLayoutResource(this.getLayoutId());
        mContentView = mContentVs.inflate();
        // 创建内容视图
        onContentCreated(mContentView);

        mReturnView = findViewById(R.id.head_return_layout);
        mReturnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });

        mTitleTv = findViewById(R.id.head_title);
        // The title is read once; later changes go through getTitleView.
        mTitleTv.setText(this.getHeadTitle());
    }

    @Override
    public View setStatusView() {

        return mContentView;
    }

    /**
     * 子类需要添加 head view
     */
    public void onHeadCreated(View headView) {
    }

    /**
     * 子类需要重写该方法来添加自己的内容部分
     */
    public void onContentCreated(View contentView) {
    }

    public void onBack() {
        finish();
    }

    public abstract String getHeadTitle();

    public abstract int getLayoutId();

    public TextView getTitleView() {
        return mTitleTv;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key and the header button both call onBack, which finishes the activity by
        // default; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
