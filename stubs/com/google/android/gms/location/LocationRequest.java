// Stands in for Google Play services' com.google.android.gms.location.LocationRequest (not had
// here): only the builder members the app calls; the values are kept and nothing reads them.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int mPriority;
    private int mNumUpdates;
    private long mInterval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        mNumUpdates = numUpdates;
        return this;
    }

    public LocationRequest setInterval(long interval) {
        mInterval = interval;
        return this;
    }
}
