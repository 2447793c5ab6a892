// Stand-in for the Firebase Realtime Database error.
package com.google.firebase.database;

public class b {

    private final String message;

    b(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
