/*
 * Holds the site list, the home site and the live groups. load takes the config's stored JSON, or
 * decryptSource of its url when that is empty, and parses it with Gson. It then picks the home,
 * saves the text back into the config and registers the config with AppConfigState. getSite,
 * getHome and setHome lock the same instance, so they wait while a load is running.
 */
package configs;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Site;
import java.util.ArrayList;
import java.util.List;
import app.util.BaseTask;
import settings.AppConfigState;

public class SiteConfig {

    public List<Site> sites = new ArrayList<>();
    public Site home = new Site();
    public List<Group> lives = new ArrayList<>();

    private static class Json {
        List<Site> sites;
        List<Group> lives;
    }

    public synchronized SiteConfig load(Config config) throws Exception {
        String text = config.getJson().isEmpty() ? BaseTask.decryptSource(config.url) : config.getJson();
        Json json = App.instance.gson.fromJson(text, Json.class);
        // Absent or null lists become empty lists, so later loops never meet null.
        sites = json == null || json.sites == null ? new ArrayList<>() : json.sites;
        home = sites.isEmpty() ? new Site() : sites.get(0);
        lives = json == null || json.lives == null ? new ArrayList<>() : json.lives;
        // A site whose key equals config.home replaces the first-site default. If several match,
        // the last one wins.
        for (Site site : sites) if (site.getKey().equals(config.home)) home = site;
        // Saving comes after parsing, so malformed JSON throws before anything is stored and
        // before the fields change.
        config.json(text).save();
        AppConfigState.INSTANCE.setConfig(config);
        return this;
    }

    public synchronized Site getSite(String key) {
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        // An unknown key gives a fresh empty Site, never null.
        return new Site();
    }

    public synchronized Site getHome() {
        return home;
    }

    public synchronized void setHome(Site site) {
        home = site;
        // The home's key is saved in the config, so the next load picks the same site.
        AppConfigState.INSTANCE.getConfig().home(site.getKey()).save();
    }
}
