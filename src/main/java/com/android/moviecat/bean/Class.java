/*
 * Holds one category's id and name, the filters set for it later, and an activated flag that
 * TypeAdapter turns into the tab's highlight.
 */
package com.android.moviecat.bean;

import java.util.List;

/**
 * A category of a site (one tab of its home screen), with the filters offered for it.
 */
public class Class {
    private final String typeId;
    private final String typeName;
    /**
     * Null until setFilters is called.
     */
    private List<Object> filters;
    /**
     * False until TypeAdapter.select marks this the chosen tab.
     */
    private boolean activated;

    public Class(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<Object> getFilters() {
        return filters;
    }

    public void setFilters(List<Object> filters) {
        this.filters = filters;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
