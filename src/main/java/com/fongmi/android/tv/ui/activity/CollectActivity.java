/*
 * Shows collect results for a keyword from every configured site. A one-page pager hosts a single
 * result fragment, and the horizontal grid uses a type presenter with select mode 0. For each site
 * it requests the site's api with wd set to the keyword; each reply tags its vods with that site's
 * key and goes to its own EventDispatcher.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.databinding.ActivityGridBinding;
import app.ui.callback.ItemSelectListener;
import base.GridOwner;
import configs.ConfigHolder;
import dispatch.EventDispatcher;
import fragments.ResultFragment;
import net.HttpFetcher;
import presenters.TypePresenter;
import rows.ItemsAdapter;

// Searches all sites for the "keyword" extra.
public class CollectActivity extends Activity implements GridOwner {

    public ActivityGridBinding binding;
    public ItemsAdapter adapter;
    private final ResultFragment result = new ResultFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGridBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new ItemsAdapter(new TypePresenter(new ItemSelectListener(this, 0)));
        binding.grid.setAdapter(adapter);
        // commit runs later, so the fragment's view may not exist yet when the pager first asks
        // for page 0; instantiateItem then adds nothing.
        getFragmentManager().beginTransaction().add(R.id.pager, result).commit();
        binding.pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 1;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View view = result.getView();
                // Adds the view only when it has no parent, so a view already placed by the
                // fragment manager is not added a second time, which would throw.
                if (view != null && view.getParent() == null) container.addView(view);
                return result;
            }
        });
        // String.valueOf turns a missing extra into the text "null", which is then sent as the
        // keyword.
        String keyword = String.valueOf(getIntent().getStringExtra("keyword"));
        for (Site site : ConfigHolder.INSTANCE.sites) {
            // One dispatcher per site, created before its request is sent.
            EventDispatcher dispatcher = new EventDispatcher(19, this);
            // Each result card keeps the key of the site it came from.
            HttpFetcher.result(HttpFetcher.url(site.getApi(), "wd", keyword), o -> {
                // o is cast to Result; the lambda captures this iteration's site, so each reply
                // gets the right key even though replies arrive later and in any order.
                for (Vod vod : ((Result) o).getList()) vod.key = site.getKey();
                dispatcher.onChanged(o);
            });
        }
    }
}
