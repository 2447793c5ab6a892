// Stand-in for a Firebase Realtime Database reference.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path);
    }
}
