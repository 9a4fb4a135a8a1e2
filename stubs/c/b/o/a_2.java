package c.b.o;

import java.io.File;
import java.util.concurrent.Future;

/**
 * Stand-in for the downloader library, which no registry serves: a download request. a is the url, b the
 * folder, c_4 the file name, d its number in the queue, e its run, k to o its listeners, p its id
 * and q its status.
 */
public class a_2 {
    public final String a;
    public final String b;
    public final String c_4;
    public int d;
    public Future<?> e;
    public c.b.e k;
    public c.b.c_2 l;
    public c.b.f m;
    public c.b.d_2 n;
    public c.b.b_2 o;
    public int p;
    public volatile c.b.i q;

    public a_2(e builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c_4 = builder.c;
    }

    /** Where the bytes go until the download is complete. */
    public File tempFile() {
        return new File(b, c_4 + ".temp");
    }
}
