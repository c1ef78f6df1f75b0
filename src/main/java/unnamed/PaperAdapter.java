/*
 * Binds exam paper entries to the item_tab_practice_paper row layout and merges refreshed paper
 * lists into the data shown. convert fills each row's texts, status colour and lock state, using
 * formatDuration for the answer time. refreshItems either replaces the whole list or patches
 * matching rows in place and notifies only the rows that changed.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.PaperItem;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PaperAdapter extends BaseQuickAdapter<PaperItem, BaseViewHolder> {

    /**
     * Pixel paddings that convert recomputes from dp on each bind: 12dp for the sides and 18dp for
     * the bottom.
     */
    public int paddingHorizontal;
    public int paddingBottom;

    public PaperAdapter() {
        super(R.layout.item_tab_practice_paper);
    }

    @Override
    public void convert(BaseViewHolder helper, PaperItem item) {
        paddingHorizontal = DimenUtil.dpToPx(mContext, 12);
        paddingBottom = DimenUtil.dpToPx(mContext, 18);
        helper.setText(R.id.item_paper_name, item.getPaperName());
        helper.setText(R.id.item_paper_time, "作答时间" + formatDuration(item.getTotalTime()));
        helper.setText(R.id.item_paper_total_count, "共" + item.getQuestionCount() + "题");
        helper.setText(R.id.item_paper_total_grade, "总分" + item.getTotalGrade() + "分");
        helper.setText(R.id.item_paper_count, item.getCount() + "人已考");
        helper.setText(R.id.item_paper_status, item.getStatusWithStr().getSecond());
        // An empty status string hides the status view while it keeps its space in the row.
        helper.setVisible(R.id.item_paper_status,
                !TextUtils.isEmpty(item.getStatusWithStr().getSecond()));
        // A status code of 0 uses the practice-paper colour resource; any other code uses grey
        // #666666.
        helper.setTextColor(R.id.item_paper_status,
                item.getStatusWithStr().getFirst() == 0 ? ContextCompat.getColor(mContext, R.color.
                        color_practice_paper_state_text) : Color.parseColor("#666666"));
        // Locked rows get no right padding, and the lock view's visibility follows isLocked.
        helper.getView(R.id.item_paper_layout).setPadding(paddingHorizontal, 0,
                item.isLocked() ? 0 : paddingHorizontal, paddingBottom);
        helper.setGone(R.id.item_paper_lock, item.isLocked());
    }

    /**
     * Values below 60 print as seconds and longer ones as whole minutes by integer division: 45
     * gives "45秒", 150 gives "2分钟", and a negative value gives an empty string.
     */
    public String formatDuration(long duration) {
        if (duration < 0) {
            return "";
        }
        if (duration < 60) {
            return duration + "秒";
        }
        return duration / 60 + "分钟";
    }

    /**
     * A successful load replaces all data. Otherwise the list is appended only when none of its
     * items equals an existing one. If any item does match, only rows already shown are updated,
     * so new items in a partly overlapping list are not added: shown ids 1 and 2 with incoming ids
     * 2 and 3 update row 2 and drop 3.
     */
    public void refreshItems(List<PaperItem> list, boolean successful) {
        if (successful) {
            setNewData(list);
        } else {
            List<PaperItem> compareItems = new ArrayList<>();
            for (PaperItem paperItem : list) {
                // Overlap is judged with equals through contains, while the merge below matches
                // rows by paper id.
                if (mData.contains(paperItem)) {
                    compareItems.add(paperItem);
                }
            }
            if (compareItems.size() == 0) {
                addData(list);
                return;
            }
            for (int i = 0; i < mData.size(); i++) {
                PaperItem paperItem = mData.get(i);
                for (PaperItem item : list) {
                    if (item.getPaperId() == paperItem.getPaperId()) {
                        // A row is updated field by field in place and notified on its own only
                        // when deepEquals reports a difference.
                        if (!paperItem.deepEquals(item)) {
                            paperItem.setTimeIfContinue(item.getTimeIfContinue());
                            paperItem.setPosition(item.getPosition());
                            paperItem.setParentPosition(item.getParentPosition());
                            paperItem.setAnsweredAll(item.isAnsweredAll());
                            paperItem.setSubmit(item.isSubmit());
                            paperItem.setStatus(item.getStatus());
                            paperItem.setTotalTime(item.getTotalTime());
                            paperItem.setCount(item.getCount());
                            paperItem.setTotalGrade(item.getTotalGrade());
                            paperItem.setQuestionCount(item.getQuestionCount());
                            notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }
}
