package com.permission.core;

/**
 * Stand-in for the runtime-permission helper library (not served on Maven Central): the pending
 * request handed to a {@link RationaleListener}. resume() asks the system for the permissions,
 * cancel() ends the request as denied.
 */
public interface Rationale {

    void resume();

    void cancel();
}
