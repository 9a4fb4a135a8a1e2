package c.b.n;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the downloader library, which no registry serves: the queue, a holds the unfinished
 * requests by id and b numbers them.
 */
public class b_2 {
    private static b_2 instance;
    public final Map<Integer, c.b.o.a_2> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
