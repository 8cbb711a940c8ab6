// Stand-in for the AMap search SDK (com.amap.api.services), whose search calls its web servers,
// which can't be had here. These are the places the stand-in holds; GeocodeSearch answers those
// near a point, PoiSearch those whose name holds a keyword.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    private static final String[][] PLACES = {
            {"\u4eba\u6c11\u5e7f\u573a", "\u4e0a\u6d77\u5e02", "31.2317", "121.4726"},
            {"\u4e0a\u6d77\u535a\u7269\u9986", "\u4e0a\u6d77\u5e02", "31.2286", "121.4755"},
            {"\u4e0a\u6d77\u5927\u5267\u9662", "\u4e0a\u6d77\u5e02", "31.2303", "121.4700"},
            {"\u5357\u4eac\u8def\u6b65\u884c\u8857", "\u4e0a\u6d77\u5e02", "31.2353", "121.4800"},
            {"\u5916\u6ee9", "\u4e0a\u6d77\u5e02", "31.2400", "121.4900"},
            {"\u8c6b\u56ed", "\u4e0a\u6d77\u5e02", "31.2272", "121.4921"},
            {"\u4e1c\u65b9\u660e\u73e0", "\u4e0a\u6d77\u5e02", "31.2397", "121.4998"},
            {"\u5929\u5b89\u95e8\u5e7f\u573a", "\u5317\u4eac\u5e02", "39.9055", "116.3976"},
            {"\u6545\u5bab\u535a\u7269\u9662", "\u5317\u4eac\u5e02", "39.9163", "116.3972"},
            {"\u897f\u6e56", "\u676d\u5dde\u5e02", "30.2431", "120.1500"},
    };

    private Places() {
    }

    private static PoiItem item(int i) {
        return new PoiItem("standin-" + i, new LatLonPoint(Double.parseDouble(PLACES[i][2]), Double.parseDouble(PLACES[i][3])),
                PLACES[i][0], PLACES[i][1]);
    }

    /** The places within radius metres of the point, nearest first. */
    public static List<PoiItem> near(LatLonPoint point, float radius) {
        List<PoiItem> out = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            if (metres(point, item(i).getLatLonPoint()) <= radius) {
                out.add(item(i));
            }
        }
        out.sort((a, b) -> Double.compare(metres(point, a.getLatLonPoint()), metres(point, b.getLatLonPoint())));
        return out;
    }

    /** The places whose name holds the keyword, in the city when one is given. */
    public static List<PoiItem> matching(String keyword, String city) {
        List<PoiItem> out = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            if (PLACES[i][0].toLowerCase().contains(keyword.toLowerCase())
                    && (city == null || city.isEmpty() || PLACES[i][1].equals(city))) {
                out.add(item(i));
            }
        }
        return out;
    }

    /** Great-circle distance in metres. */
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
