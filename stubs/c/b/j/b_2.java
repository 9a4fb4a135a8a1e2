package c.b.j;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the downloader library, which no registry serves: a runs the downloads, b the background work.
 */
public class b_2 {
    private static final ThreadFactory daemons = runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    };
    /**
     * Four threads here; the library sizes its download pool by processor count.
     */
    public final ExecutorService a = Executors.newFixedThreadPool(4, daemons);
    public final Executor b = Executors.newSingleThreadExecutor(daemons);
}
