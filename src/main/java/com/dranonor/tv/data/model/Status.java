package com.dranonor.tv.data.model;

/**
 * Review state of a channel, stored by its name.
 */
public enum Status {
    NEW
}
