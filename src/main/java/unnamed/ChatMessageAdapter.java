/*
 * Shows chat messages as rows of sender name and text. New messages go through addMessage or
 * addMessages, which append to the shared list and report only the inserted range, so existing
 * rows keep their views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.live.R;

import java.util.List;

/**
 * The live room's chat: each message as its sender's name and text; the teacher's and the
 * assistant's names stand out in colour.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.Holder> {

    /**
     * Indexed by userRole: entries 1 to 3 match the three roles, and entry 0 is used for any other
     * role.
     */
    private static final int[] ROLE_COLORS = {Color.WHITE, 0xFFFFC34D, 0xFF6FD3FF, 0xFFB8BCC8};

    private final Context context;
    /**
     * Shared with the caller; changes made without the add methods leave the adapter unnotified.
     */
    private final List<ChatMessage> messages;

    public ChatMessageAdapter(Context context, List<ChatMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    public void addMessages(List<ChatMessage> more) {
        int start = messages.size();
        messages.addAll(more);
        // An empty list adds nothing and notifies a zero-length range.
        notifyItemRangeInserted(start, more.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_live_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatMessage message = messages.get(position);
        // The full-width colon separates the name from the message text.
        holder.name.setText(message.userName + "：");
        // A role outside 1 to 3, for example 0 or 4, falls back to index 0, so the lookup stays
        // inside the array.
        holder.name.setTextColor(ROLE_COLORS[message.userRole >= 1 && message.userRole <= 3 ? message.userRole : 0]);
        holder.message.setText(message.getContent());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView message;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.im_name);
            message = itemView.findViewById(R.id.im_message);
        }
    }
}
