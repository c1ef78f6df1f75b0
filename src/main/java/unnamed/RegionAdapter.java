/*
 * Lists regions by name and reports the tapped one. The adapter keeps the caller's list as given,
 * so row count and contents follow that list. Each bind gives the name view a listener holding its
 * own region, which it passes to the listener set with setOnItemSelectedListener.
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
import com.melsanor.live.data.ProductResp;

import java.util.List;

/**
 * The provinces a product is offered in; a tap picks one.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.Holder> {

    public interface OnItemSelectedListener {
        void onItemSelected(ProductResp.Region region);
    }

    private final Context context;
    /**
     * Kept by reference; getItemCount and binding read it directly.
     */
    private final List<ProductResp.Region> regions;
    private OnItemSelectedListener listener;

    public RegionAdapter(Context context, List<ProductResp.Region> regions) {
        this.context = context;
        this.regions = regions;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_province, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ProductResp.Region region = regions.get(position);
        holder.name.setText(region.getRegionName());
        // Only the name text is clickable, and rebinding a recycled holder replaces the listener,
        // so a tap reports the region now at that position.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (listener != null) {
                    listener.onItemSelected(region);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.province_item);
        }
    }
}
