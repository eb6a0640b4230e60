// Replacement for the maker's template library (com.galrotro.template): the register of open activities by tag.
// Nothing in the app adds to it, so removing a tag has nothing to remove.
package com.galrotro.template.utils;

public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void removeActivity(String tag) {
    }
}
