// Stand-in for the App Indexing action: nothing is recorded.
package com.google.android.gms.a;

public class a_2 {
}
