// Replacement for the maker's template library (com.galrotro.template): a register of open activities by tag.
package com.galrotro.template.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Map<String, Activity> activities = new HashMap<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void removeActivity(String tag) {
        activities.remove(tag);
    }
}
