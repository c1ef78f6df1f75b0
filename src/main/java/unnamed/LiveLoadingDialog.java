/*
 * Loading dialog that shows an animated image and the current network speed, and keeps at most one
 * dialog through the static instance. It registers with TrafficMonitor in onCreate, starts and
 * stops monitoring with onStart and onStop, and unregisters in onDestroy. onBytes updates the
 * speed text and shows a toast for slow rates. onComplete shows the same toast when
 * SlowNetworkTimer fires.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.melsanor.commonlib.R;

import java.math.BigDecimal;

public class LiveLoadingDialog extends DialogFragment implements TrafficMonitor.TrafficListener,
    SlowNetworkTimer.OnTimeCompleteListener {

  /**
   * Holds the dialog from the latest showLoading call until it is destroyed or the next showLoading replaces it.
   */
  public static LiveLoadingDialog instance;

  public ImageView loadingImage;
  public TextView speedText;

  public static void showLoading(AppCompatActivity activity) {
    // showLoading keeps at most one loading dialog up by dismissing the previous one first.
    if (instance != null) {
      instance.dismiss();
    }
    LiveLoadingDialog fragment = new LiveLoadingDialog();
    fragment.show(activity.getSupportFragmentManager(),
        "LiveLoadingFragment");
    instance = fragment;
  }

  /**
   * Only dismisses. The static reference is cleared later, in onDestroy.
   */
  public static void dismissLoading() {
    if (instance != null) {
      instance.dismiss();
    }
  }

  @Override
  public void onBytes(long bytes) {
    // Zero or negative readings are ignored. Readings below 30 * 1024 = 30720 also show the
    // slow-network toast before the text updates.
    if (0 < bytes) {
      if (bytes < 30 * 1024) {
        Toast.makeText(getContext(), "当前网速不佳，切换4G/Wi-Fi试试～",
            Toast.LENGTH_SHORT).show();
      }
      String speed = formatSpeed(bytes);
      Logger.log("LiveLoadingFragment", "formatBytes: " + speed);
      speedText.setText(speed);
    }

  }

  /**
   * Below 1024 it shows raw units. Below 1048576 it uses truncating division, so 5000 gives
   * "4kb/s". Larger values are rounded half-up to 2 decimals, so 1572864 gives "1.5m/s".
   */
  public final String formatSpeed(long bytes) {
    String tempSpeed = null;
    if (bytes < 1024) {
      tempSpeed = bytes + "b/s";
    } else if (bytes / 1024 < 1024) {
      tempSpeed = (bytes / 1024) + "kb/s";
    } else {
      float size = bytes / 1024f / 1024f;
      BigDecimal decimal = new BigDecimal(size);
      float result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
      tempSpeed = result + "m/s";
    }
    return tempSpeed;
  }

  @Override
  public void onComplete() {
    Toast.makeText(getContext(), "当前网速不佳，切换4G/Wi-Fi试试～", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and removed in onDestroy, so the listener spans the whole fragment lifetime.
    TrafficMonitor.getInstance().addListener(this);
    TrafficMonitor.getInstance().setTimeCompleteListener(this);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The views are captured here because onStart and onBytes use them afterwards.
    View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_loading, null);

    loadingImage = root.findViewById(R.id.live_loading_image);
    speedText = root.findViewById(R.id.live_loading_speed);
    AlertDialog dialog = new AlertDialog.Builder(getContext())
        .setView(root).create();
    // Making the window background transparent leaves only the inflated layout visible.
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    return dialog;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    TrafficMonitor.getInstance().removeListener(this);
    // The reference is cleared only if it still points here, because showLoading may already have
    // stored a newer dialog that must stay referenced.
    if (instance == this) {
      instance = null;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The cast requires the loading image's background to be an AnimationDrawable.
    TrafficMonitor.getInstance().start();
    if (null != loadingImage) {
      ((AnimationDrawable) loadingImage.getBackground()).start();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    TrafficMonitor.getInstance().stop();
    if (null != loadingImage) {
      ((AnimationDrawable) loadingImage.getBackground()).stop();
    }
  }
}
