// Stand-in for the Play services round interface that ik, in and io_2 implement.
package com.google.android.gms.c;

interface ih {

    void a(byte[] input, byte[] output);
}
