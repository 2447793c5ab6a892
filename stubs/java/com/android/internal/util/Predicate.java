// Stand-in for the hidden platform interface Fresco uses, absent from the SDK 35 host.
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
