/*
 * Shows the user's practice work as one tab per subject, each backed by a PracticeSubjectFragment
 * for that subject and the course. onCreate reads the course id and subject list from the
 * arguments built by newInstance, and inflateView finds the tab strip and the pager. initView then
 * builds the titles and pages, hands them to TabPagerAdapter, styles tabs as they are selected and
 * links the strip to the pager. initView relies on onCreate and inflateView having already run.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.SubjectListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习题-我的练习
 */
public class PracticeMyFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private String courseId;
    private ArrayList<SubjectListItem> subjectList;

    /**
     * Both lists are shared by reference with TabPagerAdapter and filled together, so index i
     * refers to the same subject in each.
     */
    private final List<String> titles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public static PracticeMyFragment newInstance(String courseId, ArrayList<SubjectListItem> subjectList) {

        Bundle args = new Bundle();
        args.putString("ARGS_0", courseId);
        args.putParcelableArrayList("ARGS_1", subjectList);

        PracticeMyFragment fragment = new PracticeMyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_practice_my_content, container, false);
        tabLayout = rootView.findViewById(R.id.practice_my_tabs);
        viewPager = rootView.findViewById(R.id.practice_my_pagers);
        return rootView;
    }

    @Override
    public void initView() {

        // Cleared so that a second initView call rebuilds the pages instead of appending to them.
        titles.clear();
        fragments.clear();

        if (subjectList != null) {
            for (SubjectListItem item : subjectList) {
                titles.add(item.getSubjectName());
                tabLayout.addTab(tabLayout.newTab().setText(item.getSubjectName()));
                Fragment fragment = PracticeSubjectFragment.newInstance(item.getSubjectId(), courseId);
                fragments.add(fragment);
            }
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // Keeping every page alive means subject pages are not recreated while swiping; with zero
        // subjects, ViewPager raises the limit to 1.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first time a tab is styled, a plain TextView becomes its custom view.
                // Selected tabs then use 16sp text in #333333, and unselected tabs use 13sp text
                // in #999999.
                View customView = tab.getCustomView();
                if (customView == null) {
                    tab.setCustomView(new TextView(getContext()));
                    customView = tab.getCustomView();
                }
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setText(tab.getText());
                    textView.setTextSize(16);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    tab.setCustomView(new TextView(getContext()));
                    customView = tab.getCustomView();
                }
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setText(tab.getText());
                    textView.setTextSize(13);
                    textView.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles, replacing the
        // tabs added in the loop, and keeps the tab and the page in step when either changes.
        tabLayout.setupWithViewPager(viewPager);
        // With no subjects there is no first tab, and getTabAt(0) returns null.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, courseId and subjectList stay null, and initView then creates no tabs
        // or pages.
        if (args != null) {
            courseId = args.getString("ARGS_0");
            subjectList = args.getParcelableArrayList("ARGS_1");
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Reads from the lists passed in, not copies, so changes to them show up in getCount(), getPageTitle() and getItem().
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<String> titles;
        private final List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            // Mode 0 is FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT.
            super(fm, 0);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance made in initView rather than a new one; titles must be at least
            // as long as fragments for getPageTitle to work.
            return fragments.get(position);
        }
    }

}
