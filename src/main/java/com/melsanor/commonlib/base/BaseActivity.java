/*
 * Base activity that adds LoadSir status layers, a loading popup, custom toasts and a
 * session-expiry dialog. onCreate initialises helpers, hides the soft keyboard, sets a white
 * status bar and runs ARouter injection. It then lets the subclass build its content, registers
 * the view from setStatusView with LoadSir if there is one, calls addCustomStatusCallback and
 * shows success. Integer codes 0–4 map through setCustomConvert to loading, error, timeout,
 * no-network and success layers.
 */
package com.melsanor.commonlib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.melsanor.commonlib.R;

import unnamed.ActivityHelper;
import unnamed.ErrorCallback;
import androidx.lifecycle.ViewModelProvider;
import unnamed.LoadingCallback;
import unnamed.NoNetworkCallback;
import unnamed.SessionExpiredDialogFragment;
import unnamed.SessionListener;
import unnamed.SessionObserver;
import unnamed.StatusBarHelper;
import unnamed.TimeoutCallback;

public class BaseActivity extends BaseAudioActivity implements SessionListener {

    /**
     * Null unless setStatusView returns a view; subclasses must expect null in
     * addCustomStatusCallback.
     */
    public LoadService<Integer> mActivityLoadService;
    private ViewModelProvider mViewModelProvider;
    private LoadingPopupView mLoadingView;

    /**
     * Created on first use and cached, so all callers share one provider scoped to this activity.
     */
    public ViewModelProvider getViewModelProvider() {
        if (mViewModelProvider == null) {
            mViewModelProvider = new ViewModelProvider(this);
        }
        return mViewModelProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.init(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );

        StatusBarHelper.setStatusBarColor(this, Color.WHITE);
        // Injection runs before setCustomContentView, so injected fields are ready while the
        // content is built.
        ARouter.getInstance().inject(this);

        // Content must exist before setStatusView is asked for a view, since that view is usually
        // part of it (BaseHeadActivity returns its inflated content).
        setCustomContentView(savedInstanceState);
        View statusView = setStatusView();
        if (statusView != null) {
            setPageStatus(statusView);
        }

        // Called even when no status view was registered, with a null argument.
        addCustomStatusCallback(mActivityLoadService);
        if (mActivityLoadService != null) {
            mActivityLoadService.showSuccess();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setPageStatus(View view) {
        // Tapping a status layer calls onReloadData, and every showWithConvertor(n) goes through
        // setCustomConvert to choose the layer.
        mActivityLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onReloadData();
            }
        }, new Convertor<Integer>() {
            @Override
            public Class<? extends Callback> map(Integer integer) {
                return setCustomConvert(integer);
            }
        });
    }

    /**
     * 重新加载数据
     */
    public void onReloadData() {
        if (mActivityLoadService != null) {
            // The default reload only shows code 3, the no-network layer; subclasses override it
            // to reload for real.
            mActivityLoadService.showWithConvertor(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSessionExpired() {
        showSessionExpiredDialog();
    }

    private void showSessionExpiredDialog() {
        SessionExpiredDialogFragment.show(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so only started activities receive
        // onSessionExpired and show the dialog.
        SessionObserver.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        SessionObserver.getInstance().unregister(this);
    }

    /**
     * 加载成功
     */
    public void onSuccess() {

    }

    /**
     * 加载失败
     */
    public void onError(int code, String msg) {

    }

    public void onReloadSuccess() {
        if (mActivityLoadService != null) {
            mActivityLoadService.showSuccess();
        }
    }

    public View setStatusView() {
        return null;
    }

    public void setCustomContentView(Bundle savedInstanceState) {
    }

    public void addCustomStatusCallback(LoadService<Integer> loadService) {
    }


    /**
     * Codes other than 0–4 fall back to SuccessCallback; for example, code 7 shows the normal
     * content.
     */
    public Class<? extends Callback> setCustomConvert(Integer integer) {
        Class<? extends Callback> CallBack;
        CallBack = SuccessCallback.class;
        switch (integer) {
            case 0:
                CallBack = LoadingCallback.class;
                break;
            case 1:
                CallBack = ErrorCallback.class;
                break;
            case 2:
                CallBack = TimeoutCallback.class;
                break;
            case 3:
                CallBack = NoNetworkCallback.class;
                break;
            case 4:
                CallBack = SuccessCallback.class;
                break;
        }
        return CallBack;
    }

    public void showLoading(boolean show) {
        showLoading(show, "加载中...");
    }

    public void showToast(String msg) {
        // Inflates the custom toast layout, sets the message and shows it briefly at the screen
        // centre.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_toast_tips, null);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(msg);
        Toast toast = new Toast(this);
        //设置Toast的显示时间
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置视图
        toast.setView(view);
        //设置Toast的位置，居中显示
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showLoading(boolean show, String text) {
        // The popup is built once on first use, with touches outside it ignored. Later calls reuse
        // it, change only its title and show or dismiss it.
        if (mLoadingView == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            mLoadingView = builder.asLoading("加载中...");
        }

        if (show) {
            mLoadingView.setTitle(text);
            mLoadingView.show();
        } else {
            mLoadingView.dismiss();
        }
    }

    public void showCenterToast(String toastText) {
        // Same as showToast but uses the centre-toast layout.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_center_toast, null);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(toastText);
        Toast toast = new Toast(this);
        //设置Toast的显示时间
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置视图
        toast.setView(view);
        //设置Toast的位置，居中显示
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
