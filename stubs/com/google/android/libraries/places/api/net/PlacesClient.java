// Stand-in for the Google Places SDK (com.google.android.libraries.places): the app only keeps a
// client; no query is made through it.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
