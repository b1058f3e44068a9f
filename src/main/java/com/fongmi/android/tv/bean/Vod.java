package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Vod {

    @SerializedName("vod_id")
    public String vodId;
    @SerializedName("vod_name")
    public String vodName;
    @SerializedName("vod_play_url")
    public String vodPlayUrl;
    @SerializedName("type_id")
    public String typeId;
    @SerializedName("type_name")
    public String typeName;
    // The site a collect result came from; home rows and type pages are the home site's.
    public transient String key;

    // vod_play_url holds the episodes as name$url, separated by #.
    public List<Episode> getEpisodes() {
        List<Episode> episodes = new ArrayList<>();
        if (vodPlayUrl == null || vodPlayUrl.isEmpty()) return episodes;
        for (String item : vodPlayUrl.split("#")) {
            Episode episode = new Episode();
            episode.name = item.split("\\$")[0];
            episode.url = item.substring(item.indexOf('$') + 1);
            episodes.add(episode);
        }
        return episodes;
    }

    @Override
    public String toString() {
        return vodName == null ? "" : vodName;
    }
}
