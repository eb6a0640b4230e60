package com.galrotro.yikao;

import com.galrotro.template.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the presenters: the request maps. Each call returns a fresh map that the caller may change.
 */
public class BaseImlPresenter {

    /**
     * The logged-in user's id and access token.
     */
    public Map<String, Object> getBaseMap() {
        Map<String, Object> map = getTokenMap();
        map.put("userId", SPUtils.getUserId(App.getInstance()));
        return map;
    }

    public Map<String, Object> getTokenMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", SPUtils.getAccessToken(App.getInstance()));
        return map;
    }

    public Map<String, Object> getPageSizeMap(int pageSize, int currentPage) {
        Map<String, Object> map = getBaseMap();
        map.putAll(getOnlyPageSizeMap(pageSize, currentPage));
        return map;
    }

    /**
     * Paging alone, for lists that need no user.
     */
    public Map<String, Object> getOnlyPageSizeMap(int pageSize, int currentPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("currentPage", currentPage);
        return map;
    }
}
