/*
 * Generic RecyclerView adapter that inflates one layout resource for every row and leaves the
 * binding to subclasses. onCreateViewHolder wraps each inflated view in a BaseViewHolder.
 * onBindViewHolder fetches the item at the position from items and hands holder, item and position
 * to bindItem. The list is held by reference, so the adapter sees whatever the caller later puts
 * in it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    public List<T> items;
    public OnItemClickListener itemClickListener;
    public LayoutInflater layoutInflater;
    public int layoutRes;

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public interface OnItemLongClickListener {
    }

    /**
     * Called for each bound row, with the item already looked up from items at position i.
     */
    public abstract void bindItem(BaseViewHolder holder, T t, int i);

    public BaseRecyclerAdapter(Context context, List<T> list, int i) {
        this.context = context;
        this.items = list;
        this.layoutRes = i;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        bindItem(holder, this.items.get(i), i);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the row's root layout params are resolved against it.
        return new BaseViewHolder(this.layoutInflater.inflate(this.layoutRes, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        List<T> list = this.items;
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
    }
}
