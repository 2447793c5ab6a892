// Stand-in for the Play services task completion listener.
package com.google.android.gms.d;

public interface a_2<T> {

    void a(e<T> task);
}
