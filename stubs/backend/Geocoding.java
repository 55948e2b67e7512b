// Stand-in for Google's geocoding service (maps.googleapis.com/maps/api/geocode/json), which the app asks
// for the address at a latitude and longitude: answered on this machine from the server's city data, as a
// "route" result in the nearest city, whose address components are the server's areas that hold the point.
package backend;

import com.google.gson.reflect.TypeToken;

import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Geocoding {
    private Geocoding() {
    }

    static Map<String, Object> reverse(String latlng) {
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Object> results = new ArrayList<>();
        answer.put("results", results);
        String[] parts = latlng == null ? new String[0] : latlng.split(",");
        if (parts.length != 2) {
            answer.put("status", "INVALID_REQUEST");
            return answer;
        }
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        Map<String, Object> nearest = null;
        double best = Double.MAX_VALUE;
        for (Map<String, Object> c : BackendServer.store().cities) {
            double d = Math.hypot(lat - Double.parseDouble(String.valueOf(c.get("latitude"))),
                    lng - Double.parseDouble(String.valueOf(c.get("longitude"))));
            if (d < best) {
                best = d;
                nearest = c;
            }
        }
        String place = nearest == null ? "" : String.valueOf(nearest.get("stateName"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("types", Arrays.asList("route"));
        result.put("formatted_address", place);
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", lat);
        location.put("lng", lng);
        result.put("geometry", java.util.Collections.singletonMap("location", location));
        // The areas that hold the point, smallest first (the server's areas whose outline holds it, and
        // those above them), then the country: named as the app's areas are (the app asks in zh-CN).
        List<Object> components = new ArrayList<>();
        for (Map<String, Object> c = smallestAreaAt(lat, lng); c != null; c = BackendServer.store().city(String.valueOf(c.get("pid")))) {
            components.add(component(String.valueOf(c.get("areasName"))));
        }
        components.add(component("美国"));
        result.put("address_components", components);
        results.add(result);
        answer.put("status", "OK");
        return answer;
    }

    private static Map<String, Object> component(String name) {
        Map<String, Object> component = new LinkedHashMap<>();
        component.put("long_name", name);
        component.put("short_name", name);
        component.put("types", Arrays.asList("political"));
        return component;
    }

    /** The area of the deepest level whose outline (maptudes) holds the point, or null. */
    private static Map<String, Object> smallestAreaAt(double lat, double lng) {
        Map<String, Object> found = null;
        for (Map<String, Object> c : BackendServer.store().cities) {
            if (c.get("maptudes") == null) {
                continue;
            }
            List<Map<String, Double>> points = BackendServer.GSON.fromJson(String.valueOf(c.get("maptudes")),
                    new TypeToken<List<Map<String, Double>>>() {
                    }.getType());
            Path2D.Double outline = new Path2D.Double();
            outline.moveTo(points.get(0).get("lng"), points.get(0).get("lat"));
            for (Map<String, Double> p : points) {
                outline.lineTo(p.get("lng"), p.get("lat"));
            }
            if (outline.contains(lng, lat) && (found == null || String.valueOf(c.get("levels")).compareTo(String.valueOf(found.get("levels"))) > 0)) {
                found = c;
            }
        }
        return found;
    }
}
