// Stand-in for the App Indexing thing: nothing is recorded.
package com.google.android.gms.a;

public class f {
}
