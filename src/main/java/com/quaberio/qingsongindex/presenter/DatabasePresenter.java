/*
 * Loads the subject, language and database lists from a JSON API and reports them to an IDbView.
 * Each public method hands fetch() a relative path and a Parser. On a new thread, fetch downloads
 * Config.DATABASE_ROOT plus that path and lets the parser turn the top-level JSON array into a
 * Runnable bound to the right view callback. It then posts that Runnable to the activity's UI
 * thread. An IOException or JSONException swaps in getDataError instead, and requests are
 * independent of each other, so they may finish in any order.
 */
package com.quaberio.qingsongindex.presenter;

import android.app.Activity;

import com.quaberio.qingsongindex.config.Config;
import com.quaberio.qingsongindex.entity.DatabaseInfo;
import com.quaberio.qingsongindex.interfaceview.IDbView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fetches the lists of the data API at Config.DATABASE_ROOT off the main thread and hands them to
 * the IDbView on the main thread. Any failure ends in getDataError().
 */
public class DatabasePresenter {

    private Activity activity;
    private IDbView view;

    public DatabasePresenter(Activity activity, IDbView view) {
        this.activity = activity;
        this.view = view;
    }

    public void getSubjects() {
        // Parsing happens on the worker thread; only the finished array reaches the UI thread,
        // inside the returned Runnable.
        fetch(Config.DB_SUBJECTS_URL, array -> {
            String[] subjects = toStrings(array);
            return () -> view.getSubjectsSuccess(subjects);
        });
    }

    public void getLanguages() {
        fetch(Config.DB_LANGUAGE_URL, array -> {
            String[] languages = toStrings(array);
            return () -> view.getLanguagesSuccess(languages);
        });
    }

    /**
     * @param part one of Config.LIBRARY_URLS
     */
    public void getDbList(String part) {
        fetch(part, array -> {
            List<DatabaseInfo> infos = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject db = array.getJSONObject(i);
                // Each element needs name, url, language and a subjects array. A missing key
                // throws JSONException, and the whole request then ends in getDataError rather
                // than in a partial list.
                infos.add(new DatabaseInfo(db.getString("name"), db.getString("url"),
                        db.getString("language"), Arrays.asList(toStrings(db.getJSONArray("subjects")))));
            }
            return () -> view.getDataSuccess(infos);
        });
    }

    /**
     * Turns the answer into the callback that delivers it.
     */
    private interface Parser {
        Runnable parse(JSONArray array) throws JSONException;
    }

    private void fetch(String part, Parser parser) {
        new Thread(() -> {
            Runnable callback;
            try {
                callback = parser.parse(new JSONArray(get(Config.DATABASE_ROOT + part)));
            } catch (IOException | JSONException e) {
                callback = view::getDataError;
            }
            activity.runOnUiThread(callback);
        }).start();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 8000 ms for connecting and 8000 ms for reading, so a dead server ends the worker with an
        // IOException instead of leaving it blocked.
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        try {
            // Any status other than 200, such as 404 for an unknown path, becomes an IOException
            // and so a getDataError.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static String[] toStrings(JSONArray array) throws JSONException {
        String[] strings = new String[array.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.getString(i);
        }
        return strings;
    }
}
