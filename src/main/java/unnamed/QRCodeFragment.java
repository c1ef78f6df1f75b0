/*
 * A dialog built from two arguments, a course name and a QR picture URL. onCreateView shows the
 * name, loads the picture with Glide and wires the close area and the save button. Saving loads
 * the same URL again as a bitmap, inserts it into the system image store and reports the outcome
 * in a toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melsanor.study.R;

/**
 * Shows a course round's class-group QR code, with a button that saves it to the gallery.
 */
public class QRCodeFragment extends DialogFragment {

    public static QRCodeFragment newInstance(String courseName, String qrUrl) {
        Bundle args = new Bundle();
        args.putString("course_name", courseName);
        args.putString("qr_url", qrUrl);
        QRCodeFragment fragment = new QRCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both arguments are read with requireArguments, which throws if no arguments were set the way
     * newInstance sets them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qrcode, container, false);
        final String courseName = requireArguments().getString("course_name");
        final String qrUrl = requireArguments().getString("qr_url");
        ((TextView) view.findViewById(R.id.qr_course_name)).setText(courseName);
        Glide.with(this).load(qrUrl).into((ImageView) view.findViewById(R.id.qr_code_image));
        view.findViewById(R.id.qr_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.qr_save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveQrCode(qrUrl, courseName);
            }
        });
        return view;
    }

    private void saveQrCode(String qrUrl, final String title) {
        // The request is tied to this fragment through Glide.with(this), and the bitmap goes to
        // the target below rather than to a view.
        Glide.with(this).asBitmap().load(qrUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // insertImage returns the new image's URI as a string, or null if it could not be
                // stored; that null selects the failure toast.
                String uri = MediaStore.Images.Media.insertImage(
                        requireContext().getContentResolver(), bitmap, title, null);
                Toast.makeText(requireContext(), uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(requireContext(), "保存失败", Toast.LENGTH_SHORT).show();
            }

            // Nothing keeps the bitmap after saving, so there is nothing to release when Glide
            // clears it.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
