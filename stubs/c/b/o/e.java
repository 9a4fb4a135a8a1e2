package c.b.o;

/**
 * Stand-in for the downloader library, which no registry serves: what a request is built from.
 */
public class e {
    public final String a;
    public final String b;
    public final String c;

    public e(String url, String dirPath, String fileName) {
        this.a = url;
        this.b = dirPath;
        this.c = fileName;
    }
}
