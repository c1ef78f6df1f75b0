/*
 * A bottom popup that lists course packages and lets the user pick one. onCreate fills a
 * RecyclerView with a LessonAdapter that highlights the entry whose name matches selectedName.
 * Clicking a non-expired item closes the popup if that item is already selected. Otherwise the new
 * name is recorded in both the popup and the adapter, the popup closes, and the item is passed to
 * the onItemSelected callback. Items are matched by name, so entries that share a name are
 * highlighted together.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.CoursePackageItem;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import unnamed.DimenUtil;

public class SelectedLessonListPopup extends BottomPopupView {

    /**
     * Optional callback, invoked only when a different, non-expired item is chosen; when it is
     * null, the selection is only recorded.
     */
    public Function1<CoursePackageItem, Void> onItemSelected;
    public String selectedName;
    public List<CoursePackageItem> lessons;

    public SelectedLessonListPopup(Context context, String selectedName, List<CoursePackageItem> lessons) {
        super(context);
        this.selectedName = selectedName;
        this.lessons = lessons;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.selectPopupContainer);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final LessonAdapter adapter = new LessonAdapter(selectedName, lessons);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The click position indexes lessons, the same list handed to the adapter.
                CoursePackageItem selected = lessons.get(position);
                // Expire status 1 marks an expired item; clicks on it are ignored and the popup
                // stays open.
                if (selected.getExpireStatus() == 1) {
                    return;
                }
                if (selected.getName().equals(selectedName)) {
                    dismiss();
                } else {
                    // Both copies of the selected name are updated, since the adapter keeps its
                    // own for highlighting.
                    SelectedLessonListPopup.this.selectedName = selected.getName();
                    adapter.setSelectedName(selected.getName());
                    dismiss();
                    if (onItemSelected != null) {
                        onItemSelected.invoke(selected);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_lesson_select;
    }

    @Override
    public int getMaxHeight() {
        // Maximum and actual height are both fixed at 354 dp, converted to pixels.
        return DimenUtil.dpToPx(getContext(), 354);
    }

    @Override
    public int getPopupHeight() {
        return DimenUtil.dpToPx(getContext(), 354);
    }

    public void setOnItemClickListener(Function1<CoursePackageItem, Void> listener) {
        this.onItemSelected = listener;
    }


    /**
     * Styles each row in one of three ways, expired, selected or neither, using its own copy of
     * selectedName.
     */
    public static class LessonAdapter extends BaseQuickAdapter<CoursePackageItem, BaseViewHolder> {
        public String selectedName;

        public LessonAdapter(String selectedName, List<CoursePackageItem> data) {
            super(R.layout.popup_lesson_item, data);
            this.selectedName = selectedName;
        }

        @Override
        public void convert(BaseViewHolder helper, CoursePackageItem item) {
            TextView lessonView = (TextView) helper.getView(R.id.item_lesson);
            lessonView.setText(item.getName());
            // Expired rows show the expired marker with grey 13 sp text, whether or not they are
            // selected.
            if (item.getExpireStatus() == 1) {
                helper.setVisible(R.id.item_expired, true);
                lessonView.setTextColor(Color.parseColor("#C0C4CC"));
                lessonView.setBackgroundResource(R.drawable.shape_popup_expired);
                lessonView.setTextSize(13);
            } else {
                helper.setVisible(R.id.item_expired, false);
                if (item.getName().equals(selectedName)) {
                    lessonView.setTextColor(mContext.getResources().getColor(R.color.practice_theme_color));
                    lessonView.setBackgroundResource(R.drawable.shape_popup_selected);
                    lessonView.setTextSize(14);
                } else {
                    lessonView.setTextColor(Color.parseColor("#666666"));
                    lessonView.setBackgroundResource(R.drawable.shape_popup_un_selected);
                    lessonView.setTextSize(14);
                }
            }

        }

        public void setSelectedName(String selectedName) {
            this.selectedName = selectedName;
            // notifyDataSetChanged rebinds every row, so the old highlight is cleared and the new
            // one applied.
            notifyDataSetChanged();
        }
    }
}
