/*
 * Binds the names of a TagsBean list into chip views. Selection is not held here: onBindViewHolder
 * reads LiveSlideBar.selectedTagPositions, a static collection kept elsewhere, so after it changes
 * the owner must notify this adapter before the chips redraw. Taps only reach the listener; the
 * adapter neither toggles selection nor refreshes itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.live.LiveSlideBar;
import com.melsanor.live.R;
import com.melsanor.live.data.TagsBean;

import java.util.List;

/**
 * The evaluation tags as chips. When selectable, a chip shows as selected while its position is
 * in LiveSlideBar.selectedTagPositions, and taps go to the listener; otherwise (an evaluation
 * already given) every chip shows as selected.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final boolean selectable;
    private List<TagsBean> tags;
    private OnItemClickListener listener;

    /**
     * The list is kept by reference; changes the caller makes to it show only after a notify call
     * such as the one in setData.
     */
    public TagAdapter(Context context, List<TagsBean> tags, boolean selectable) {
        this.context = context;
        this.tags = tags;
        this.selectable = selectable;
    }

    public void setData(List<TagsBean> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.layout_live_evaluation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.text.setText(tags.get(position).getName());
        // Worked case: with selectable false every chip is selected; with selectable true and
        // positions 0 and 2 in the collection, only the first and third chips are.
        holder.text.setSelected(!selectable || LiveSlideBar.selectedTagPositions.contains(position));
        // Non-selectable chips get a null listener, which also clears a listener left on a
        // recycled view.
        holder.text.setOnClickListener(!selectable ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time rather than taken from the bind, so it
                    // matches the row's current place after items move; while the adapter is
                    // updating it can be NO_POSITION (-1), and it is passed on as is.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor and setData must be given a non-null list, since its size is read here.
        return tags.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
