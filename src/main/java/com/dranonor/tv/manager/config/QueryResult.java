package com.dranonor.tv.manager.config;

import java.util.List;

/**
 * What a query hands back: the type its items are mapped to, the items, or the error. A is the
 * kind of account the query runs under.
 */
public class QueryResult<T, E, A> {

    public Class<T> type;
    public List<T> result;
    public E error;
}
