/*
 * Shows a deposit panel for one product and takes the user through paying it. The fragment reads
 * its product, amount, company and brand codes from its arguments. It asks the activity-scoped
 * LiveViewModel for the deposit entry and sets the sign-up button from what comes back. Tapping
 * sign-up sends an order through the same view model: an order reply opens the returned pay URL in
 * another app, and an error reply shows a toast and resets the button. showIn places the fragment
 * in a container, and closeDeposit removes it again.
 */
package unnamed;

import androidx.lifecycle.Observer;

import androidx.lifecycle.ViewModelProvider;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.live.LiveViewModel;
import com.melsanor.live.R;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.views.DepositSignUpButton;

public class DepositFragment extends BaseFragment {

    /**
     * These are read back from the arguments in inflateView; the company and brand codes are
     * attached to the entry only when an order is created.
     */
    private String productCode;
    private float amount;
    private String companyCode;
    private String brandCode;

    public DepositFragment() {
    }

    /**
     * The values are kept in the arguments too, so a fragment the system recreates through the
     * no-arg constructor reads them back in inflateView.
     */
    public DepositFragment(String productCode, float amount, String companyCode, String brandCode) {
        this.productCode = productCode;
        this.amount = amount;
        this.companyCode = companyCode;
        this.brandCode = brandCode;
        Bundle args = new Bundle();
        args.putString("productCode", productCode);
        args.putFloat("amount", amount);
        args.putString("companyCode", companyCode);
        args.putString("brandCode", brandCode);
        setArguments(args);
    }

    public static DepositFragment newInstance(String productCode, float amount, String companyCode, String brandCode) {
        return new DepositFragment(productCode, amount, companyCode, brandCode);
    }

    /**
     * 展示定金
     */
    public static DepositFragment showIn(@IdRes int container, AppCompatActivity context, String productCode, float amount, String companyCode, String brandCode) {
        // replace drops whatever fragment the container held. commit runs later, so the returned
        // instance is not attached yet, but a close listener can already be set on it.
        DepositFragment newInstance = DepositFragment.newInstance(productCode, amount, companyCode, brandCode);
        FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
        transaction.replace(container, newInstance);
        transaction.commit();
        return newInstance;
    }

    private View contentView;
    private TextView amountText;
    private View closeButton;
    private DepositSignUpButton signUpButton;

    private View.OnClickListener closeListener;
    /**
     * This is the last entry rendered; the sign-up click fills in the company and brand codes on
     * this same object before sending it.
     */
    private DepositEntry depositEntry;

    private LiveViewModel viewModel;
    /**
     * Holds the pay link from the latest entry or order reply; a non-empty value makes renderEntry
     * choose the continue-paying state.
     */
    private String payUrl;

    @Override
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, so the fragment must come from
        // newInstance, showIn or the four-argument constructor.
        Bundle args = requireArguments();
        productCode = args.getString("productCode");
        amount = args.getFloat("amount");
        companyCode = args.getString("companyCode");
        brandCode = args.getString("brandCode");
        View view = LayoutInflater.from(inflater.getContext().getApplicationContext()).inflate(R.layout.layout_deposit, container, false);
        // The empty listener makes the content panel clickable, so taps on it are consumed there
        // and don't reach views behind the panel.
        view.findViewById(R.id.deposit_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        contentView = view.findViewById(R.id.deposit_content);

        closeButton = view.findViewById(R.id.deposit_close);
        amountText = view.findViewById(R.id.deposit_amount);

        signUpButton = view.findViewById(R.id.deposit_sign_up_button);

        // The fragment is removed first, and then the caller's listener runs with the close button
        // as its view.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDeposit();
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });

        // The view model is scoped to the activity, so it and its LiveData are shared with
        // anything else in that activity that asks for LiveViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(LiveViewModel.class);
        viewModel.depositLiveData.observe(this, new Observer<DepositEntry>() {
            @Override
            public void onChanged(@Nullable DepositEntry depositEntry) {
                // payUrl must be set before renderEntry runs, because renderEntry chooses the
                // continue-paying state from it.
                payUrl = depositEntry.getUrl();
                renderEntry(depositEntry);
            }
        });

        viewModel.depositOrderLiveData.observe(this, new Observer<DepositOrderResp>() {
            @Override
            public void onChanged(@Nullable DepositOrderResp resp) {
                // An order reply opens its pay URL at once and sets state 2, the same state
                // renderEntry uses when a pay URL is already known.
                payUrl = resp.getUrl();
                openUrl(payUrl);
                signUpButton.setState(2);
            }
        });

        viewModel.depositErrorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                String message = "depositErrorLiveData,  s = " + s;
                showToast(s);
                signUpButton.resetState();
            }
        });

        // This is the first fetch, made while the view is built; onStart fetches again through the
        // two-argument overload, so the entry is requested twice on first display.
        viewModel.getPromoteDeposit(productCode, amount, true);

        // Posted so it runs after layout, when the panel's width is measured; run directly,
        // getWidth would still be 0. The panel slides left by its full width over 500 ms, so a 300
        // px panel ends at translationX -300.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (contentView != null) {
                    int width = contentView.getWidth();
                    Animator animator = ObjectAnimator.ofFloat(contentView, "translationX", 0, -width);
                    animator.setDuration(500);
                    animator.start();
                }
            }
        });

        return view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts again, for example after returning from the pay link
        // opened by openUrl, so the entry and its pay state are fetched anew.
        viewModel.getPromoteDeposit(productCode, amount);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void closeDeposit() {
        removeFragment();
    }

    private void removeFragment() {
        // getActivity returns null once the fragment is detached, and removal is then skipped.
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }

    private void renderEntry(DepositEntry entry) {
        if (entry == null) {
            return;
        }

        depositEntry = entry;
        // The cast to int drops any fraction, so 99.9 shows as 99.
        amountText.setText(String.valueOf((int) entry.getAmount()));

        // The cases are checked in order: already paid gives state 4; a known pay link gives state
        // 2, and tapping reopens the link; otherwise a countdown sign-up gives state 1.
        if (entry.isPayState()) {
            signUpButton.setState(4);
        } else if (!TextUtils.isEmpty(payUrl)) {
            signUpButton.setState(2);
            signUpButton.setOnContinuePayListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(payUrl);
                }
            });
        } else {
            int countdown = entry.getCountdown();
            // A negative countdown falls back to the seconds left according to CountDownPrefs.
            if (countdown < 0) {
                countdown = CountDownPrefs.remainingSeconds(getContext());
            }

            signUpButton.setCountDownTime(countdown);
            signUpButton.setState(1);
            signUpButton.setOnSignUpListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State 8 is set before the request; the reply arrives through
                    // depositOrderLiveData or depositErrorLiveData.
                    signUpButton.setState(8);
                    depositEntry.setCompanyCode(companyCode);
                    depositEntry.setBrandCode(brandCode);
                    viewModel.createDepositOrder(depositEntry);
                }
            });
        }
    }

    private void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        // startActivity throws ActivityNotFoundException when nothing handles the link, and the
        // flag below is then not written.
        startActivity(intent);
        // The product's deposit flag is set as soon as the link is opened, before any payment
        // result is known.
        DepositPreferences.putDepositFlag(getContext(), productCode, true);
    }

    /**
     * 关闭监听器
     */
    public void setOnCloseListener(View.OnClickListener listener) {
        // The listener is held until the close button is tapped, and it runs after the fragment
        // has been removed.
        this.closeListener = listener;
    }
}
