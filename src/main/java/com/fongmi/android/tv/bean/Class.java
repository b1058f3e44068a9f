/*
 * Category bean filled by Gson from type_id and type_name, plus a filter list set afterwards.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Class {

    @SerializedName("type_id")
    public String typeId;
    @SerializedName("type_name")
    public String typeName;
    public List<Filter> filters;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    @Override
    public String toString() {
        // A null name gives an empty string, never null.
        return typeName == null ? "" : typeName;
    }
}
