/*
 * Shows the settings layout with its url and custom rows hidden. Pressing apply asks
 * PermissionHelper for read access to external storage. The system's answer comes back through
 * onRequestPermissionsResult.
 */
package com.fongmi.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import com.fongmi.android.tv.databinding.ActivitySettingBinding;
import dispatch.EventDispatcher;
import callbacks.PermissionHelper;

public class SettingCustomActivity extends Activity {

    public ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.url.setVisibility(View.GONE);
        binding.custom.setVisibility(View.GONE);
        binding.apply.setOnClickListener(v -> PermissionHelper.request(this, new EventDispatcher(1, this), Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every answer is forwarded as received, so PermissionHelper has to match requestCode to
        // its own request.
        PermissionHelper.onRequestResult(requestCode, permissions, grantResults);
    }
}
