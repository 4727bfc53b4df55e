/*
 * Robolectric tests of the library tab and the apps tab in a freshly set-up MainActivity. They
 * check that the banner in each fragment turns by itself every three seconds and wraps, and that
 * each entry view starts the expected screen or address. Banner pages are read from the ViewPager
 * that is the first child of the fragment's banner view. Time is advanced on the main looper.
 */
package com.quaberio.qingsongindex.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.activity.LibraryDbActivity;
import com.quaberio.qingsongindex.activity.MainActivity;
import com.quaberio.qingsongindex.activity.UniqueActivity;
import com.quaberio.qingsongindex.activity.WebViewActivity;
import com.quaberio.qingsongindex.config.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The library and apps tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    /** The banner's page now, after the turns it makes in the time given. */
    private static int pageAfter(ViewPager pager, long ms) {
        // Each 3000 ms of looper time fires one turn of the banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return pager.getCurrentItem();
    }

    /** The image that the banner's loader puts on a page. */
    private static int imageOf(ViewPager pager, int page) {
        // Builds the page in a throwaway container, leaving the pager's own pages untouched, and
        // reads which drawable id the loader set.
        ImageView image = (ImageView) pager.getAdapter().instantiateItem(new FrameLayout(pager.getContext()), page);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Index 0 is the library fragment, and index 1 is the apps fragment once its tab has been
     * shown.
     */
    private ViewPager banner(int fragment) {
        return (ViewPager) ((ViewGroup) main.getSupportFragmentManager().getFragments().get(fragment)
                .getView().findViewById(R.id.banner)).getChildAt(0);
    }

    private Intent open(int id) {
        main.findViewById(id).performClick();
        // Returns the intent that the click started, or null if it started none.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void libraryBannerTurnsByItselfAndWraps() {
        ViewPager pager = banner(0);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.library_banner1, imageOf(pager, 0));
        // With two images the pages go 0, then 1 after 3 s, then back to 0.
        assertEquals(1, pageAfter(pager, 3000));
        assertEquals(R.drawable.library_banner2, imageOf(pager, 1));
        assertEquals(0, pageAfter(pager, 3000));
    }

    @Test
    public void libraryEntriesOpenTheirScreens() {
        assertEquals(LibraryDbActivity.class.getName(), open(R.id.ll_db).getComponent().getClassName());

        Intent study = open(R.id.ll_study);
        assertEquals(WebViewActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(Config.STUDY_URL, study.getStringExtra("url"));
        assertEquals("学习资料", study.getStringExtra("title"));
        assertEquals("图书馆", study.getStringExtra("back_title"));

        int[] ids = {R.id.ll_unique, R.id.ll_teach, R.id.ll_open};
        for (int type = 1; type <= 3; type++) {
            Intent unique = open(ids[type - 1]);
            assertEquals(UniqueActivity.class.getName(), unique.getComponent().getClassName());
            assertEquals(type, unique.getIntExtra("type", 0));
        }
    }

    @Test
    public void appsBannerTurnsThroughItsFiveImagesAndEntriesOpenTheStore() {
        // Opens the apps tab first, so its fragment becomes the second one in the manager.
        main.findViewById(R.id.btn_tab1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = banner(1);
        for (int page = 1; page <= 5; page++) {
            // Five turns of 3000 ms give pages 1, 2, 3, 4 and then 5 % 5 = 0, which shows the
            // banner holds five images.
            assertEquals(page % 5, pageAfter(pager, 3000));
        }
        assertEquals(R.drawable.app_banner1, imageOf(pager, 0));

        Intent zhiwang = open(R.id.ll_zhiwang);
        // Store entries start a view intent on the address from Config rather than one of the
        // app's own screens.
        assertEquals(Intent.ACTION_VIEW, zhiwang.getAction());
        assertEquals(Config.APP_ZHIWANG_URL, zhiwang.getDataString());
        assertEquals(Config.APP_3E_URL, open(R.id.ll_3e).getDataString());
    }
}
