// Stand-in for the Firebase Realtime Database: its data is the JSON file named by the system
// property firebase.database.file.
package com.google.firebase.database;

public class g {

    private static final g instance = new g();

    public static g a() {
        return instance;
    }

    public d a(String path) {
        return new d(path);
    }
}
