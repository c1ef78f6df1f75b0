/*
 * Shows the user's course packages one at a time as a fragment of subject tabs. onContentCreated
 * observes the view model's package list and its errors, then asks for the packages. The list
 * observer shows the first package not marked expired (expireStatus 1); if there is none, it shows
 * a load state instead. Tapping the title opens a popup of all packages, and picking one calls
 * showPackage, which is also the path used by the first load. onReloadData fetches again, and the
 * same observer handles the result.
 */
package com.melsanor.practice;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.practice.views.SelectedLessonListPopup;
import com.melsanor.tab.exercise.data.CoursePackageItem;
import com.melsanor.tab.exercise.viewmodels.CoursePackageViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadErrorConverter;
import unnamed.PracticeMyFragment;

/**
 * 我的练习: the subjects of one of the user's course packages, in tabs. The title names the
 * package; tapping it lists the packages to pick another.
 */
public class MyPracticeActivity extends BaseHeadActivity {

    public CoursePackageViewModel viewModel;
    /**
     * Replaced whenever the list loads; the popup receives whatever list is current.
     */
    public List<CoursePackageItem> packages = new ArrayList<>();
    /**
     * Null until a package is shown; the title tap does nothing until then.
     */
    public CoursePackageItem current;

    @Override
    public String getHeadTitle() {
        return "我的练习";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_practice;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        viewModel = getViewModelProvider().get(CoursePackageViewModel.class);
        // Registered before getCoursePackages, so the first result is not missed.
        viewModel.getCoursePackageListLiveData().observe(this, list -> {
            packages = list;
            for (CoursePackageItem item : list) {
                // For example, in a list with expireStatus values 1, 0 and 0, the second package
                // is shown. In an empty or fully expired list, nothing is shown.
                if (item.getExpireStatus() != 1) {
                    showPackage(item);
                    return;
                }
            }
            mActivityLoadService.showWithConvertor(1);
        });
        viewModel.baseErrorLiveData.observe(this, error ->
                mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(error.getFirst())));
        viewModel.getCoursePackages();
    }

    @Override
    public void onHeadCreated(View headView) {
        super.onHeadCreated(headView);
        headView.findViewById(R.id.head_title).setOnClickListener(v -> {
            if (current != null) {
                // The popup gets the current package's name along with the list to pick from.
                SelectedLessonListPopup popup = new SelectedLessonListPopup(this, current.getName(), packages);
                popup.setOnItemClickListener(item -> {
                    showPackage(item);
                    return null;
                });
                new XPopup.Builder(this).asCustom(popup).show();
            }
        });
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        viewModel.getCoursePackages();
    }

    public void showPackage(CoursePackageItem item) {
        current = item;
        getTitleView().setText(item.getName());
        // The subject list is copied into an ArrayList for newInstance. commitNow swaps the
        // fragment before returning, so a second pick fully replaces the first.
        getSupportFragmentManager().beginTransaction().replace(R.id.my_practice_content,
                PracticeMyFragment.newInstance(item.getItemNo(), new ArrayList<>(item.getSubjectList()))).commitNow();
    }
}
