package unnamed;

import com.melsanor.tab.exercise.data.AnswerInfo;
import com.melsanor.tab.exercise.data.AnswerItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer card's cells: one per question to answer. A material question gives its
 * sub-questions, each told its page through questionParentIndex.
 */
public class AnswerCardItems {

    public static List<AnswerItemInfo> fromAnswerInfo(AnswerInfo answerInfo) {
        return collectItems(answerInfo == null ? null : answerInfo.getQuestionAnswerList());
    }

    public static List<AnswerItemInfo> collectItems(List<AnswerItemInfo> items) {
        List<AnswerItemInfo> cells = new ArrayList<>();
        if (items != null) {
            for (AnswerItemInfo item : items) {
                if (item.getMaterial() == null) {
                    cells.add(item);
                } else {
                    for (AnswerItemInfo sub : item.getMaterial()) {
                        sub.setQuestionParentIndex(item.getQuestionIndex());
                        cells.add(sub);
                    }
                }
            }
        }
        return cells;
    }
}
