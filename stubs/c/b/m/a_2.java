package c.b.m;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the downloader library, which no registry serves: its HTTP client.
 */
public class a_2 {

    /** Opens url with the configured timeouts and user agent, from byte offset on when it is above 0. */
    public HttpURLConnection connect(String url, long offset) throws IOException {
        c.b.n.a_2 config = c.b.n.a_2.f;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(config.a);
        connection.setConnectTimeout(config.b);
        connection.setRequestProperty("User-Agent", config.c);
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        return connection;
    }
}
