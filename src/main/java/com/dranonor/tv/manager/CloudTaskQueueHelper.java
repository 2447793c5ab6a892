package com.dranonor.tv.manager;

/**
 * Declares no fields or methods.
 */
class CloudTaskQueueHelper {

}
