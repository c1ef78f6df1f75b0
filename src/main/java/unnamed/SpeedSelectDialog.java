/*
 * Shows a fixed list of playback speeds in a RecyclerView inside a plain Dialog. The anonymous
 * adapter reads SPEEDS directly, so the rows' number and order follow that array. Tapping a row
 * dismisses the dialog and then passes an AudioSpeed built from that row's value to the listener
 * set through setOnSpeedSelectedListener. With no listener set, a tap only closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.R;

/**
 * Lists the playback speeds; a tap reports the chosen one and closes the dialog.
 */
public class SpeedSelectDialog extends Dialog {
    /**
     * Rows appear in this order, slowest first; adding a value here adds a row, because
     * getItemCount returns this array's length.
     */
    private static final float[] SPEEDS = {0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 2.0F};

    private OnSpeedSelectedListener listener;

    public SpeedSelectDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_audio_speed_dialog);
        RecyclerView recycler = findViewById(R.id.speed_select_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_speed, parent, false);
                // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the
                // row's TextView is looked up through itemView at bind time.
                return new RecyclerView.ViewHolder(item) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // A new AudioSpeed is made on each bind and captured by the click lambda set just
                // below, so a recycled row reports the value it was last bound to.
                AudioSpeed speed = new AudioSpeed(SPEEDS[position]);
                ((TextView) holder.itemView.findViewById(R.id.audio_speed_tv)).setText(speed.getLabel());
                holder.itemView.setOnClickListener(v -> {
                    // The dialog is dismissed before the listener runs, so it is already closing
                    // when the listener gets the speed.
                    dismiss();
                    if (listener != null) {
                        listener.onSpeedSelected(speed);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return SPEEDS.length;
            }
        });
    }

    public void setOnSpeedSelectedListener(OnSpeedSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSpeedSelectedListener {
        void onSpeedSelected(AudioSpeed speed);
    }
}
