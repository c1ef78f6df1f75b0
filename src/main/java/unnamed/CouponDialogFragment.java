/*
 * Shows a full-screen dialog that loads a coupon through the activity-scoped LiveViewModel and
 * lets the user claim it. When the view is created it reads the coupon ids from the arguments,
 * asks the view model for them and observes two streams. The first entry of a non-empty coupon
 * list fills the image, text and button through applyCoupon. A true claim result marks the coupon
 * received and calls listener.onToggle(true). The claim button sends the activityId that
 * applyCoupon stored, and the close button dismisses before it forwards the click to
 * closeListener.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.Observer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melsanor.live.LiveViewModel;
import com.melsanor.live.R;
import com.melsanor.live.data.CouponEntry;

import java.util.List;
import java.util.Objects;

public class CouponDialogFragment extends DialogFragment {
    /**
     * Replaced in onCreateView by the array saved in the arguments.
     */
    public long[] couponIds;
    /**
     * Stays 0 until applyCoupon copies it from the first coupon entry, which is also the only
     * place the claim button gets its click handler.
     */
    public long activityId;//领取优惠券需要此ID

    /**
     * Gets onToggle(true) once a claim succeeds; it stays null when the fragment is built through
     * the no-argument constructor.
     */
    public CouponListener listener;

    /**
     * The framework uses this constructor when it recreates the fragment, so couponIds then comes
     * only from the arguments and listener is null.
     */
    public CouponDialogFragment() {
    }

    public CouponDialogFragment(long[] couponIds, CouponListener listener){
        this.couponIds = couponIds;
        this.listener = listener;
        // The ids are kept in the arguments too, so a dialog the system recreates asks for the
        // same coupons; the listener is not kept.
        Bundle args = new Bundle();
        args.putLongArray("couponIds", couponIds);
        setArguments(args);
    }

    /**
     * Throws NullPointerException for a null manager before any dialog is created; the dialog is
     * shown under the tag "CouponFragment".
     */
    public static CouponDialogFragment showCoupon(@NonNull FragmentManager fm, long[] couponIds, CouponListener listener){
        Objects.requireNonNull(fm);
        CouponDialogFragment dialog = CouponDialogFragment.newInstance(couponIds, listener);
        dialog.show(fm, "CouponFragment");
        return dialog;
    }

    /**
     * These four views are assigned in onCreateView, so the setters below must not run before the
     * view exists.
     */
    public TextView couponText;
    public ImageView couponImage;
    public ImageView couponButton;
    public ImageView closeButton;

    /**
     * For example, "8.5" is shown as "8.5折".
     */
    public void setDiscountText(String discount) {
        couponText.setText(discount + "折");
    }

    /**
     * For example, "20" is shown as "¥20".
     */
    public void setVoucherText(String voucher) {
        couponText.setText("¥" + voucher);
    }

    public void dismissDialog() {
        dismiss();
    }

    public LiveViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(inflater.getContext().getApplicationContext()).inflate(R.layout.layout_coupon_dialog, container, false);

        couponImage = root.findViewById(R.id.coupon_image);
        couponButton = root.findViewById(R.id.coupon_button);
        couponText = root.findViewById(R.id.coupon_text);
        closeButton = root.findViewById(R.id.coupon_close);

        // The dialog is dismissed first, and the optional close listener is notified afterwards.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(closeListener != null){
                    closeListener.onClick(v);
                }
            }
        });

        // Scoping to the host activity gives this dialog the same view model instance as anything
        // else in that activity that asks for it.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        viewModel = provider.get(LiveViewModel.class);
        viewModel.couponLiveData.observe(this, new Observer<List<CouponEntry>>() {
            @Override
            public void onChanged(List<CouponEntry> couponEntries) {
                // A null or empty list is ignored, and when there are several coupons only the
                // first is shown.
                if(couponEntries != null && !couponEntries.isEmpty()) {
                    CouponEntry entry = couponEntries.get(0);
                    applyCoupon(entry);
                }
            }
        });
        viewModel.receiveCouponLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean received) {
                // Only a true result changes the view; false leaves the button ready to claim
                // again.
                if(received) {
                    setReceived(true);
                    if(listener != null){
                        listener.onToggle(true);
                    }
                }
            }
        });
        // The ids sent to the view model are read back from the arguments rather than taken from
        // the field.
        couponIds = requireArguments().getLongArray("couponIds");
        viewModel.getPromoteCoupon(couponIds, true);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fullscreen flag, width and height of -1 (MATCH_PARENT) and a transparent background
        // together make the dialog window cover the whole screen, so the layout draws its own
        // frame.
        final Window window = getDialog().getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = -1;
        layoutParams.height = -1;
        window.setAttributes(layoutParams);

        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * This does nothing until onCreateView has set viewModel, and the outcome arrives later
     * through receiveCouponLiveData.
     */
    public final void requestCoupon(long activityId) {
        if(viewModel != null){
            viewModel.receiveCoupon(activityId);
        }
    }

    /**
     * An optional extra action, run after the close button has already dismissed the dialog.
     */
    public View.OnClickListener closeListener;

    public void setOnCloseListener(View.OnClickListener onClickListener){
        closeListener = onClickListener;
    }

    /**
     * A null entry is ignored. "DISCOUNT" selects image 1 and the 折 text, and "VOUCHER" selects
     * image 2 and the ¥ text. Any other type leaves the image and text unchanged, but the button
     * state is still set from isReceived().
     */
    public final void applyCoupon(CouponEntry entry) {
        if(entry != null) {
            activityId = entry.getActivityId();
            CouponEntry.Detail detail = entry.getDetail();
            String type = detail.getCouponType();
            if(TextUtils.equals(type,"DISCOUNT")){
                setCouponType(1);
                setDiscountText(detail.getCouponValue());
            }else if(TextUtils.equals(type,"VOUCHER")){
                setCouponType(2);
                setVoucherText(detail.getCouponValue());
            }
            setReceived(entry.isReceived());
        }
    }

    /**
     * When the coupon is received the button is disabled and the close button appears; when it is
     * not, the close button stays hidden and each call installs a new click handler that claims
     * with the current activityId.
     */
    public void setReceived(boolean bReceived) {
        if (bReceived) {
            couponButton.setImageResource(R.drawable.coupon_received);
            couponButton.setEnabled(false);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            couponButton.setImageResource(R.drawable.coupon_receive_now);
            couponButton.setEnabled(true);
            closeButton.setVisibility(View.INVISIBLE);
            couponButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCoupon(activityId);
                }
            });
        }
    }

    /**
     * 1 selects the discount image and 2 the reduction image; any other value changes nothing.
     */
    public void setCouponType(int type) {
        if (type == 1) {
            couponImage.setImageResource(R.drawable.coupon_discount);
        } else if (type == 2) {
            couponImage.setImageResource(R.drawable.coupon_reduction);
        }
    }

    public static CouponDialogFragment newInstance(long[] couponIds, CouponListener listener){
        return new CouponDialogFragment(couponIds, listener);
    }

}
