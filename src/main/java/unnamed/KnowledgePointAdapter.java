/*
 * Shows a knowledge-point tree as a flat RecyclerView list. The constructor picks the part of the
 * tree to show from a level and an id, and flattens it into the adapter's own list. Each item's
 * getItemType then chooses one of three row layouts. Binding fills in the name and a summary of
 * answered questions with the correct count in color. It also sets a connector line whose
 * visibility and anchoring depend on the type of the next row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.KnowledgeItem;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePointAdapter extends RecyclerView.Adapter<KnowledgePointAdapter.KnowledgeViewHolder> {

    public LayoutInflater inflater;
    /**
     * A separate list, filled once by the constructor; later changes to the caller's list are not
     * seen here.
     */
    public List<KnowledgeItem> items;

    public KnowledgePointAdapter(Context context, int level, long currentId, List<KnowledgeItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        collectByLevel(level, currentId, items, this.items);
    }

    /**
     * Matches by id only, so a probe item needs just its id set; an empty list gives false.
     */
    public static boolean containsItem(List<KnowledgeItem> items, KnowledgeItem item) {
        if (CollectionUtils.isNotEmpty(items)) {
            for (KnowledgeItem sub : items) {
                if (sub.getId() == item.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends the chosen branch to target and stops at the first match; levels other than -1, 3, 4
     * and 5, or an id with no match, leave target unchanged.
     */
    public static void collectByLevel(int level, long currentId, List<KnowledgeItem> sources, List<KnowledgeItem> target) {
        if (!CollectionUtils.isNotEmpty(sources)) {
            return;
        }

        // -1 shows the whole tree, flattened.
        if (level == -1) {
            KnowledgeItem.flatten(sources, target);
            return;
        }

        // Level 3: the first source item at level 3 with this id, followed by its flattened
        // children.
        if (level == 3) {
            for (int i = 0;i < sources.size();i++) {
                KnowledgeItem item = sources.get(i);
                if (item.getCurrentLevel() != level) {
                    continue;
                }

                if (item.getId() == currentId) {
                    target.add(item);
                    KnowledgeItem.flatten(item.getChildren(), target);
                    return;
                }
            }
        }

        // Level 4: the first source item whose direct children include the id, then all of those
        // children flattened; the probe's level plays no part in matching.
        if (level == 4) {
            KnowledgeItem itemToMatch = new KnowledgeItem();
            itemToMatch.setLevel(level);
            itemToMatch.setId(currentId);

            for (int i = 0;i < sources.size();i++) {
                KnowledgeItem item = sources.get(i);
                List<KnowledgeItem> children = item.getChildren();
                if (containsItem(children, itemToMatch)) {
                    target.add(item);
                    KnowledgeItem.flatten(children, target);
                    return;
                }
            }
        }

        // Level 5: searches two levels down and adds the source item, then the child whose own
        // children include the id, then those grandchildren flattened. For example, an id under A
        // > B yields A, B, then B's subtree.
        if (level == 5) {
            KnowledgeItem itemToMatch = new KnowledgeItem();
            itemToMatch.setLevel(level);
            itemToMatch.setId(currentId);

            for (int i = 0;i < sources.size(); i++ ) {
                KnowledgeItem item = sources.get(i);
                List<KnowledgeItem> children = item.getChildren();
                if (!CollectionUtils.isNotEmpty(children)) {
                    continue;
                }
                for (int j = 0;j < children.size();j++) {
                    KnowledgeItem sub = children.get(j);
                    List<KnowledgeItem> subChildren = sub.getChildren();
                    if (containsItem(subChildren, itemToMatch)) {
                        target.add(item);
                        target.add(sub);
                        KnowledgeItem.flatten(subChildren, target);
                        return;
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public KnowledgeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        KnowledgeViewHolder holder;
        if (i == 0) {
            holder = new KnowledgeViewHolder(inflater.inflate(R.layout.item_knowledge_point_level_1, viewGroup, false));
        }
        else if (i == 1) {
            holder = new KnowledgeViewHolder(inflater.inflate(R.layout.item_knowledge_point_level_2, viewGroup, false));
        }
        else if (i == 2) {
            holder = new KnowledgeViewHolder(inflater.inflate(R.layout.item_knowledge_point_level_3, viewGroup, false));
        }
        else {
            holder = new KnowledgeViewHolder(inflater.inflate(R.layout.item_knowledge_point_level_1, viewGroup, false));
        }
        return holder;
    }

    public final String formatDuration(int duration) {
        // Negative durations print nothing, and hours are shown only when non-zero.
        if (duration < 0) {
            return "";
        }

        // Splits seconds into parts: 3725 gives h 1, m 2 and s 5 and prints 01时02分05秒; 59 prints
        // 00分59秒.
        int h = duration / 3600;
        int m = (duration - 3600 * h) / 60;
        int s = duration - 3600 * h - m * 60;

        StringBuilder sb = new StringBuilder();
        if (h > 0 && h < 10) {
            sb.append(0).append(h).append("时");
        }
        else if (h >= 10) {
            sb.append(h).append("时");
        }

        if (m < 10) {
            sb.append(0).append(m);
        }
        else {
            sb.append(m);
        }
        sb.append("分");

        if (s < 10) {
            sb.append(0).append(s);
        }
        else {
            sb.append(s);
        }
        sb.append("秒");

        return sb.toString();
    }

    public final String formatSummary(int total, int correct, float accuracy, int duration) {
        // The cast drops the fraction, so an accuracy of 66.7 shows as 66.
        return "共" +total+ "题，答对" +correct+ "道，正确率" +(int) accuracy+ "%，用时"+formatDuration(duration);
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeViewHolder knowledgeViewHolder, int i) {
        KnowledgeItem item = items.get(i);
        // Cleared first so that a recycled row never keeps the previous item's summary when this
        // item or its info is null.
        knowledgeViewHolder.contentView.setText("");
        if (item != null) {
            knowledgeViewHolder.titleView.setText(item.getName());

            KnowledgeItem.Info info = item.getInfo();
            if (info != null) {
                int total = info.getTotalCount();
                int correct = info.getCorrectCount();
                // With total 0 the division gives NaN when correct is 0 and Infinity otherwise,
                // which the cast in formatSummary turns into 0 or Integer.MAX_VALUE.
                float percent = correct*1f / total * 100;
                String summary = formatSummary(total, correct, percent, info.getTotalTime());
                SpannableString spannableString = new SpannableString(summary);
                // Adding 2 skips the two characters of 答对, so start lands on the first digit; with
                // 7 of 10 right, the span covers just "7".
                int start = summary.indexOf("答对") + 2;
                // highlight the whole correct-count number
                int end = start + String.valueOf(correct).length();
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#2BC8A0"));
                spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                knowledgeViewHolder.contentView.setText(spannableString);
            }
        }


        int itemCount = getItemCount();
        // A type-1 row shows its line only when a type-2 row directly follows it, linking a parent
        // row to its first child.
        if (getItemViewType(i) == 1) {
            if (i < itemCount - 1 && getItemViewType(i + 1) == 2) {
                knowledgeViewHolder.lineView.setVisibility(View.VISIBLE);
            }
            else {
                knowledgeViewHolder.lineView.setVisibility(View.INVISIBLE);
            }
        } else if (getItemViewType(i) == 2) {
            // A type-2 row's line runs the full height when another type-2 row follows, and stops
            // at the icon on the last one.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) knowledgeViewHolder.lineView.getLayoutParams();
            if (i < itemCount - 1 && getItemViewType(i + 1) == 2) {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = R.id.knowledge_icon;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's layout comes from its KnowledgeItem's getItemType.
        return items.get(position).getItemType();
    }

    public static class KnowledgeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public View lineView;

        public KnowledgeViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.knowledge_text);
            contentView = view.findViewById(R.id.knowledge_content);
            lineView = view.findViewById(R.id.knowledge_line);
        }
    }
}
