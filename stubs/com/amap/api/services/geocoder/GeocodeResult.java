// Stand-in for the AMap search SDK's GeocodeResult (see core/Places); the app asks for no geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
