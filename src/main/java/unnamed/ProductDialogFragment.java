/*
 * Shows one live-room product in a side panel hosted in a container of LiveActivity. show puts a
 * new instance carrying the product number into that container. onCreateView builds the panel
 * off-screen, asks the activity-scoped LiveViewModel for the product and binds each product its
 * LiveData delivers. close removes the fragment while it is still attached to an activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.melsanor.live.LiveActivity;
import com.melsanor.live.LiveServiceProtocolActivity;
import com.melsanor.live.LiveViewModel;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.views.ProductSlide;

/**
 * The product panel of a live room: fetches the promoted product with the user's order of it and
 * slides it in (ProductSlide) from the right; its close button takes it away, its agreement link
 * opens the product's service agreement.
 */
public class ProductDialogFragment extends Fragment {

    private static final String ITEM_NO = "item_no";

    /**
     * Replacing the container drops whatever fragment it held, so the container shows one panel at
     * a time.
     */
    public static ProductDialogFragment show(@IdRes int container, LiveActivity activity, String itemNo) {
        ProductDialogFragment fragment = new ProductDialogFragment();
        Bundle args = new Bundle();
        args.putString(ITEM_NO, itemNo);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(container, fragment).commit();
        return fragment;
    }

    public void close() {
        // Once detached, getActivity is null and there is nothing to remove.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        final ProductSlide slide = new ProductSlide(inflater.getContext());
        // 300dp converted to pixels; the same value is used as the negative margin below, so the
        // two must change together.
        int width = DimenUtil.dpToPx(inflater.getContext(), 300);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        // Just past the right edge; the panel slides in by its width.
        params.rightMargin = -width;
        root.addView(slide, params);
        slide.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Scoped to the activity, so the product data is shared with the live room rather than
        // owned by this fragment.
        LiveViewModel viewModel = new ViewModelProvider(requireActivity()).get(LiveViewModel.class);
        viewModel.productLiveData.observe(getViewLifecycleOwner(), new Observer<ProductResp.Item>() {
            @Override
            public void onChanged(final ProductResp.Item item) {
                // A null product leaves the panel as it was.
                if (item == null) {
                    return;
                }
                slide.setProduct(item);
                // Set again for each product delivered, so the agreement link carries the latest
                // product's number and province.
                slide.signUpButton.setOnProtocolClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), LiveServiceProtocolActivity.class)
                                .putExtra("product_number", item.getItemNo())
                                .putExtra("province_id", item.getProvinceId()));
                    }
                });
            }
        });
        // Starts the fetch; the result reaches the panel only through productLiveData above.
        viewModel.getPromoteProduct(requireArguments().getString(ITEM_NO), true);
        return root;
    }
}
