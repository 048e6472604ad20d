/*
 * Performs one blocking GET with HttpURLConnection, reads the whole body into memory in 4096-byte
 * chunks and decodes it as UTF-8. Android throws if network work like this runs on the main
 * thread, so it has to be called from a background thread.
 */
package rd.appstorescreenshootgenerator.databases;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the server's JSON of frames and backgrounds.
 */
public class HttpHandlerJSON {

    private static final String TAG = HttpHandlerJSON.class.getSimpleName();

    /**
     * Answers the body of a GET of reqUrl, or null when the request fails.
     */
    public String makeServiceCall(String reqUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            // For HTTP error statuses such as 404, getInputStream throws an IOException, so those
            // also end in the catch and a null result.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read answers -1 at end of stream; only the n bytes read each time are copied.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "GET " + reqUrl + " failed: " + e);
            return null;
        } finally {
            // conn is still null when URL parsing or openConnection threw, so there is nothing to
            // disconnect.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
