/*
 * Shows the stored config url, and apply routes the entered text by its prefix. A path starting
 * with "/" goes as a File and a "file" url as a created Config, both behind the storage read
 * permission; any other text becomes a Config with no permission named. setConfig stores the
 * config and loads it through SettingCallback on a background thread; onConfigLoaded then shows
 * the home site's name.
 */
package com.fongmi.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.databinding.ActivitySettingBinding;
import java.io.File;
import app.event.EventAdapter;
import configs.ConfigHolder;
import callbacks.PermissionHelper;
import setting.SettingCallback;
import settings.AppConfigState;

// Settings: a config url (or a local file path starting with "/") to load.
public class SettingActivity extends Activity {

    public ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.url.setText(AppConfigState.INSTANCE.getConfig().url);
        binding.apply.setOnClickListener(v -> apply(binding.url.getText().toString().trim()));
        binding.custom.setOnClickListener(v -> startActivity(new Intent(this, SettingCustomActivity.class)));
    }

    public void apply(String text) {
        String storage = Manifest.permission.READ_EXTERNAL_STORAGE;
        // The "/" test comes first, so a path is never passed to Config.create.
        if (text.startsWith("/")) PermissionHelper.request(this, new EventAdapter(this, new File(text), 0), storage);
        else if (text.startsWith("file")) PermissionHelper.request(this, new EventAdapter(this, Config.create(text), 14), storage);
        else PermissionHelper.request(this, new EventAdapter(this, Config.create(text), 14));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestResult(requestCode, permissions, grantResults);
    }

    public void setConfig(Config config) {
        // Stored before loading starts, so the stored config changes whether or not the load
        // succeeds.
        AppConfigState.INSTANCE.setConfig(config);
        SettingCallback callback = new SettingCallback(this, true);
        // The callback is built on the calling thread; only load runs on the App.execute thread.
        App.execute(() -> callback.load(config));
    }

    public void onConfigLoaded(Config config) {
        // The name comes from ConfigHolder's home site, not from the config argument.
        binding.name.setText(ConfigHolder.INSTANCE.getHome().getName());
    }
}
