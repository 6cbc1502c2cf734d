/*
 * Carries a home-screen answer: setTypes replaces the category list, while the filter map has no
 * setter and is filled through getFilters.
 */
package com.android.moviecat.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a site answers for its home screen: the categories, and the filters of each by type id.
 */
public class Result {
    private List<Class> types = new ArrayList<>();
    /**
     * The LinkedHashMap keeps type ids in the order they were put.
     */
    private final Map<String, List<Object>> filters = new LinkedHashMap<>();

    public List<Class> getTypes() {
        return types;
    }

    public void setTypes(List<Class> types) {
        this.types = types;
    }

    public Map<String, List<Object>> getFilters() {
        return filters;
    }
}
