package com.dranonor.tv.checker;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Tells whether a stream answers: its URL is opened over HTTP or HTTPS, following redirects, and
 * it is live when the answer is 2xx. Any error, and any other scheme, is not live.
 */
public class LiveChecker {

    private static final int TIMEOUT = 5000;

    public boolean isLive(String url) {
        HttpURLConnection connection = null;
        try {
            URLConnection opened = new URL(url).openConnection();
            if (!(opened instanceof HttpURLConnection)) {
                return false;
            }
            connection = (HttpURLConnection) opened;
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
