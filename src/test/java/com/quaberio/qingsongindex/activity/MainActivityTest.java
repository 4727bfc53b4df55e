/*
 * Robolectric tests of start-up and the main screen. They cover the launcher's welcome screen and
 * its timed hand-off, tab switching between the three fragments, the permission request and its
 * result, and the double-press Back exit. Time moves only when the main looper is advanced, so the
 * tests check delays exactly instead of sleeping.
 */
package com.quaberio.qingsongindex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.TestSupport;
import com.quaberio.qingsongindex.fragment.AppFragment;
import com.quaberio.qingsongindex.fragment.LibraryFragment;
import com.quaberio.qingsongindex.fragment.VpnFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Tab buttons in the order of the index that assertVisible and the taps use.
     */
    private static final int[] TABS = {R.id.btn_tab0, R.id.btn_tab1, R.id.btn_tab2};

    /**
     * Advances the main looper's clock by ms and runs whatever becomes due in that time.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The README's start command: the launcher activity, with the stand-in API server running. */
    @Test
    public void launchShowsWelcomeThenOpensMainAfterOneSecond() throws Exception {
        TestSupport.startApi();
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest, so the test fails if the manifest names a
        // different entry activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        assertTrue(welcome.findViewById(R.id.welcome_bg).isShown());
        // At 900 ms nothing has started. The next 100 ms reaches one second, MainActivity starts,
        // and the welcome screen finishes itself.
        idleFor(900);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        idleFor(100);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void tabsShowTheirFragmentAndMarkThemselves() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Tab 0 with the library fragment is shown at start.
        assertVisible(main, LibraryFragment.class, 0);

        // The last tap is on the tab already shown, which changes nothing.
        Class<?>[] shown = {AppFragment.class, VpnFragment.class, VpnFragment.class, LibraryFragment.class};
        // Tab indexes in tap order, paired by position with the expected fragments above.
        int[] taps = {1, 2, 2, 0};
        for (int i = 0; i < taps.length; i++) {
            main.findViewById(TABS[taps[i]]).performClick();
            // Fragment transactions run on the looper, so the looper is drained before visibility
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertVisible(main, shown[i], taps[i]);
        }
    }

    private static void assertVisible(MainActivity main, Class<?> shown, int tab) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // The class name is the failure message. Only the expected fragment may be visible.
            assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() == shown, fragment.isVisible());
        }
        for (int i = 0; i < TABS.length; i++) {
            // Only the tapped tab's button is selected.
            assertEquals(i == tab, main.findViewById(TABS[i]).isSelected());
        }
    }

    @Test
    public void missingPermissionsAreAskedForAndARefusalWarns() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The request must include READ_PHONE_STATE, which a fresh test app has not granted.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        int requestCode = shadowOf(main).getLastRequestedPermission().requestCode;

        // A new int array is all zeros, which equals PERMISSION_GRANTED, so this answer grants
        // every permission asked for.
        int[] granted = new int[asked.length];
        main.onRequestPermissionsResult(requestCode, asked, granted);
        // No toast appears when everything is granted.
        assertNull(ShadowToast.getTextOfLatestToast());

        int[] refused = granted.clone();
        // One denial is enough to produce the warning.
        refused[0] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(requestCode, asked, refused);
        assertEquals("权限未全部授权，部分功能将受限！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedPermissionsAreNotAskedFor() {
        // With these five granted beforehand nothing is missing, so no request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void backWarnsThenLeavesOnASecondPressSoonAfter() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first press only warns.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 2500 ms is past the two-second window, so this press counts as a new first press and
        // warns again.
        idleFor(2500);
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 1000 ms later is inside the window, so this press finishes the activity.
        idleFor(1000);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // Other keys keep their default handling.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
