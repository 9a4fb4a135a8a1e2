package c.b.n;

/**
 * Stand-in for the downloader library, which no registry serves: its settings, one shared instance f.
 * a is the read and b the connect timeout in ms, c the user agent, d the HTTP client, e the progress store.
 */
public class a_2 {
    public static final a_2 f = new a_2();
    public int a = 20000;
    public int b = 20000;
    public String c = "PRDownloader";
    public c.b.m.a_2 d = new c.b.m.a_2();
    public Object e;
}
