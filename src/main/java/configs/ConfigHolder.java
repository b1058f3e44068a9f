/*
 * Holds the one shared SiteConfig, which is created when this class first loads.
 */
package configs;

public class ConfigHolder {

    public static final SiteConfig INSTANCE = new SiteConfig();
}
