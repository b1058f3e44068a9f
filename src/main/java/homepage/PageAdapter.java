/*
 * Pager adapter of the home screen. Page 0 is always the activity's home fragment, and each later
 * page is a TypeFragment for the category at that position in the activity's adapter. Type
 * fragments are found again through a tag made from the home site key and the type id, and are
 * created and added at once when missing.
 */
package homepage;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import configs.ConfigHolder;
import fragments.TypeFragment;

public class PageAdapter extends PagerAdapter {

    public final HomeActivity activity;
    public final FragmentManager fm;

    public PageAdapter(HomeActivity activity, FragmentManager fm, int behavior) {
        this.activity = activity;
        this.fm = fm;
    }

    @Override
    public int getCount() {
        // The page count follows the activity's item list, and item 0 is never read here because
        // page 0 shows the home fragment.
        return activity.adapter.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = activity.getHomeFragment();
        if (position > 0) {
            com.fongmi.android.tv.bean.Class type = (com.fongmi.android.tv.bean.Class) activity.adapter.items.get(position);
            String key = ConfigHolder.INSTANCE.getHome().getKey();
            // For example, key "a" and type id "1" give "type_a_1", so each home site has its own
            // fragments.
            String tag = "type_" + key + "_" + type.getTypeId();
            fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = TypeFragment.newInstance(key, type.getTypeId(), false, ConfigHolder.INSTANCE.getHome().getStyle());
                // The commit runs now rather than being queued, so a later call for the same page
                // finds the fragment by its tag.
                fm.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss();
            }
        }
        View view = fragment.getView();
        // The view is added only if it exists and has no parent, because addView throws for a view
        // that already has one.
        if (view != null && view.getParent() == null) container.addView(view);
        // The fragment itself is the page's key object.
        return fragment;
    }
}
