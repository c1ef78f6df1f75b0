/*
 * Gives ViewPager one page per list item: createPageView builds each page on demand,
 * instantiateItem adds it to the container and returns the view itself as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pager adapter over a data list: each page is the view createPageView builds for its item.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public final Context context;
    /**
     * Stored by reference; getCount reads its current size on every call.
     */
    private final List<?> dataList;

    public BasePagerAdapter(@NonNull Context context, @NonNull List<?> dataList, ViewPager viewPager) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Must return a new view with no parent, since instantiateItem adds it to the container and
     * Android refuses to add a view that already has one.
     */
    public abstract View createPageView(Object data, int position);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createPageView(dataList.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
