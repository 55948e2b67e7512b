// Stand-in for the Google Places SDK (com.google.android.libraries.places): the place search screen.
// A text field and a result list, built in code; typed text is looked up with the platform Geocoder
// (limited to the country of the intent), and the picked result goes back as RESULT_OK with the
// requested fields, read with Autocomplete.getPlaceFromIntent. Back gives RESULT_CANCELED; no
// geocoder on the device gives RESULT_ERROR. Needs a manifest entry.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The EXTRA_MODE value is never read, so the overlay and full-screen modes give the same screen.
 */
public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private static final int MAX_RESULTS = 10;
    private static final long TYPING_DELAY = 400;
    private static final int STATUS_API_NOT_CONNECTED = 17;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<Address> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView statusView;
    private EditText queryView;
    private Geocoder geocoder;
    private String country;
    private ArrayList<String> fields;
    private int searchSeq;

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            search(queryView.getText().toString().trim());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Geocoder.isPresent()) {
            setResult(RESULT_ERROR, new Intent()
                    .putExtra(Autocomplete.EXTRA_STATUS_CODE, STATUS_API_NOT_CONNECTED)
                    .putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "No geocoder on this device"));
            finish();
            return;
        }
        country = getIntent().getStringExtra(Autocomplete.EXTRA_COUNTRY);
        fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        geocoder = new Geocoder(this, Locale.getDefault());

        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        queryView = new EditText(this);
        queryView.setSingleLine(true);
        queryView.setHint("Search");
        root.addView(queryView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        statusView = new TextView(this);
        statusView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(statusView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        queryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, TYPING_DELAY);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(results.get(position));
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(searchRunnable);
        executor.shutdownNow();
        super.onDestroy();
    }

    private void search(final String query) {
        final int seq = ++searchSeq;
        if (query.isEmpty()) {
            show(new ArrayList<Address>(), "");
            return;
        }
        statusView.setText("Searching…");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<Address> found = new ArrayList<>();
                String status;
                try {
                    List<Address> addresses = geocoder.getFromLocationName(query, MAX_RESULTS);
                    if (addresses != null) {
                        for (Address address : addresses) {
                            if (!address.hasLatitude() || !address.hasLongitude()) continue;
                            // Results are filtered only after the geocoder answers, and an address
                            // with no country code passes; the SDK restricts the results to the
                            // country itself.
                            if (country != null && address.getCountryCode() != null
                                    && !country.equalsIgnoreCase(address.getCountryCode())) continue;
                            found.add(address);
                        }
                    }
                    status = found.isEmpty() ? "No results" : "";
                } catch (IOException | IllegalArgumentException e) {
                    status = "Search failed: " + e.getMessage();
                }
                final String finalStatus = status;
                final List<Address> finalFound = found;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (seq == searchSeq && !isFinishing()) show(finalFound, finalStatus);
                    }
                });
            }
        });
    }

    private void show(List<Address> found, String status) {
        results.clear();
        results.addAll(found);
        adapter.clear();
        for (Address address : found) {
            adapter.add(nameOf(address) + "\n" + addressOf(address));
        }
        adapter.notifyDataSetChanged();
        statusView.setText(status);
    }

    private void pick(Address address) {
        Intent data = new Intent();
        if (wants(Place.Field.NAME)) data.putExtra(Autocomplete.EXTRA_NAME, nameOf(address));
        if (wants(Place.Field.ADDRESS)) data.putExtra(Autocomplete.EXTRA_ADDRESS, addressOf(address));
        if (wants(Place.Field.LAT_LNG)) {
            data.putExtra(Autocomplete.EXTRA_LAT, address.getLatitude());
            data.putExtra(Autocomplete.EXTRA_LNG, address.getLongitude());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private boolean wants(Place.Field field) {
        return fields == null || fields.contains(field.name());
    }

    private static String nameOf(Address address) {
        if (address.getFeatureName() != null) return address.getFeatureName();
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
    }

    private static String addressOf(Address address) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) text.append(", ");
            text.append(address.getAddressLine(i));
        }
        if (text.length() == 0 && address.getLocality() != null) text.append(address.getLocality());
        return text.toString();
    }
}
