package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (not served on Maven Central): keeps the centre, zoom
 * and markers the code sets, and has its MapView draw them.
 */
public class BaiduMap {
    static final float DEFAULT_ZOOM = 12;

    LatLng center = new LatLng(0, 0);
    float zoom = DEFAULT_ZOOM;
    final List<MarkerOptions> markers = new ArrayList<>();
    boolean myLocationEnabled;
    private final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) center = update.status.target;
        setZoom(update.status.zoom);
    }

    void setZoom(float zoom) {
        this.zoom = zoom;
        view.onMapChanged();
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
        view.onMapChanged();
    }

    public void clear() {
        markers.clear();
        view.onMapChanged();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }
}
