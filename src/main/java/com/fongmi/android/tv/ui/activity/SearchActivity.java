/*
 * Fills one word list from three HTTP sources. On open, and whenever the box becomes empty, it
 * fetches hot words; each non-empty edit sends two suggestion requests with the text URL-encoded,
 * and each reply goes to a SearchResultCallback tagged 0, 1 or 2. showHot and showSuggest each
 * replace the whole list rather than merging. Tapping a word or pressing the search key opens
 * CollectActivity, and a voice result fills the box after the record permission is granted.
 */
package com.fongmi.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import com.fongmi.android.tv.databinding.ActivitySearchBinding;
import com.fongmi.android.tv.ui.adapter.ListItemAdapter;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.github.catvod.utils.Prefs;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ui.callback.SearchResultCallback;
import callbacks.PermissionHelper;
import dispatch.EventDispatcher;
import endicon.ParamNames;
import okhttp3.OkHttpClient;
import okhttp3.Request;

// Search screen: hot words while the box is empty, suggestions (two formats) while typing.
public class SearchActivity extends Activity implements TextWatcher {

    // Addresses come from settings; the defaults point at a server on this device.
    private static final String LOCAL = "http://localhost:8080/";
    /**
     * Static, so one client is shared by every request and every instance of this activity.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public ActivitySearchBinding binding;
    public ListItemAdapter wordAdapter;
    private ParamNames clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.word.setAdapter(wordAdapter = new ListItemAdapter(new ArrayList<>(), i -> {
            // setText fires afterTextChanged, which sends new suggestion requests before search
            // runs.
            binding.keyword.setText(wordAdapter.items.get(i));
            search();
        }));
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search();
            // Returns true only for the search action, so other editor actions keep their default
            // handling.
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        clear = new ParamNames(binding.keyword, binding.clear);
        // The permission result comes back through onRequestPermissionsResult, which hands it to
        // PermissionHelper.
        binding.mic.setOnClickListener(v -> PermissionHelper.request(this, new EventDispatcher(5, binding.mic), Manifest.permission.RECORD_AUDIO));
        binding.keyword.addTextChangedListener(this);
        getHot();
    }

    // Opens the collect screen for the keyword; an empty one opens nothing.
    private void search() {
        String keyword = binding.keyword.getText().toString().trim();
        // The extra name matches the "keyword" extra that CollectActivity reads.
        if (!keyword.isEmpty()) startActivity(new Intent(this, CollectActivity.class).putExtra("keyword", keyword));
    }

    private void getHot() {
        fetch(Prefs.getString("hot_url", LOCAL + "hot"), 0);
    }

    private void fetch(String url, int kind) {
        // enqueue runs the call on OkHttp's own threads; kind tells the callback which source the
        // reply is from.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new SearchResultCallback(this, kind));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Refreshes the clear icon on every change, empty or not.
        clear.refreshIconState();
        String text = s.toString().trim();
        if (text.isEmpty()) {
            wordAdapter.setItems(new ArrayList<>());
            getHot();
            return;
        }
        // Encoded as UTF-8 form text, so "a b&c" becomes "a+b%26c" and cannot break the query
        // string.
        String query = URLEncoder.encode(text, StandardCharsets.UTF_8);
        // Each change sends both requests; their replies may arrive in either order.
        fetch(Prefs.getString("suggest_two_url", LOCAL + "suggest2?wd=") + query, 1);
        fetch(Prefs.getString("suggest_url", LOCAL + "suggest?wd=") + query, 2);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public void showHot(List<String> words) {
        wordAdapter.setItems(words);
    }

    public void showSuggest(List<String> words) {
        wordAdapter.setItems(words);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when no result intent comes back, for example when recognition is
        // cancelled.
        List<String> words = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (requestCode == CustomMic.REQUEST && resultCode == RESULT_OK && words != null && !words.isEmpty()) {
            // Only the first, highest-ranked result is used; setting it fires suggestion requests
            // but does not search.
            binding.keyword.setText(words.get(0));
        }
    }
}
