/*
 * Stand-in for the ad SDK's location tracker. No location updates are asked for here; it only
 * keeps the last location it is told of.
 */
package melbevo.pusaghblic.melbevo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import adsdk.external.location.provider.api.client.LocationClient;

public class LocationTracker implements LocationListener {
    private static final LocationTracker INSTANCE = new LocationTracker();

    public LocationManager locationManager;
    public LocationClient locationClient;
    public Location lastLocation;

    public static LocationTracker getInstance() {
        return INSTANCE;
    }

    public void start() {
    }

    public static boolean hasLocationPermission() {
        Context context = AppContextHolder.context;
        return context != null
                && (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }
}
