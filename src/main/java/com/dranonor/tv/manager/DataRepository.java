/*
 * Lazy singleton over Firebase. It fetches pages of a collection whose path is built from a class
 * name, and it reports the current Firebase Auth user, whose presence decides whether the app
 * counts as signed in.
 */
package com.dranonor.tv.manager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.dranonor.tv.firebase.FirebaseQuery;

import java.util.List;
import java.util.Locale;

public class DataRepository {

    private static DataRepository instance;

    private FirebaseQuery firebaseQuery;

    private DataRepository() {
        firebaseQuery = new FirebaseQuery();
    }

    public static synchronized DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    private <T> String collectionName(Class<T> type) {
        // Lowercased with the default locale, so a class named Channel maps to channel.
        return type.getSimpleName().toLowerCase(Locale.getDefault());
    }

    public <T> List<T> fetchPage(Class<T> type, String lastHash, int limit) {
        // For Channel the reference is data/channel/all; lastHash and limit are passed on to the
        // query unchanged.
        String ref = "data/" + collectionName(type) + "/all";
        return (List<T>) firebaseQuery.queryByHash(type, ref, lastHash, limit);
    }

    public FirebaseUser getCurrentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    public boolean isSignedIn() {
        return getCurrentUser() != null;
    }

}
