package c.b.j;

/**
 * Stand-in for the downloader library, which no registry serves: the shared core that holds the executors.
 */
public class a_2 {
    private static final a_2 instance = new a_2();
    public final b_2 a = new b_2();

    public static a_2 a() {
        return instance;
    }
}
