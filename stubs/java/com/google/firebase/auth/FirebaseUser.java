// Stand-in for the Firebase signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {
}
