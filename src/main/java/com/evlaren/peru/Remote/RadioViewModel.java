/*
 * Fetches one radio from the panel server on a background thread and hands the result to observers
 * through LiveData. getRadio starts the thread, and fetch does the blocking HTTP GET, reads the
 * whole body and parses it as JSON. The parsed radio is posted to the radio holder; any exception
 * on the way is posted to the error holder instead.
 */
package com.evlaren.peru.Remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evlaren.peru.Config;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the station's panel server for a radio. The answer reaches radioR, any failure errorR.
 * The JVM system property url_server, when set, replaces Config.URL_SERVER.
 */
public class RadioViewModel extends ViewModel {

    private final MutableLiveData<RadioModel> radio = new MutableLiveData<>();
    private final MutableLiveData<Exception> error = new MutableLiveData<>();

    public LiveData<RadioModel> getRadioR() {
        return radio;
    }

    public LiveData<Exception> getErrorR() {
        return error;
    }

    public void getRadio(int id) {
        // Each call starts its own thread. postValue is used because setValue may only be called
        // on the main thread; the value reaches observers later, on the main looper.
        new Thread(() -> {
            try {
                radio.postValue(fetch(id));
            } catch (Exception e) {
                error.postValue(e);
            }
        }).start();
    }

    private static RadioModel fetch(int id) throws Exception {
        URL url = new URL(System.getProperty("url_server", Config.URL_SERVER) + "radio/" + id);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int status = connection.getResponseCode();
            // Any status outside 200 to 299, e.g. 404, becomes an IOException, which getRadio
            // posts to the error holder.
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            // A missing key or a value of the wrong type makes org.json throw, and that also ends
            // up in the error holder.
            return new RadioModel(json.getInt("id"), json.getString("name"),
                    json.getString("stream"), json.getString("image"));
        } finally {
            // Runs on success and on every failure after the connection was opened.
            connection.disconnect();
        }
    }
}
