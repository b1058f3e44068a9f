/*
 * Shows a grid of the categories carried by a Result. start serialises the Result with the app's
 * Gson and puts it in the intent next to a site key. onCreate reads both back and feeds
 * result.getTypes() to an ItemsAdapter with a TypePresenter.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.databinding.ActivityGridBinding;
import app.ui.callback.ItemSelectListener;
import base.GridOwner;
import presenters.TypePresenter;
import rows.ItemsAdapter;

public class VodActivity extends Activity implements GridOwner {

    public ActivityGridBinding binding;
    public String key;
    public Result result;

    public static void start(Activity activity, String key, Result result) {
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("result", App.instance.gson.toJson(result)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGridBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        key = getIntent().getStringExtra("key");
        // Gson returns null for a missing extra, and the getTypes call below would then fail, so
        // this screen has to be launched through start.
        result = App.instance.gson.fromJson(getIntent().getStringExtra("result"), Result.class);
        ItemsAdapter adapter = new ItemsAdapter(new TypePresenter(new ItemSelectListener(this, 2)));
        adapter.setItems(result.getTypes());
        binding.grid.setAdapter(adapter);
    }
}
