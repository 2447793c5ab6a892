// Stand-in for the Firebase Realtime Database value listener: a(snapshot) data, a(error) failure.
package com.google.firebase.database;

public interface p {

    void a(a_2 snapshot);

    void a(b error);
}
