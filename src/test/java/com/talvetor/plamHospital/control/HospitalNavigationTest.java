/*
 * Tests HospitalNavigationActivity and the screens it opens: hospital info, the map with nearby
 * places, and the floor gallery with its per-floor screens. setUp fetches the hospital detail
 * through the injected ServerApi and stores it on the application before building the activity,
 * which reads it at creation. NATIVE graphics mode makes bitmaps hold real pixels, so centreColour
 * can tell the loaded images apart by colour. open clicks a view and start builds whatever
 * activity was started next, without checking its class.
 */
package com.talvetor.plamHospital.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.HospitalDetailEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;
import com.talvetor.plamHospital.fragment.FloorsFragment;
import com.talvetor.plamHospital.fragment.PlaneGraphFragment;
import com.talvetor.plamHospital.module.NearbyPoiOverlay;
import com.talvetor.plamHospital.view.MyGallery;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HospitalNavigationTest {

    private HospitalDetailEntity hospital;
    private HospitalNavigationActivity navigation;

    @Before
    public void setUp() throws Exception {
        HospitalServer.ensureStarted();
        PalmHospitalApplication app = (PalmHospitalApplication) RuntimeEnvironment.getApplication();
        hospital = RoboGuice.getInjector(app).getInstance(ServerApi.class).getHospitalDetail();
        // This has to come before buildActivity, or the activity is created without a hospital.
        app.setHospital(hospital);
        navigation = Robolectric.buildActivity(HospitalNavigationActivity.class).setup().get();
    }

    private <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        return start(from, expected);
    }

    private <T extends Activity> T start(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int centreColour(View imageView) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
        // Reads the centre pixel, e.g. (50, 30) for a 100×60 bitmap. An image whose drawable is
        // not a BitmapDrawable makes the cast throw.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void summaryMapAndNearbyPlaces() throws Exception {
        assertEquals("上海市示范医院", text(navigation, R.id.hospital_name));
        assertEquals(hospital.getType(), text(navigation, R.id.hospital_type));
        assertEquals(hospital.getAddress(), text(navigation, R.id.hospital_address));
        assertEquals(hospital.getPhone(), text(navigation, R.id.hospital_phone));
        ImageView icon = (ImageView) navigation.findViewById(R.id.hospital_icon);
        // The icon is loaded in the background and set later.
        Background.waitUntil(() -> icon.getDrawable() != null);

        HospitalInfoActivity info = open(navigation, R.id.hospital_info_layout, HospitalInfoActivity.class);
        assertEquals(hospital.getName(), text(info, R.id.hospital_name));
        assertTrue(text(info, R.id.hospitalInfoTxt).startsWith("上海市示范医院是一所"));

        HospitalMapNavigationActivity map = open(navigation, R.id.mapNavigationBtn, HospitalMapNavigationActivity.class);
        List<Overlay> overlays = ((MapView) map.findViewById(R.id.bmapView)).getOverlays();
        // The plain map shows a single overlay, whose first item is the hospital's marker.
        assertEquals(1, overlays.size());
        assertEquals(hospital.getName(), ((ItemizedOverlay) overlays.get(0)).getItem(0).getTitle());
        // The same activity class, opened from nearbyNavigationBtn, shows the search bar instead
        // (checked below).
        assertEquals(View.GONE, map.findViewById(R.id.nearbySearchBar).getVisibility());

        HospitalMapNavigationActivity nearby = open(navigation, R.id.nearbyNavigationBtn, HospitalMapNavigationActivity.class);
        assertEquals(View.VISIBLE, nearby.findViewById(R.id.nearbySearchBar).getVisibility());
        List<Overlay> nearbyOverlays = ((MapView) nearby.findViewById(R.id.bmapView)).getOverlays();
        // Three drugstores are listed; the third is 1.8 km away.
        nearby.findViewById(R.id.durgStoreBtn).performClick();
        // The search adds a second overlay.
        Background.waitUntil(() -> nearbyOverlays.size() == 2);
        NearbyPoiOverlay pois = (NearbyPoiOverlay) nearbyOverlays.get(1);
        // Only two of the three drugstores are shown, so the cut-off distance lies below 1.8 km.
        assertEquals(2, pois.size());
        assertEquals("示范路大药房", pois.getItem(0).getTitle());
        assertEquals("康宁药店", pois.getItem(1).getTitle());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The only gas station is 1.6 km away.
        nearby.findViewById(R.id.gasStationSearchBtn).performClick();
        Background.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The gas station at 1.6 km gives the failure toast, so the cut-off is also below 1.6 km.
        assertEquals(nearby.getString(R.string.Map_Search_Pois_Failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floorGalleryTabsAndAFloorsOwnScreen() throws Exception {
        HospitalPicsActivity pics = open(navigation, R.id.floorNavigationBtn, HospitalPicsActivity.class);
        MyGallery gallery = (MyGallery) pics.findViewById(R.id.hospitalGallery);
        assertEquals(7, gallery.getAdapter().getCount());
        // Seven gallery entries, with the selected one's image expected to be this colour at its
        // centre.
        assertEquals(Color.rgb(230, 120, 110), centreColour(gallery.getSelectedView()));

        gallery.performItemClick(gallery.getSelectedView(), 0, 0);
        HospitalInnerNavigationActivity inner = start(pics, HospitalInnerNavigationActivity.class);
        TabHost tabHost = (TabHost) inner.findViewById(R.id.weiyi_tabhost);
        // The plane-graph tab is the current one before any call.
        assertEquals("plane_grap", tabHost.getCurrentTabTag());
        // Android makes the first tab added current; Robolectric's TabHost shadow leaves that to a call.
        tabHost.setCurrentTab(0);
        PlaneGraphFragment plane = (PlaneGraphFragment) inner.getSupportFragmentManager().findFragmentByTag("plane_grap");
        // The plane fragment's first child is the image view showing the floor plan.
        assertEquals(Color.rgb(200, 200, 200), centreColour(((ViewGroup) plane.getView()).getChildAt(0)));

        // Switching tabs by tag is what makes the floors fragment's list available.
        tabHost.setCurrentTabByTag("floors");
        FloorsFragment floors = (FloorsFragment) inner.getSupportFragmentManager().findFragmentByTag("floors");
        ListView list = floors.getListView();
        assertEquals(6, list.getAdapter().getCount());
        // Position 2 is the third of six floors, opening that floor's own screen with its plan as
        // the fragment in floors_navigation_layout.
        list.performItemClick(null, 2, 2);
        HospitalFloorsNavigationActivity floor3 = start(inner, HospitalFloorsNavigationActivity.class);
        PlaneGraphFragment shown = (PlaneGraphFragment) floor3.getSupportFragmentManager()
                .findFragmentById(R.id.floors_navigation_layout);
        assertEquals(Color.rgb(220, 220, 100), centreColour(((ViewGroup) shown.getView()).getChildAt(0)));
    }
}
