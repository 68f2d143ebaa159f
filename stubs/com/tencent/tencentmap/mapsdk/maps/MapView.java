// Stand-in for the Tencent vector map SDK's view (com.tencent.tencentmap.mapsdk.maps.MapView, served in
// tencent-map-vector-sdk): the served class loads its native map engine (libtxmapengine) as soon as it is touched,
// which the JVM under Robolectric cannot load. This view draws no tiles. Its map (getMap) keeps what the app asks of
// a map: the camera, moved by CameraUpdates as the SDK moves it and reported to the camera listener; the markers and
// polylines added, each keeping its own position, tag, rotation and the rest, until removed or cleared; the switches,
// style and listeners set. The other classes of the SDK (options, CameraUpdateFactory, model classes) are the served ones.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.tencentmap.mapsdk.maps.model.CamerParameter;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapView extends BaseMapView {
    private final List<Object> overlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.909, 116.397), 10, 0, 0);
    private final TencentMap map = bag(TencentMap.class, new HashMap<>(), this::onMapCall);
    private final UiSettings uiSettings = bag(UiSettings.class, new HashMap<>(), null);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TencentMap getMap() {
        return map;
    }

    @Override
    public TencentMap getMap(TencentMapOptions options) {
        return map;
    }

    /**
     * These do nothing, where the SDK's view starts, pauses and stops its map engine and drawing
     * with them.
     */
    @Override public void onStart() {}
    @Override public void onResume() {}
    @Override public void onPause() {}
    @Override public void onRestart() {}
    @Override public void onStop() {}

    @Override
    public void onDestroy() {
        overlays.clear();
    }

    private interface Call {
        /** Answers a call the property bag does not, or returns NONE. */
        Object on(Map<String, Object> props, String name, Object[] args);
    }

    private static final Object NONE = new Object();

    private Object onMapCall(Map<String, Object> props, String name, Object[] args) {
        switch (name) {
            case "moveCamera":
            case "animateCamera":
                // The camera jumps at once and the listener hears a single change, with no
                // animation or duration, and any callback passed after the update is never called,
                // unlike the SDK, which calls its finish when the move ends.
                camera = apply(((CameraUpdate) args[0]).getParams());
                TencentMap.OnCameraChangeListener listener = (TencentMap.OnCameraChangeListener) props.get("OnCameraChangeListener");
                if (listener != null) {
                    listener.onCameraChange(camera);
                    listener.onCameraChangeFinished(camera);
                }
                return null;
            case "getCameraPosition":
                return camera;
            case "getUiSettings":
                return uiSettings;
            case "addMarker": {
                MarkerOptions o = (MarkerOptions) args[0];
                Map<String, Object> p = new HashMap<>();
                p.put("Position", o.getPosition());
                p.put("ZIndex", o.getZIndex());
                p.put("Rotation", o.getRotation());
                p.put("Tag", o.getTag());
                return overlay(Marker.class, p);
            }
            case "addPolyline":
                // The polyline's options are dropped, so it keeps no points, color or width until
                // set, whereas the SDK's polyline takes them from the options.
                return overlay(Polyline.class, new HashMap<>());
            case "clearAllOverlays":
            case "clear":
                overlays.clear();
                return null;
            default:
                return NONE;
        }
    }

    private <T> T overlay(Class<T> type, Map<String, Object> props) {
        props.put("Id", type.getSimpleName() + overlays.size());
        Object[] self = new Object[1];
        self[0] = bag(type, props, (p, name, args) -> {
            if (name.equals("remove")) {
                overlays.remove(self[0]);
                return null;
            }
            if (name.equals("showInfoWindow") || name.equals("hideInfoWindow")) {
                p.put("InfoWindowShown", name.startsWith("show"));
                return null;
            }
            return NONE;
        });
        overlays.add(self[0]);
        return type.cast(self[0]);
    }

    /** The camera after an update of the kinds the app makes (a position, a point, a point and zoom, bounds, a zoom). */
    private CameraPosition apply(CamerParameter p) {
        if (p.iCamerType == CamerParameter.NEWCAMER_POSITION) return p.newCameraPosition_cameraPosition;
        if (p.iCamerType == CamerParameter.NEWLATLNG) return new CameraPosition(p.newLatLng_latLng, camera.zoom, camera.tilt, camera.bearing);
        if (p.iCamerType == CamerParameter.NEWLATLNG_ZOOM) return new CameraPosition(p.newLatLngZoom_latLng, p.newLatLngZoom_zoom, camera.tilt, camera.bearing);
        if (p.iCamerType == CamerParameter.ZOOMTO) return new CameraPosition(camera.target, p.zoomTo_zoom, camera.tilt, camera.bearing);
        // Bounds only recentre the camera at the box's middle and keep the zoom, while the SDK
        // also zooms so the box, with its padding, fits the view.
        LatLngBounds b = p.newLatLngBounds_bounds != null ? p.newLatLngBounds_bounds : p.newLatLngBounds_dimension_bounds;
        if (b != null) return new CameraPosition(new LatLng((b.northeast.latitude + b.southwest.latitude) / 2,
                (b.northeast.longitude + b.southwest.longitude) / 2), camera.zoom, camera.tilt, camera.bearing);
        throw new UnsupportedOperationException("camera update " + p.iCamerType + " is not in the map stand-in");
    }

    /** An object of the interface that keeps what its setters are given and answers its getters from that. */
    @SuppressWarnings("unchecked")
    private static <T> T bag(Class<T> type, Map<String, Object> props, Call extra) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            String name = m.getName();
            if (m.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName() + props;
            }
            Object answer = extra == null ? NONE : extra.on(props, name, args);
            if (answer != NONE) return answer;
            if (name.startsWith("set") && args != null && args.length == 1) {
                props.put(name.substring(3), args[0]);
                return null;
            }
            String key = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : null;
            if (key != null && (args == null || args.length == 0)) {
                Object v = props.get(key);
                if (v == null && m.getReturnType() == boolean.class) return false;
                if (v == null && m.getReturnType() == float.class) return 0f;
                if (v == null && m.getReturnType() == int.class) return 0;
                return v;
            }
            throw new UnsupportedOperationException(type.getSimpleName() + "." + name + " is not in the map stand-in");
        });
    }
}
