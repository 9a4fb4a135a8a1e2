package c.b.p;

/**
 * Stand-in for the downloader library, which no registry serves: the clean-up of progress records older
 * than the given days. The stand-in keeps no records (see c.b.k), so there is nothing to clean.
 */
public class b_2 implements Runnable {
    public final int days;

    public b_2(int days) {
        this.days = days;
    }

    @Override
    public void run() {
    }
}
