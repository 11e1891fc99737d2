package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap (Play services are not served on Maven Central): keeps the
 * markers and the camera the code sets and tells its view to show them. It draws no map tiles.
 */
public class GoogleMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition camera;
    private final Runnable onChange;

    GoogleMap(Runnable onChange) {
        this.onChange = onChange;
    }

    public void clear() {
        markers.clear();
        onChange.run();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        onChange.run();
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        onChange.run();
    }

    /**
     * One line for the camera, then one per marker.
     */
    String describe() {
        StringBuilder text = new StringBuilder();
        if (camera != null) {
            text.append(camera.target).append(" zoom ").append(camera.zoom);
        }
        for (MarkerOptions marker : markers) {
            text.append('\n').append(marker.getPosition()).append(' ').append(marker.getTitle());
        }
        return text.toString();
    }
}
