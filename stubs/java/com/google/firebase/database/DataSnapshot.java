// Stand-in for a Firebase Realtime Database snapshot over a JSON value: getChildrenCount,
// getChildren, and getValue, the value mapped with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private static final Gson gson = new Gson();

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public long getChildrenCount() {
        return value.isJsonObject() ? value.getAsJsonObject().size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(child.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        return gson.fromJson(value, type);
    }
}
