/*
 * Robolectric tests of the database list screens and the web page screen, run against a local HTTP
 * server that TestSupport starts at Config.DATABASE_ROOT. The first two tests wait for the
 * background fetches to fill a RecyclerView, lay the list out by hand to read the names shown, and
 * check where tapping a row leads. The third test drives DatabasePresenter with a recording view,
 * first against an unknown path and then against a stopped server. The last test calls the web
 * page's clients and key listener directly and checks history, dialogs and certificate handling.
 */
package com.quaberio.qingsongindex.activity;

import static com.quaberio.qingsongindex.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.TestSupport;
import com.quaberio.qingsongindex.config.Config;
import com.quaberio.qingsongindex.entity.DatabaseInfo;
import com.quaberio.qingsongindex.interfaceview.IDbView;
import com.quaberio.qingsongindex.presenter.DatabasePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The lists of the data API, answered by the stand-in server, and the web page they open. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseListsTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server only if it is not already running, so the tests share one instance
        // unless a test stops it.
        TestSupport.startApi();
    }

    /** The names that the list shows, once it has laid out its rows. */
    private static List<String> names(RecyclerView list) {
        // Runs pending UI work first, such as the list update after a filter change, before the
        // list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // A 4000 px tall layout leaves room for the five rows used here, so the children match the
        // whole filtered list.
        list.layout(0, 0, 480, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static String label(LinearLayout row, int i) {
        return ((TextView) row.getChildAt(i)).getText().toString();
    }

    @Test
    public void databaseNavigationFiltersBySubjectLanguageAndNamePrefix() throws Exception {
        LibraryDbActivity activity = Robolectric.setupActivity(LibraryDbActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_subject);
        // The list is filled from a background thread, so the test polls until all five databases
        // have arrived.
        await(() -> list.getAdapter().getItemCount() == 5);
        LinearLayout subjects = activity.findViewById(R.id.ll_type_all);
        LinearLayout languages = activity.findViewById(R.id.ll_language_all);
        EditText search = activity.findViewById(R.id.et_search);
        // The subject row starts with the all-subjects label and then holds the subjects from the
        // API in order. The language row likewise holds an all label plus two languages.
        assertEquals(Arrays.asList("全部学科", "理工", "医学", "人文"),
                Arrays.asList(label(subjects, 0), label(subjects, 1), label(subjects, 2), label(subjects, 3)));
        assertEquals("全部语言", label(languages, 0));
        assertEquals(3, languages.getChildCount());
        assertTrue(subjects.getChildAt(0).isSelected());

        // Tapping a subject moves the selection to it alone and keeps only the databases tagged
        // with it.
        subjects.getChildAt(2).performClick();
        assertTrue(subjects.getChildAt(2).isSelected());
        assertFalse(subjects.getChildAt(0).isSelected());
        assertEquals(Arrays.asList("CNKI中国知网", "万方数据", "PubMed"), names(list));
        // Language and subject filters combine: within that subject, only the database in the
        // language at position 2 remains.
        languages.getChildAt(2).performClick();
        assertEquals(Arrays.asList("PubMed"), names(list));
        // Going back to all subjects keeps the language filter, which gives the three databases in
        // that language.
        subjects.getChildAt(0).performClick();
        assertEquals(Arrays.asList("IEEE Xplore", "PubMed", "JSTOR"), names(list));
        // The search text is trimmed and matched against the start of the name regardless of case:
        // " j " keeps JSTOR.
        search.setText(" j ");
        assertEquals(Arrays.asList("JSTOR"), names(list));
        languages.getChildAt(0).performClick();
        search.setText("w");
        assertEquals(Arrays.asList(), names(list));
        search.setText("万");
        assertEquals(Arrays.asList("万方数据"), names(list));
        // Empty text with both filters at all brings back the full five.
        search.setText("");
        assertEquals(5, names(list).size());

        // Row 3 of the full list opens the web screen with that database's url and this screen's
        // title as the back label.
        list.getChildAt(3).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://db.library.example/pubmed", web.getStringExtra("url"));
        assertEquals("数据库导航", web.getStringExtra("back_title"));
    }

    @Test
    public void resourceListsShowTheirTitleAndDatabases() throws Exception {
        // Indexed by type. Entry 0 is unused, because the types run from 1 to 3.
        String[][] expected = {{}, {"地方文献", "学位论文"}, {"教学参考书"}, {"arXiv", "DOAJ"}};
        for (int type = 1; type <= 3; type++) {
            // Each type gets a fresh activity built from its intent extra, so each list is checked
            // on its own.
            UniqueActivity activity = Robolectric.buildActivity(UniqueActivity.class,
                    new Intent().putExtra("type", type)).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_subject);
            // Waits only for the first row, since each of these lists has at least one database.
            await(() -> list.getAdapter().getItemCount() > 0);
            // The title comes from Config.LIBRARY_RES at the index of the type, and the same text
            // becomes the web screen's back label.
            assertEquals(Config.LIBRARY_RES[type], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(Arrays.asList(expected[type]), names(list));

            list.getChildAt(0).performClick();
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(Config.LIBRARY_RES[type], web.getStringExtra("back_title"));
            // The back bar finishes the screen.
            activity.findViewById(R.id.ll_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    /** Records what the presenter reports. */
    private static class Recorder implements IDbView {
        /**
         * Incremented when the main looper runs the posted callback, which await drives from the
         * test thread.
         */
        int errors;

        public void getDataError() {
            errors++;
        }

        public void getSubjectsSuccess(String[] subjects) {
        }

        public void getLanguagesSuccess(String[] languages) {
        }

        public void getDataSuccess(List<DatabaseInfo> dbInfos) {
        }
    }

    @Test
    public void failuresEndInGetDataErrorAndTheListStaysEmpty() throws Exception {
        UniqueActivity host = Robolectric.setupActivity(UniqueActivity.class);
        Recorder recorder = new Recorder();
        // An unknown list path must end in exactly one error report.
        new DatabasePresenter(host, recorder).getDbList("no_such_list");
        await(() -> recorder.errors == 1);

        // With the server stopped, the connection itself fails, which is the second failure path.
        TestSupport.stopApi();
        try {
            UniqueActivity activity = Robolectric.buildActivity(UniqueActivity.class,
                    new Intent().putExtra("type", 1)).setup().get();
            new DatabasePresenter(host, recorder).getDbList(Config.LIBRARY_URLS[1]);
            await(() -> recorder.errors == 2);
            // The activity opened while the server was down shows no rows.
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_subject)).getAdapter().getItemCount());
        } finally {
            // Restarts the server even if an assertion fails, so later tests can still reach it.
            TestSupport.startApi();
        }
    }

    @Test
    public void webPageLoadsItsUrlStepsBackShowsAlertsAndConfirmsAndRefusesBadCertificates() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("url", "http://db.library.example/a").putExtra("title", "学习资料")
                .putExtra("back_title", "图书馆")).setup().get();
        WebView webview = activity.findViewById(R.id.webview);
        // The url extra is loaded on creation, and the title and back_title extras fill the two
        // labels.
        assertEquals("http://db.library.example/a", shadowOf(webview).getLastLoadedUrl());
        assertEquals("学习资料", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("图书馆", ((TextView) activity.findViewById(R.id.tv_back)).getText().toString());

        // The test builds the history itself: page a, then a link to b passed through the client,
        // then page b.
        shadowOf(webview).pushEntryToHistory("http://db.library.example/a");
        shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, "http://db.library.example/b");
        shadowOf(webview).pushEntryToHistory("http://db.library.example/b");
        assertEquals("http://db.library.example/b", webview.getOriginalUrl());
        // Robolectric's WebView does not hand keys to its listener, so the test does.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webview, "mListenerInfo"), "mOnKeyListener");
        // Back with history goes one page back and consumes the key.
        assertTrue(keys.onKey(webview, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("http://db.library.example/a", webview.getOriginalUrl());
        // With no history left, Back goes on to the activity, and typing reaches the page.
        assertFalse(keys.onKey(webview, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(keys.onKey(webview, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));

        // A JavaScript alert becomes a native dialog that shows the page's message.
        shadowOf(webview).getWebChromeClient().onJsAlert(webview, webview.getUrl(), "你好", new JsResult(result -> { }));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("你好", shadowOf(alert).getMessage().toString());

        boolean[] confirmed = {false};
        // The JsResult records the answer, so pressing the positive button must report a
        // confirmation.
        shadowOf(webview).getWebChromeClient().onJsConfirm(webview, webview.getUrl(), "继续？", new JsResult(result -> confirmed[0] = result.getResult()));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("继续？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are posted to a handler, so the looper runs before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);

        boolean[] cancelled = {false};
        // A stub handler records cancel(). The client must refuse the page on a certificate error,
        // even when the error object is null.
        shadowOf(webview).getWebViewClient().onReceivedSslError(webview, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);

        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
