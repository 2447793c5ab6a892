// Stand-in for a Firebase Realtime Database query over the JSON file named by the system property
// firebase.database.file: orderByChild orders children by that child's value, limitToFirst(n) keeps
// the first n, startAt starts at that value; addListenerForSingleValueEvent answers once, on a new
// thread.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    private final String path;
    private String orderBy;
    private String start;
    private int limit = Integer.MAX_VALUE;

    Query(String path) {
        this.path = path;
    }

    /**
     * Changes this query and returns it, unlike Firebase, whose queries are immutable and return a
     * new one.
     */
    public Query orderByChild(String child) {
        orderBy = child;
        return this;
    }

    public Query limitToFirst(int limit) {
        this.limit = limit;
        return this;
    }

    public Query startAt(String value) {
        start = value;
        return this;
    }

    /**
     * Runs the listener on a new thread, unlike Firebase on Android, which calls it on the main
     * thread.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot = null;
                DatabaseError error = null;
                try {
                    snapshot = new DataSnapshot(query());
                } catch (Exception e) {
                    error = new DatabaseError(e.toString());
                }
                if (snapshot != null) listener.onDataChange(snapshot);
                else listener.onCancelled(error);
            }
        }).start();
    }

    private JsonObject query() throws Exception {
        String file = System.getProperty("firebase.database.file");
        JsonElement node = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        JsonObject result = new JsonObject();
        for (String key : path.split("/")) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) return result;
        }
        List<Map.Entry<String, JsonElement>> children = new ArrayList<>();
        if (node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                String value = valueOf(child.getValue());
                if (start == null || value != null && value.compareTo(start) >= 0) children.add(child);
            }
        }
        Collections.sort(children, new Comparator<Map.Entry<String, JsonElement>>() {
            @Override
            public int compare(Map.Entry<String, JsonElement> x, Map.Entry<String, JsonElement> y) {
                String vx = valueOf(x.getValue());
                String vy = valueOf(y.getValue());
                int order = vx == null ? (vy == null ? 0 : -1) : (vy == null ? 1 : vx.compareTo(vy));
                return order != 0 ? order : x.getKey().compareTo(y.getKey());
            }
        });
        for (int n = 0; n < children.size() && n < limit; n++) {
            result.add(children.get(n).getKey(), children.get(n).getValue());
        }
        return result;
    }

    /**
     * Values compare as strings, so numbers order as text, unlike Firebase, which orders numbers
     * numerically and before strings.
     */
    private String valueOf(JsonElement child) {
        JsonElement value = orderBy != null && child.isJsonObject()
                ? child.getAsJsonObject().get(orderBy) : null;
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
