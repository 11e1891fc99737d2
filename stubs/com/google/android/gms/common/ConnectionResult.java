package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult (Play services are not served on Maven
 * Central): the answers of GoogleApiAvailability.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
