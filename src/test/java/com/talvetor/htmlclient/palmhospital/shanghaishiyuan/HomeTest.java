/*
 * Checks the home screen against the stub server: the action bar title, the button grid and its
 * icons, the login footbar, the hospital config the application loads, the first-run guide and
 * exiting on a double back press. startHome builds a HomeActivity and waits until the application
 * holds the hospital, which marks the end of the config load. Several tests start more than one
 * home screen because some settings only show on later ones. What carries over between screens is
 * kept in the application, which the tests read directly.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Cast to the app's own application class to read the hospital, user data and card number it
     * keeps.
     */
    private PalmHospitalApplication application;

    @Before
    public void setUp() {
        HospitalServer.ensureStarted();
        application = (PalmHospitalApplication) RuntimeEnvironment.getApplication();
    }

    private HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A later home screen may find the hospital already set by an earlier one, in which case
        // this wait ends at once.
        Background.waitUntil(() -> application.getHospital() != null);
        return home;
    }

    /**
     * The grid's items are string resource ids; this turns them into the visible titles.
     */
    private static List<String> titles(HomeActivity home) {
        GridView grid = (GridView) home.findViewById(R.id.btn_grid);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(home.getString((Integer) grid.getAdapter().getItem(i)));
        }
        return titles;
    }

    @Test
    public void homeShowsTheGridAndTheLoginBarAndLoadsItsConfig() throws Exception {
        // Read before any home screen exists, so the city comes from the application's own user
        // data.
        assertEquals("上海", application.getUserData().getCity().getAreaName());
        HomeActivity home = startHome();
        assertEquals(home.getString(R.string.hospital_name), home.getSupportActionBar().getTitle());
        // The first home screen shows ten buttons, before the loaded config can hide any.
        assertEquals(10, titles(home).size());
        GridView grid = (GridView) home.findViewById(R.id.btn_grid);
        Drawable[] icons = ((TextView) grid.getChildAt(0).findViewById(R.id.text1)).getCompoundDrawables();
        // Compound drawables come in the order left, top, right, bottom, so a null left and a set
        // top mean the icon is drawn on top.
        assertTrue(icons[0] == null && icons[1] != null); // the icon stands above the title
        // The footbar is shown while no one is logged in.
        assertEquals(View.VISIBLE, home.findViewById(R.id.footbar).getVisibility());
        assertEquals("上海市示范医院", application.getHospital().getName());
        assertEquals("zhifu", application.getCardNo());

        // the hidden button list applies to the next home screen
        HomeActivity next = startHome();
        // The loaded config hides one button, so the next grid has nine.
        assertFalse(titles(next).contains("支付"));
        assertEquals(9, titles(next).size());

        RoboGuice.getInjector(application).getInstance(ServerApi.class).login("13800138000", "123456");
        HomeActivity loggedIn = startHome();
        // After login the footbar is INVISIBLE and so still keeps its space in the layout.
        assertEquals(View.INVISIBLE, loggedIn.findViewById(R.id.footbar).getVisibility());
    }

    @Test
    public void guideShowsOnTheFirstOpenOnlyAndPassesOnTheLastPage() throws Exception {
        HomeActivity home = startHome();
        // Only the first home screen starts the guide; the second starts nothing, so the
        // first-open mark outlives the activity.
        Intent guideIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        HomeActivity second = startHome();
        assertNull(shadowOf(second).getNextStartedActivity());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        View pass = guide.findViewById(R.id.pass_guide);
        ImageView first = (ImageView) guide.findViewById(R.id.imgIndication_01);
        ImageView last = (ImageView) guide.findViewById(R.id.imgIndication_03);
        assertEquals(View.INVISIBLE, pass.getVisibility());
        // An indicator's drawable level is 1 for the current page and 0 for the others.
        assertEquals(1, first.getDrawable().getLevel());
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.pager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, pass.getVisibility());
        assertEquals(0, first.getDrawable().getLevel());
        assertEquals(1, last.getDrawable().getLevel());
        pass.performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        HomeActivity home = startHome();
        // Calls onKeyUp directly instead of dispatching a key event through the window.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Waits longer than the two-second window, so the next press counts as a first press again
        // and only shows the toast.
        Thread.sleep(2300);
        ShadowToast.reset();
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
