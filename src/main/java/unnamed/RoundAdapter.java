/*
 * Shows course rounds in a RecyclerView, keeping selection on the Round objects' own selected
 * flags. The constructor selects the first round, and selectRound moves the selection and redraws
 * every row. Binding chooses an audio icon for liveType 3 and a video icon otherwise, and calls
 * the listener for each selected row it binds. updateRounds diffs the new list by roundId and
 * equals, and passes the new Round as a payload so changed rows rebind from it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.study.R;

import java.util.List;

/**
 * 课程轮次列表适配器
 */
public class RoundAdapter extends RecyclerView.Adapter<RoundAdapter.RoundViewHolder> {

    public LayoutInflater inflater;
    public List<CourseRoundResp.Round> rounds;
    public OnCourseRoundSelectedListener selectionListener;

    /**
     * Changes the caller's list: its first Round's selected flag is set.
     */
    public RoundAdapter(Context context, List<CourseRoundResp.Round> rounds) {
        inflater = LayoutInflater.from(context);
        this.rounds = rounds;
        // 默认第一轮选中
        if (rounds != null && !rounds.isEmpty()) {
            rounds.get(0).setSelected(true);
        }
    }

    public static class RoundViewHolder extends RecyclerView.ViewHolder {

        public View roundItemView;
        public ImageView roundIcon;
        public TextView roundText;

        public RoundViewHolder(View itemView) {
            super(itemView);
            roundItemView = itemView.findViewById(R.id.course_round_item_view);
            roundIcon = itemView.findViewById(R.id.course_round_icon);
            roundText = itemView.findViewById(R.id.course_round_text);
        }
    }

    /**
     * A null round returns early and leaves the holder's previous contents. The listener fires
     * every time a selected row is bound, so a rebind or scroll can report the same round again.
     */
    public final void bindRound(final RoundViewHolder holder, CourseRoundResp.Round round) {
        if (round == null) {
            return;
        }
        holder.roundItemView.setSelected(round.isSelected());
        holder.roundText.setSelected(round.isSelected());
        holder.roundText.setText(round.getRoundName());
        if (round.getLiveType() == 3) {
            if (round.isSelected()) {
                holder.roundIcon.setImageResource(R.drawable.ic_audio_on);
            } else {
                holder.roundIcon.setImageResource(R.drawable.ic_audio_off);
            }
        } else {
            if (round.isSelected()) {
                holder.roundIcon.setImageResource(R.drawable.ic_vedio_on);
            } else {
                holder.roundIcon.setImageResource(R.drawable.ic_vedio_off);
            }
        }
        holder.roundText.setSelected(round.isSelected());
        if (round.isSelected() && selectionListener != null) {
            selectionListener.onRoundSelected(round);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's position at click time rather than at bind time, so the index
                // stays right after items move.
                selectRound(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(final RoundViewHolder holder, int position) {
        CourseRoundResp.Round round = rounds.get(position);
        bindRound(holder, round);
    }

    @Override
    public void onBindViewHolder(final RoundViewHolder holder, int position, List<Object> payloads) {
        // Payloads are the new Round objects returned by RoundDiffCallback.getChangePayload, and each one is
        // rebound onto the holder. Without payloads the full bind runs.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            List<CourseRoundResp.Round> list = (List<CourseRoundResp.Round>) (List) payloads;
            for (CourseRoundResp.Round round : list) {
                bindRound(holder, round);
            }
        }
    }

    @Override
    public RoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_course_round, parent, false);
        return new RoundViewHolder(layout);
    }

    /**
     * Sets the flag only on the round at position and clears all others. With four rounds and
     * position 2, only index 2 stays selected, and a position matching no index clears them all.
     * notifyDataSetChanged rebinds every row, which reports the newly selected round to the
     * listener.
     */
    public void selectRound(int position) {
        for (int i = 0; i < rounds.size(); i++) {
            CourseRoundResp.Round round = rounds.get(i);
            if (round != null) {
                if (i == position) {
                    round.setSelected(true);
                } else {
                    round.setSelected(false);
                }
                notifyDataSetChanged();
            }
        }
    }


    @Override
    public int getItemCount() {
        return rounds == null ? 0 : rounds.size();
    }

    /**
     * A null list is ignored. The diff is computed against the current list before the field is
     * replaced, and calculateDiff runs on the calling thread. Selected flags in the new list are
     * used as they arrive and are not reset here.
     */
    public void updateRounds(List<CourseRoundResp.Round> rounds) {
        if (rounds != null) {
            RoundDiffCallback callback = new RoundDiffCallback(this.rounds, rounds);
            DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this);
            this.rounds = rounds;
        }
    }

    public void setOnCourseRoundSelectedListener(OnCourseRoundSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Rows match when roundId is equal. Matched rows count as unchanged when Round.equals holds. A
     * null entry on either side never matches.
     */
    public static class RoundDiffCallback extends DiffUtil.Callback {

        public List<CourseRoundResp.Round> oldList;
        public List<CourseRoundResp.Round> newList;

        public RoundDiffCallback(List<CourseRoundResp.Round> oldList, List<CourseRoundResp.Round> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            CourseRoundResp.Round oldItem = oldList.get(oldItemPosition);
            CourseRoundResp.Round newItem = newList.get(newItemPosition);
            if (oldItem == null || newItem == null) {
                return false;
            }
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            CourseRoundResp.Round oldItem = oldList.get(oldItemPosition);
            CourseRoundResp.Round newItem = newList.get(newItemPosition);
            if (oldItem == null || newItem == null) {
                return false;
            }
            return oldItem.getRoundId() == newItem.getRoundId();
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            CourseRoundResp.Round newItem = newList.get(newItemPosition);
            if (newItem == null) {
                return super.getChangePayload(oldItemPosition, newItemPosition);
            } else {
                return newItem;
            }
        }
    }

    /**
     * Called from bindRound with the round whose row is bound while selected.
     */
    public interface OnCourseRoundSelectedListener {
        void onRoundSelected(CourseRoundResp.Round round);
    }
}
