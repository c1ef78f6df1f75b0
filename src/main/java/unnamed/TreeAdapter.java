/*
 * Flattens a nested KnowledgeItem list into one list in submitList and binds each row with an
 * indent by level, its name and a count line. getItems exposes that same flat list, so the Integer
 * passed to onItemClick indexes straight into it. The list is rebuilt whole on each submitList, so
 * positions from an earlier list do not carry over.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.KnowledgeItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A knowledge tree shown as one list (chapters, sections and points, indented by level) with each
 * node's question count; type 2 counts wrong questions, others favourites. A tap reports the
 * node's position in getItems().
 */
public class TreeAdapter extends RecyclerView.Adapter<TreeAdapter.NodeHolder> {

    /**
     * 2 selects the wrong-question wording for the count; any other value selects the favourites
     * wording.
     */
    private final int type;
    private final List<KnowledgeItem> items = new ArrayList<>();
    private Function1<Integer, Unit> onItemClick;

    public TreeAdapter(int type) {
        this.type = type;
    }

    public void setOnItemClick(Function1<Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the live list, not a copy; it is cleared and refilled on the next submitList.
     */
    public List<KnowledgeItem> getItems() {
        return items;
    }

    public void submitList(List<KnowledgeItem> tree) {
        items.clear();
        // The order flatten writes in is the row order, and row positions are indexes into this
        // list.
        KnowledgeItem.flatten(tree, items);
        notifyDataSetChanged();
    }

    @Override
    public NodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NodeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tree_node, parent, false));
    }

    @Override
    public void onBindViewHolder(final NodeHolder holder, int position) {
        KnowledgeItem item = items.get(position);
        // 16dp per level plus one more: level 0 gives 16dp, level 2 gives 48dp, and a negative
        // level is treated as 0.
        int indent = DimenUtil.dpToPx(holder.itemView.getContext(), 16 * (1 + Math.max(item.getLevel(), 0)));
        // Only the left padding changes, and it is set on every bind so a recycled row does not
        // keep an old indent; the other three sides keep the layout's values.
        holder.itemView.setPadding(indent, holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(),
                holder.itemView.getPaddingBottom());
        holder.title.setText(item.getName());
        // Example: type 2 with a count of 5 shows 错题5道.
        holder.count.setText((type == 2 ? "错题" : "收藏") + item.getCount() + "道");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips taps that arrive while the holder has no adapter position, such as during
                // a data change.
                if (onItemClick != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class NodeHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView count;

        NodeHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tree_node_title);
            count = view.findViewById(R.id.tree_node_count);
        }
    }
}
