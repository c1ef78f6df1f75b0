/*
 * Abstract fragment that defers initData until its view exists and setUserVisibleHint reports it
 * visible, then runs it once per created view. onCreateView inflates through the subclass and may
 * register a status view with LoadSir, returning LoadSir's wrapping layout instead of the raw
 * view. onViewCreated calls initView, marks the fragment prepared and tries lazyLoad;
 * setUserVisibleHint updates visibility and tries again.
 */
package com.melsanor.commonlib.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.melsanor.commonlib.R;

import unnamed.ErrorCallback;
import unnamed.LoadingCallback;
import unnamed.NoNetworkCallback;
import unnamed.TimeoutCallback;

public abstract class BaseFragment extends Fragment {
  public FragmentActivity mContext;
  public LoadService<Integer> mFragmentLoadService;
  private View rootView;
  /**
   * Visibility is only set by setUserVisibleHint, so a fragment that never receives that call
   * never runs initData.
   */
  private boolean isFragmentVisible = false;
  private boolean isPrepared = false;
  private boolean isFirstLoad = true;

  public View getRootView() {
    return rootView;
  }

  /**
   * initData needs all three flags; for example, a visible fragment whose view is not yet created
   * waits until onViewCreated.
   */
  public void lazyLoad() {
    if (isPrepared && isFragmentVisible && isFirstLoad) {
      isFirstLoad = false;
      initData();
    }
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mContext = requireActivity();
    // Resetting here lets a recreated view load its data again.
    isFirstLoad = true;
    View view = inflateView(inflater, container, savedInstanceState);
    rootView = view;

    // Unlike BaseActivity, the default status view is the whole root view, so LoadSir wraps the
    // page unless a subclass returns null.
    View statusView = setStatusView();
    if (statusView != null) {
      setPageStatus(statusView);
    }

    addCustomStatusCallback(mFragmentLoadService);
    if (mFragmentLoadService != null) {
      mFragmentLoadService.showSuccess();
      // The container receives LoadSir's wrapper, while getRootView still returns the inflated
      // view inside it.
      return mFragmentLoadService.getLoadLayout();
    } else {
      return view;
    }
  }

  private void setPageStatus(View view) {
    mFragmentLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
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
    if (mFragmentLoadService != null) {
      // The default reload only switches to code 3, the no-network layer.
      mFragmentLoadService.showWithConvertor(3);
    }
  }

  public void onReloadSuccess() {
    if (mFragmentLoadService != null) {
      // Goes through the converter with code 4, which maps to SuccessCallback.
      mFragmentLoadService.showWithConvertor(4);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    isPrepared = true;
    lazyLoad();
  }

  public View setStatusView() {
    return rootView;
  }

  public void addCustomStatusCallback(LoadService<Integer> loadService) {
  }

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

  public abstract View inflateView(LayoutInflater inflater,
                                      ViewGroup container,
                                      Bundle savedInstanceState);

  public abstract void initView();

  public abstract void initData();

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Reads the hint back after super stores it and fires onVisible or onInvisible to match.
    if (getUserVisibleHint()) {
      isFragmentVisible = true;
      onVisible();
    } else {
      isFragmentVisible = false;
      onInvisible();
    }
  }

  public void onVisible() {
    lazyLoad();
  }

  public void onInvisible() {

  }

  public void showToast(String msg) {
    // Inflates the custom toast layout, sets the message and shows it briefly at the screen
    // centre.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_toast_tips, null);
    TextView textView = view.findViewById(R.id.toast_text);
    textView.setText(msg);
    Toast toast = new Toast(getContext());
    //设置Toast的显示时间
    toast.setDuration(Toast.LENGTH_SHORT);
    //设置视图
    toast.setView(view);
    //设置Toast的位置，居中显示
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

}
