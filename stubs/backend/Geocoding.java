// Stand-in for Google's geocoding service (maps.googleapis.com/maps/api/geocode/json), which the app asks
// for the address at a latitude and longitude: answered on this machine from the server's city data, as a
// "route" result in the nearest city.
package backend;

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
        results.add(result);
        answer.put("status", "OK");
        return answer;
    }
}
