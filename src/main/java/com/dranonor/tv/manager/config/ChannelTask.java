/*
 * Names the two kinds of work a ChannelTaskConfig can carry.
 */
package com.dranonor.tv.manager.config;

public enum ChannelTask {
    EXTRACT, CHECK
}
