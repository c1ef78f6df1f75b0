/*
 * Binds a three-level expandable list of knowledge items, picking a row layout by view type. Each
 * row shows its answered and total counts, plus a continue or restart label taken from its
 * practice state. On level 0 and 1, clicking the head icon expands or collapses the node. Clicking
 * a row asks hasNoStartedItems whether any item visited from getData() has state 1 or 2. If none
 * does, it reports a plain selection; otherwise it reports a start, continue or restart action
 * based on the row's own state. mergeItems refreshes progress fields in the existing item objects
 * by matching ids, so those objects and their expansion flags stay in place across a reload.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.KnowledgeItem;

import java.util.ArrayList;
import java.util.List;

//知识点的三级树状列表
public class KnowledgeTreeAdapter extends BaseMultiItemQuickAdapter<KnowledgeItem, BaseViewHolder> {

    /**
     * Public and nullable. Every click path checks it for null, so clicks made before
     * setClickListener are dropped.
     */
    public ItemClickListener clickListener;

    public KnowledgeTreeAdapter() {
        // Starts empty; rows arrive later through setNewData, called directly or from mergeItems.
        super(new ArrayList<KnowledgeItem>());

        // View types 0, 1 and 2 pair with the cases of the switch in convert(). Adding a level needs
        // both a layout here and a case there.
        addItemType(0, R.layout.item_expandable_lv_0);
        addItemType(1, R.layout.item_expandable_lv_1);
        addItemType(2, R.layout.item_expandable_lv_2);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final KnowledgeItem item) {
        // Listeners are set again on every bind because a recycled holder would otherwise keep a
        // listener that captured the item it showed before.
        switch (holder.getItemViewType()) {
            case 0:
                holder.setImageResource(R.id.item_lv_0_head, item.isExpanded() ? R.drawable.ic_lesson_parent_collapse : R.drawable.ic_lesson_parent_expand);
                holder.setText(R.id.item_lv_0_title, item.getName());
                // For example, getAnswerNum 3 and getCount 10 show "3/10".
                holder.setText(R.id.item_lv_0_subtitle, item.getAnswerNum() + "/" + item.getCount());

                // Level 0 forces a white background on each bind; level 1 and 2 rows keep whatever
                // their layouts set.
                holder.itemView.setBackgroundColor(Color.WHITE);

                // In this holder, setGone(id, true) makes the view visible. State 1 shows "继续练习",
                // state 2 shows "重新练习", and 0 or any other value hides the label.
                switch (item.getPracticeState()) {
                    case 0:
                        holder.setGone(R.id.item_lv_0_continue, false);
                        break;
                    case 1:
                        holder.setGone(R.id.item_lv_0_continue, true);
                        holder.setText(R.id.item_lv_0_continue, "继续练习");
                        break;
                    case 2:
                        holder.setGone(R.id.item_lv_0_continue, true);
                        holder.setText(R.id.item_lv_0_continue, "重新练习");
                        break;
                    default:
                        holder.setGone(R.id.item_lv_0_continue, false);
                        break;
                }

                holder.getView(R.id.item_lv_0_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, so it accounts
                        // for rows inserted or removed by expanding other nodes after this row was
                        // bound.
                        int pos = holder.getAdapterPosition();
                        // expand(pos) runs only for a collapsed item that has sub-items; an
                        // expanded item or a leaf goes to collapse(pos).
                        if (!item.isExpanded() && item.hasSubItem()) {
                            expand(pos);
                        } else {
                            collapse(pos);
                        }
                    }
                });

                // 没有任何练习记录时选择该节点，否则按练习状态开始、继续或重新练习
                View.OnClickListener level0ClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        // This walks all items on every click, so one started item anywhere
                        // switches every row from selection to practice actions.
                        if (hasNoStartedItems()) {
                            if (clickListener != null) {
                                clickListener.onSelectItem(pos);
                            }
                        } else {
                            // A practice state other than 0, 1 or 2 reports nothing here.
                            if (item.getPracticeState() == 0) {
                                if (clickListener != null) {
                                    clickListener.onStartPractice(pos);
                                }
                            } else if (item.getPracticeState() == 1) {
                                if (clickListener != null) {
                                    clickListener.onContinuePractice(pos);
                                }
                            } else if (item.getPracticeState() == 2) {
                                if (clickListener != null) {
                                    clickListener.onRestartPractice(pos);
                                }
                            }
                        }
                    }
                };

                holder.itemView.setOnClickListener(level0ClickListener);

                // setVisible(false) makes the divider INVISIBLE, so it keeps its space, unlike the
                // setGone calls.
                holder.setVisible(R.id.item_lv_0_divider, false);

                break;
            case 1:
                holder.setImageResource(R.id.item_lv_1_head, item.isExpanded() ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right);
                holder.setText(R.id.item_lv_1_title, item.getName());
                holder.setText(R.id.item_lv_1_subtitle, item.getAnswerNum() + "/" + item.getCount());
                // The connecting line shows while this node is expanded and is gone while it is
                // collapsed.
                holder.setGone(R.id.item_lv_1_line, item.isExpanded());

                switch (item.getPracticeState()) {
                    case 0:
                        holder.setGone(R.id.item_lv_1_continue, false);
                        break;
                    case 1:
                        holder.setGone(R.id.item_lv_1_continue, true);
                        holder.setText(R.id.item_lv_1_continue, "继续练习");
                        break;
                    case 2:
                        holder.setGone(R.id.item_lv_1_continue, true);
                        holder.setText(R.id.item_lv_1_continue, "重新练习");
                        break;
                    default:
                        holder.setGone(R.id.item_lv_1_continue, false);
                        break;
                }

                holder.getView(R.id.item_lv_1_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (!item.isExpanded() && item.hasSubItem()) {
                            expand(pos);
                        } else {
                            collapse(pos);
                        }
                    }
                });

                // 没有任何练习记录时选择该节点，否则按练习状态开始、继续或重新练习
                View.OnClickListener level1ClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (hasNoStartedItems()) {
                            if (clickListener != null) {
                                clickListener.onSelectItem(pos);
                            }
                        } else {
                            if (item.getPracticeState() == 0) {
                                if (clickListener != null) {
                                    clickListener.onStartPractice(pos);
                                }
                            } else if (item.getPracticeState() == 1) {
                                if (clickListener != null) {
                                    clickListener.onContinuePractice(pos);
                                }
                            } else if (item.getPracticeState() == 2) {
                                if (clickListener != null) {
                                    clickListener.onRestartPractice(pos);
                                }
                            }
                        }
                    }
                };

                holder.itemView.setOnClickListener(level1ClickListener);

                break;
            case 2:
                // Level 2 rows get a fixed point icon and no expand or collapse listener on the
                // head.
                holder.setImageResource(R.id.item_lv_2_head, R.drawable.ic_point);
                holder.setText(R.id.item_lv_2_title, item.getName());
                holder.setText(R.id.item_lv_2_subtitle, item.getAnswerNum() + "/" + item.getCount());

                // indexOf scans getData() on every bind, so binding cost grows with the size of getData().
                int curPos = getData().indexOf(item);
                // 下一项是同级的知识点时才显示底部连线
                boolean showBottomLine = curPos != getData().size() - 1 && getData().get(curPos + 1).getCurrentLevel() == 5;
                // For example, with 4 rows and this item at index 3, the size test fails and
                // get(4) is never reached, so the line is gone; at index 1, it shows only when row
                // 2 reports level 5.
                holder.setGone(R.id.item_lv_2_line_bottom, showBottomLine);

                switch (item.getPracticeState()) {
                    case 0:
                        holder.setGone(R.id.item_lv_2_continue, false);
                        break;
                    case 1:
                        holder.setGone(R.id.item_lv_2_continue, true);
                        holder.setText(R.id.item_lv_2_continue, "继续练习");
                        break;
                    case 2:
                        holder.setGone(R.id.item_lv_2_continue, true);
                        holder.setText(R.id.item_lv_2_continue, "重新练习");
                        break;
                    default:
                        holder.setGone(R.id.item_lv_2_continue, false);
                        break;
                }

                // 没有任何练习记录时选择该节点，否则按练习状态开始、继续或重新练习
                View.OnClickListener level2ClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (hasNoStartedItems()) {
                            if (clickListener != null) {
                                clickListener.onSelectItem(pos);
                            }
                        } else {
                            if (item.getPracticeState() == 0) {
                                if (clickListener != null) {
                                    clickListener.onStartPractice(pos);
                                }
                            } else if (item.getPracticeState() == 1) {
                                if (clickListener != null) {
                                    clickListener.onContinuePractice(pos);
                                }
                            } else if (item.getPracticeState() == 2) {
                                if (clickListener != null) {
                                    clickListener.onRestartPractice(pos);
                                }
                            }
                        }
                    }
                };

                holder.itemView.setOnClickListener(level2ClickListener);

            default:
                break;
        }
    }

    /**
     * True when no visited item has state 1 or 2, including when getData() is empty. The list
     * serves only as a counter the anonymous consumer can change, since a captured local must be
     * effectively final.
     */
    public final boolean hasNoStartedItems() {
        final List<Boolean> started = new ArrayList<>();

        KnowledgeItem.traversal(getData(), new KnowledgeItem.Consumer<KnowledgeItem>() {
            @Override
            public void accept(KnowledgeItem value) {
                if (value.getPracticeState() == 1 || value.getPracticeState() == 2) {
                    started.add(false);
                }
            }
        });

        return started.size() == 0;
    }

    /**
     * Replaces any earlier listener; passing null silences all click reports.
     */
    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Each position is the adapter position of the clicked row in the current, possibly expanded,
     * list.
     */
    public interface ItemClickListener {
        void onSelectItem(int position);

        void onStartPractice(int position);

        void onContinuePractice(int position);

        void onRestartPractice(int position);
    }

    /**
     * Refreshes progress in place. A null list is ignored. When mData is empty, the new list goes to
     * setNewData as is and no merge happens.
     */
    public void mergeItems(final List<KnowledgeItem> items) {
        if (items == null) {
            return;
        }
        if (CollectionUtils.isEmpty(mData)) {
            setNewData(items);
        } else {
            // Every node of mData is compared with every node of items by id, so n nodes against m
            // nodes cost n times m checks; 100 by 100 means 10,000.
            KnowledgeItem.traversal(mData, new KnowledgeItem.Consumer<KnowledgeItem>() {
                @Override
                public void accept(KnowledgeItem value) {
                    KnowledgeItem.traversal(items, new KnowledgeItem.Consumer<KnowledgeItem>() {
                        @Override
                        public void accept(KnowledgeItem inner) {
                            // If items holds two nodes with the same id, both are applied in
                            // traversal order, and the fields of the later one remain.
                            if (value.getId() == inner.getId()) {
                                // Equal nodes are skipped, so no redraw is requested for them. A
                                // changed node copies only the progress fields below from its
                                // match, and all its other fields, such as expansion, stay as they
                                // were.
                                if (!value.deepEquals(inner)) {

                                    // The index comes from mData itself, and only that row of mData is
                                    // redrawn.
                                    int valueIndex = mData.indexOf(value);

                                    value.setAnswerNum(inner.getAnswerNum());
                                    value.setCount(inner.getCount());
                                    value.setTimeIfContinue(inner.getTimeIfContinue());

                                    value.setPosition(inner.getPosition());
                                    value.setParentPosition(inner.getParentPosition());
                                    value.setAnsweredAll(inner.isAnsweredAll());
                                    value.setSubmit(inner.isSubmit());

                                    notifyItemChanged(valueIndex);
                                }
                            }
                        }
                    });
                }
            });
        }
    }
}
