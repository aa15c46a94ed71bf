// Stands in for Google Play services' com.google.android.gms.location.LocationServices (not had
// here): only getFusedLocationProviderClient, handing out the platform-backed client below.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
