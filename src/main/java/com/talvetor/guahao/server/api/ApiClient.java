/*
 * HTTP helper for the app's JSON service. post sends a JSON body to a named REST endpoint and
 * parses the reply as a JSONObject, and loadBitmap downloads and decodes an image. Both go through
 * open for timeouts and read for the response bytes, and getToken exposes the session token kept
 * in the application's user data.
 */
package com.talvetor.guahao.server.api;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.inject.Inject;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiClient {

    public static final String BASE_URL = "http://api.example:9200/app";

    @Inject
    private Application application;

    public String getToken() {
        return ((PalmHospitalApplication) application).getUserData().getToken();
    }

    public JSONObject post(String name, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = open(BASE_URL + "/rest/" + name);
        // Requesting output turns the request into a POST; a status of 400 or above makes
        // getInputStream in read throw IOException.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        return new JSONObject(new String(read(connection), "UTF-8"));
    }

    public Bitmap loadBitmap(String url) throws IOException {
        byte[] data = read(open(url));
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        return connection;
    }

    private static byte[] read(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies 4 KB at a time until read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
