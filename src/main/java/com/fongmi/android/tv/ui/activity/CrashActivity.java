/*
 * Inflates the crash layout and wires both buttons to CrashClickListener, told apart only by the
 * index passed: 0 for details, 1 for restart.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fongmi.android.tv.databinding.ActivityCrashBinding;

import app.ui.callback.CrashClickListener;

// Crash screen: details of the error, or restart the app.
public class CrashActivity extends Activity {

    public ActivityCrashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCrashBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.details.setOnClickListener(new CrashClickListener(this, 0));
        binding.restart.setOnClickListener(new CrashClickListener(this, 1));
    }
}
