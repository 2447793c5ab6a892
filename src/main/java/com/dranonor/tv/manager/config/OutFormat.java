package com.dranonor.tv.manager.config;

/**
 * SINGLE reports each item as it is done, MULTIPLE the whole list once.
 */
public enum OutFormat {
    SINGLE, MULTIPLE
}
