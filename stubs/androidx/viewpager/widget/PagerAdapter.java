// Stand-in for androidx PagerAdapter.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * Skips the ViewPager observer the real adapter also notifies.
     */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
