package com.dalsalix.dengdeng_server.host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.List;

/**
 * The host's Geocoder (registered in robolectric.properties): the device has no geocoding
 * service, as one without Google services, so a lookup by name fails at once with the
 * IOException Android gives then. Robolectric's own shadow leaves that lookup waiting a minute.
 */
@Implements(Geocoder.class)
public class NoGeocoderService {

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        throw new IOException("Service not Available");
    }
}
