// Stand-in for a Firebase Realtime Database snapshot over a JSON value: a() child count, d() the
// children, a(Class) the value mapped with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a_2 {

    private static final Gson gson = new Gson();

    private final JsonElement value;

    a_2(JsonElement value) {
        this.value = value;
    }

    public long a() {
        return value.isJsonObject() ? value.getAsJsonObject().size() : 0;
    }

    public Iterable<a_2> d() {
        List<a_2> children = new ArrayList<>();
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                children.add(new a_2(child.getValue()));
            }
        }
        return children;
    }

    public <T> T a(Class<T> type) {
        return gson.fromJson(value, type);
    }
}
