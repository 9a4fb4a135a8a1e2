package c.b.k;

/**
 * Stand-in for the downloader library, which no registry serves: a store of download progress. The stand-in
 * keeps a paused download's bytes in its .temp file alone, so this store holds nothing.
 */
public class a_2 {
    public a_2(android.content.Context context) {
    }
}
