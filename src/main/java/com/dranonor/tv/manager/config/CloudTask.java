/*
 * Names the one kind of work a CloudTaskConfig can carry.
 */
package com.dranonor.tv.manager.config;

public enum CloudTask {
    TAKE
}
