/*
 * Shows speed entries with the selected one checked. The adapter works on the caller's list
 * directly. A tap makes the tapped entry the only selected one, rebinds every row so the checks
 * follow, then tells the listener set through setOnSpeedSelectedListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.live.R;
import com.melsanor.live.views.CheckableLayout;

import java.util.List;

/**
 * The speed list of the live settings: the chosen entry is checked; picking one checks it and
 * tells the listener.
 */
public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.Holder> {

    public interface OnSpeedSelectedListener {
        void onSpeedSelected(SpeedEntry entry);
    }

    private final Context context;
    private final List<SpeedEntry> entries;
    private OnSpeedSelectedListener listener;

    public SpeedAdapter(Context context, List<SpeedEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    public void setOnSpeedSelectedListener(OnSpeedSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row's root view is cast to CheckableLayout when bound, so this layout's root must
        // be one.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_live_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final SpeedEntry entry = entries.get(position);
        holder.text.setText(entry.getLabel());
        ((CheckableLayout) holder.itemView).setChecked(entry.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries are compared by identity: with three entries and the third tapped, only
                // the third stays selected, even if the first had been.
                for (SpeedEntry other : entries) {
                    other.setSelected(other == entry);
                }
                // Rebinding every row is what clears the old check and sets the new one.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSpeedSelected(entry);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.live_setting_speed_text);
        }
    }
}
