/*
 * A vertical type list beside a pager, with a clickable title that picks the home site. onCreate
 * adds the home fragment and a single Home entry; onStart sets the page adapter once and calls
 * reload, which applies the stored config only when it is a different object from the last one
 * applied and is not empty. Applying shows the home fragment's progress, then on a background
 * thread loads the config, requests the home site's api and hands the reply to an EventDispatcher,
 * posting a toast with the message or the error.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.databinding.ActivityHomeBinding;
import java.util.List;
import app.ui.callback.HomeConfigCallback;
import app.ui.callback.ItemSelectListener;
import app.ui.click.SwitchClickListener;
import base.GridOwner;
import configs.ConfigHolder;
import dispatch.EventDispatcher;
import fragments.HomeFragment;
import homepage.PageAdapter;
import net.HttpFetcher;
import presenters.TypePresenter;
import rows.ItemsAdapter;
import settings.AppConfigState;
import title.TitleListener;

// The launcher.
public class HomeActivity extends Activity implements GridOwner, TitleListener {

    public static final String[] ACTIONS = {"Settings", "Search", "History", "Live", "Refresh"};
    public ActivityHomeBinding binding;
    public ItemsAdapter adapter;
    public PageAdapter pageAdapter;
    public Result result;
    /**
     * The config last passed to applyConfig; reload compares against it by reference.
     */
    public Config applied;
    private final HomeFragment home = new HomeFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ItemSelectListener select = new ItemSelectListener(this, 1);
        // Selecting a type turns the pager to the same position before the shared select listener
        // runs.
        adapter = new ItemsAdapter(new TypePresenter(position -> {
            binding.pager.setCurrentItem(position);
            select.onSelected(position);
        }));
        adapter.add("Home");
        binding.recycler.setAdapter(adapter);
        binding.title.setText("Home");
        binding.title.setOnClickListener(new SwitchClickListener(2, this));
        fragmentManager().beginTransaction().add(R.id.pager, home).commit();
    }

    // The fragment views exist from here on.
    @Override
    protected void onStart() {
        super.onStart();
        // Set only once, so returning to the activity keeps the same page adapter.
        if (pageAdapter == null) binding.pager.setAdapter(pageAdapter = new PageAdapter(this, fragmentManager(), 1));
        reload();
    }

    public void reload() {
        Config config = AppConfigState.INSTANCE.getConfig();
        // A different Config object is applied again even with the same content; an empty config
        // is never applied.
        if (config != applied && !config.isEmpty()) applyConfig(config, null);
    }

    public FragmentManager fragmentManager() {
        return getFragmentManager();
    }

    public HomeFragment getHomeFragment() {
        return home;
    }

    public void applyConfig(Config config, String message) {
        applied = config;
        // Runs on the calling thread, before the background task starts.
        home.binding.progress.setState(0);
        App.execute(() -> {
            // Starts as the caller's message and is replaced by the error text if loading throws;
            // a null message with a successful load shows no toast.
            String text = message;
            try {
                HttpFetcher.result(ConfigHolder.INSTANCE.load(config).getHome().getApi(), new EventDispatcher(0, this));
            } catch (Exception e) {
                text = "Config failed: " + e;
            }
            // text is reassigned above, so it is copied into an effectively final variable the
            // posted lambda can capture.
            String toast = text;
            // The toast goes through App.post instead of being shown from the background thread.
            if (toast != null) App.post(() -> Toast.makeText(this, toast, Toast.LENGTH_SHORT).show());
        });
    }

    // The site choice.
    @Override
    public void onTitleClick() {
        List<Site> sites = ConfigHolder.INSTANCE.sites;
        String[] names = new String[sites.size()];
        // Names follow the order of sites, so the dialog's which indexes the same list.
        for (int i = 0; i < names.length; i++) names[i] = sites.get(i).getName();
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            ConfigHolder.INSTANCE.setHome(sites.get(which));
            // Unlike reload, this reapplies the stored config even when it is the same object as
            // applied.
            applyConfig(AppConfigState.INSTANCE.getConfig(), null);
        }).show();
    }

    /**
     * Indexes 0 to 2 start SettingActivity, SearchActivity or HistoryActivity; above 2 goes to
     * HomeConfigCallback with index - 3, so 3 gives 0 and 4 gives 1; a negative index throws
     * ArrayIndexOutOfBoundsException.
     */
    public void onAction(int index) {
        if (index > 2) new HomeConfigCallback(this, index - 3).refresh();
        else startActivity(new Intent(this, new Class[]{SettingActivity.class, SearchActivity.class, HistoryActivity.class}[index]));
    }
}
