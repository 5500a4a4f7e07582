package it.nornevel.move.core.parking.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.EldaZa.us.mobility.network.model.BluLinesParkingDetailFeatureResponse;
import com.EldaZa.us.mobility.network.model.BluLinesParkingDetailResponse;
import com.EldaZa.us.mobility.network.model.BluLinesParkingResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluLinesModelMappersTest {

    private static BluLinesParkingDetailResponse zone(String id, String geometry) {
        BluLinesParkingDetailResponse zone = new BluLinesParkingDetailResponse();
        zone.setParkingId(id);
        zone.setName("Zona " + id);
        if (geometry != null) {
            BluLinesParkingDetailFeatureResponse feature = new BluLinesParkingDetailFeatureResponse();
            feature.setGeometry(geometry);
            zone.setFeatures(Collections.singletonList(feature));
        }
        return zone;
    }

    @Test
    public void mapsZonesWithTheirPolygonsAndParcelsThem() throws Exception {
        BluLinesParkingResponse response = new BluLinesParkingResponse();
        response.setParkings(Arrays.asList(
                zone("A1", "POLYGON ((9.0 45.0, 9.2 45.0, 9.2 45.2, 9.0 45.0), (9.1 45.05, 9.15 45.05, 9.15 45.1, 9.1 45.05))"),
                zone("B2", null)));

        List<BluLinesItem> items = BluLinesModelMappersKt.mapBluLinesParkingList().apply(response);

        assertEquals(2, items.size());
        BluLinesItem first = items.get(0);
        List<PolygonModel> polygons = first.getPolygonGeometry(first.getFeatures().get(0));
        assertEquals(1, polygons.size());
        assertEquals(4, polygons.get(0).getMainPolygon().size());
        assertEquals(45.2, polygons.get(0).getMainPolygon().get(2).latitude, 0.0);
        assertEquals(1, polygons.get(0).getHoles().size());
        assertTrue(items.get(1).getFeatures().isEmpty());

        Parcel parcel = Parcel.obtain();
        first.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(first, BluLinesItem.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void aZoneWithoutIdFailsTheMapping() {
        BluLinesParkingResponse response = new BluLinesParkingResponse();
        response.setParkings(Collections.singletonList(zone(null, null)));
        assertThrows(NullPointerException.class, () -> BluLinesModelMappersKt.mapBluLinesParkingList().apply(response));
    }
}
