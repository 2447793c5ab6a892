// Stand-in for a Firebase Realtime Database reference.
package com.google.firebase.database;

public class d extends j {

    d(String path) {
        super(path);
    }
}
