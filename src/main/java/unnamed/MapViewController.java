package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.google.android.apps.healthdata.data.ui.routes.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * The peer of a {@link MapView}: keeps the route and projects it into the view. Latitude and
 * longitude are mapped linearly (longitude scaled by the cosine of the route's mean latitude),
 * which is accurate enough for the extent of one session.
 */
public final class MapViewController {
    private static final float PADDING_DP = 12;
    private static final float LINE_WIDTH_DP = 4;

    private final MapView view;
    private final Paint background = new Paint();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final List<double[]> points = new ArrayList<>();

    public MapViewController(MapView view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        background.setColor(Color.rgb(0xE8, 0xEA, 0xED));
        line.setColor(Color.rgb(0x1A, 0x73, 0xE8));
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(LINE_WIDTH_DP * density);
        line.setStrokeJoin(Paint.Join.ROUND);
        line.setStrokeCap(Paint.Cap.ROUND);
        view.setWillNotDraw(false);
    }

    /** Shows the route through {@code locations} (route points, in time order). */
    public void showRoute(List<?> locations) {
        points.clear();
        for (Object location : locations) {
            RoutePoint point = (RoutePoint) location;
            points.add(new double[] {point.latitude, point.longitude});
        }
        layoutRoute(view.getWidth(), view.getHeight());
        view.invalidate();
    }

    /** Fits the route into a view of the given size. */
    public void layoutRoute(int width, int height) {
        path.reset();
        if (points.isEmpty() || width == 0 || height == 0) {
            return;
        }
        double minLat = Double.MAX_VALUE;
        double maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        double maxLng = -Double.MAX_VALUE;
        for (double[] point : points) {
            minLat = Math.min(minLat, point[0]);
            maxLat = Math.max(maxLat, point[0]);
            minLng = Math.min(minLng, point[1]);
            maxLng = Math.max(maxLng, point[1]);
        }
        double lngScale = Math.cos(Math.toRadians((minLat + maxLat) / 2));
        double spanX = Math.max((maxLng - minLng) * lngScale, 1e-9);
        double spanY = Math.max(maxLat - minLat, 1e-9);
        float padding = PADDING_DP * view.getResources().getDisplayMetrics().density;
        double scale = Math.min((width - 2 * padding) / spanX, (height - 2 * padding) / spanY);
        // Centre the route; north is up.
        double offsetX = (width - (maxLng - minLng) * lngScale * scale) / 2;
        double offsetY = (height - (maxLat - minLat) * scale) / 2;
        boolean first = true;
        for (double[] point : points) {
            float x = (float) (offsetX + (point[1] - minLng) * lngScale * scale);
            float y = (float) (offsetY + (maxLat - point[0]) * scale);
            if (first) {
                path.moveTo(x, y);
                // A line of no length: the round cap draws it as a dot, so a route of one location shows.
                path.lineTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), background);
        canvas.drawPath(path, line);
    }
}
