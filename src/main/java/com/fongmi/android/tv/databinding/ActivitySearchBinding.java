/*
 * Inflates the search screen layout and keeps the four views the search screen drives: the keyword
 * box, its clear icon, the mic button and the word list, each found by id once.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomSearchView;

public final class ActivitySearchBinding {

    public final View root;
    public final CustomSearchView keyword;
    public final ImageView clear;
    public final CustomMic mic;
    public final CustomRecyclerView word;

    private ActivitySearchBinding(View root) {
        this.root = root;
        this.keyword = root.findViewById(R.id.keyword);
        this.clear = root.findViewById(R.id.clear);
        this.mic = root.findViewById(R.id.mic);
        this.word = root.findViewById(R.id.word);
    }

    /**
     * Inflated without a parent, so the root's layout parameters are not applied; a view id absent
     * from the layout leaves that field null, since findViewById returns null.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return new ActivitySearchBinding(inflater.inflate(R.layout.activity_search, null));
    }
}
