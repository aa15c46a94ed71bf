/*
 * Checks whether the GPS provider is switched on, and holds a static last location plus a callback
 * interface for reporting a location or a failure message.
 */
package com.rentera.seed.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {

    public static Location location = null;

    public static boolean getGPSState(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    public interface DelegateLocation {
        void getLocation(Location location);
        void failGetLocation(String message);
    }
}
