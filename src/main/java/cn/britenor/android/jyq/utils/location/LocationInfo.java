/*
 * Location fixes reach saveLocation from two sources: the newest last-known fix found at start,
 * and the listener's later updates. saveLocation builds the app's Location and writes it to
 * AppCache. locationManager is set by startGetBaiduLocation and read by unRegLocationListener, so
 * unregistering before starting does nothing. Updates are delivered on the main looper, so the
 * geocoder lookup in saveLocation runs on the main thread.
 */
package cn.britenor.android.jyq.utils.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.utils.location.object.Location;

import com.apkfuns.logutils.LogUtils;

import java.util.List;
import java.util.Locale;

/**
 * Finds where the device is and keeps it in AppCache as both the current and the request location.
 * It uses the device's own location service: the last known fix first, then updates until
 * unRegLocationListener. The address and city come from the platform geocoder when it has one.
 * Without location permission nothing is found and nothing is stored.
 */
public class LocationInfo {

    /**
     * Passed to every provider as the minimum time and distance between updates.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 100;

    private LocationManager locationManager;

    /**
     * One listener is registered with all providers, so a single removeUpdates call stops every
     * one of them.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(android.location.Location location) {
            saveLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public void startGetBaiduLocation() {
        Context context = MyApplication.getContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            android.location.Location best = null;
            // Only enabled providers are checked, and the newest fix by timestamp wins regardless
            // of accuracy. E.g. a network fix from a minute ago beats a GPS fix from an hour ago.
            for (String provider : locationManager.getProviders(true)) {
                android.location.Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                saveLocation(best);
            }
            // Each provider enabled now is registered. A provider enabled later is not picked up
            // until this method runs again.
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, locationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            LogUtils.e("location permission missing: " + e.getMessage());
        }
    }

    public void unRegLocationListener() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private void saveLocation(android.location.Location fix) {
        Location location = new Location();
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        // Without a geocoder, or when the lookup fails or finds nothing, the stored Location has
        // only coordinates, with null name, address and city.
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(MyApplication.getContext(), Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.setCity(address.getLocality());
                    location.setName(address.getFeatureName());
                    // getMaxAddressLineIndex is -1 when the address has no lines, and the locality
                    // is used instead.
                    location.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getLocality());
                }
            } catch (Exception e) {
                LogUtils.e("geocoder failed: " + e.getMessage());
            }
        }
        // Both setters receive the same object on every fix.
        AppCache.getInstance().setCurrentLocation(location);
        AppCache.getInstance().setLocation(location);
    }
}
