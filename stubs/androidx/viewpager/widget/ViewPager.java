// Stand-in for androidx ViewPager.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    PagerAdapter adapter;
    int current;
    final DataSetObserver observer = new DataSetObserver() {
        public void onChanged() { populate(); }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) this.adapter.observable.unregisterObserver(observer);
        this.adapter = adapter;
        current = 0;
        if (adapter != null) adapter.observable.registerObserver(observer);
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // Unclamped, unlike androidx; out-of-range values hide every page.
        current = item;
        show();
    }

    /**
     * Instantiates every page up front, unlike androidx, which keeps only pages near the current
     * one.
     */
    void populate() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object page = adapter.instantiateItem(this, i);
            if (page instanceof View && ((View) page).getParent() == null) addView((View) page);
        }
        show();
    }

    void show() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
    }
}
