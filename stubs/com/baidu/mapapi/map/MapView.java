package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Baidu map SDK's MapView (not served on Maven Central). It draws no map tiles:
 * its first child draws the markers around the centre at the zoom its BaiduMap keeps; then come
 * the logo, the zoom controls (+ and -) and the scale (the zoom level), in that order.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final View surface;
    private final LinearLayout zoomControls;
    private final TextView scale;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView logo = new TextView(context);
        logo.setText("map");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));

        zoomControls = new LinearLayout(context);
        zoomControls.addView(zoomButton(context, "+", 1));
        zoomControls.addView(zoomButton(context, "-", -1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));

        scale = new TextView(context);
        addView(scale, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        onMapChanged();
    }

    private TextView zoomButton(Context context, String label, final int step) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setPadding(24, 8, 24, 8);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setZoom(map.zoom + step);
            }
        });
        return button;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scale.setVisibility(show ? VISIBLE : GONE);
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The lifecycle calls have nothing to start or stop: no map engine runs behind this view.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void onMapChanged() {
        scale.setText("zoom " + map.zoom);
        surface.invalidate();
    }

    private class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Surface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Degrees to pixels as on a 256-pixel world map that doubles with each zoom level.
            double pixelsPerDegree = 256 * Math.pow(2, map.zoom) / 360;
            for (MarkerOptions marker : map.markers) {
                float x = (float) (getWidth() / 2.0 + (marker.position.longitude - map.center.longitude) * pixelsPerDegree);
                float y = (float) (getHeight() / 2.0 - (marker.position.latitude - map.center.latitude) * pixelsPerDegree);
                if (marker.icon != null) {
                    canvas.drawBitmap(marker.icon.bitmap, x - marker.anchorX * marker.icon.bitmap.getWidth(),
                            y - marker.anchorY * marker.icon.bitmap.getHeight(), paint);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(x, y, 12, paint);
                }
            }
        }
    }
}
