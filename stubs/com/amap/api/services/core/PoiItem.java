// Stand-in for the AMap search SDK's PoiItem (see Places): one place.
package com.amap.api.services.core;

public class PoiItem {

    private final String poiId;
    private final String title;
    private final String cityName;
    private final LatLonPoint latLonPoint;

    /**
     * The fourth argument is taken as the city name here; in AMap it is the snippet.
     */
    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String cityName) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.cityName = cityName;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
