package config;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded configuration: the current site, with the categories it shows and their order.
 */
public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();

    private final Site site = new Site();

    public Site current() {
        return site;
    }

    public static final class Site {
        private final List<String> categories = new ArrayList<>();

        public List<String> getCategories() {
            return categories;
        }
    }
}
