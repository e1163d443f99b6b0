package com.permission.core;

/**
 * Stand-in for the runtime-permission helper library (not served on Maven Central): told when the
 * user has refused a permission before, so the app can explain why it needs it before asking again.
 */
public interface RationaleListener {

    void onShowRationale(int requestCode, Rationale rationale);
}
