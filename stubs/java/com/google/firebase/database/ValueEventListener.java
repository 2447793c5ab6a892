// Stand-in for the Firebase Realtime Database value listener: onDataChange gets the data,
// onCancelled the failure.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
