package b.g.b;

import c.b.i;

/**
 * Stand-in for the downloader library, which no registry serves: its entry points by download id.
 */
public class f {

    private static c.b.o.a_2 request(int id) {
        return c.b.n.b_2.a().a.get(id);
    }

    /** The status of the download with this id; UNKNOWN when there is none. */
    public static i E(int id) {
        c.b.o.a_2 request = request(id);
        return request == null ? i.UNKNOWN : request.q;
    }

    /** Pauses the download, keeping what came. */
    public static void T(int id) {
        c.b.o.a_2 request = request(id);
        if (request != null) {
            request.q = i.PAUSED;
        }
    }

    /** Resumes a paused download from the bytes kept. */
    public static void W(int id) {
        c.b.o.a_2 request = request(id);
        if (request != null && request.q == i.PAUSED) {
            request.q = i.QUEUED;
            request.e = c.b.j.a_2.a().a.a.submit(new c.b.n.c_2(request));
        }
    }

    /** Stops the download and deletes what came. */
    public static void cancel(int id) {
        // The downloader library marks a cancelled request CANCELLED and cancels its future; this
        // stub sets UNKNOWN and leaves the future alone.
        c.b.o.a_2 request = c.b.n.b_2.a().a.remove(id);
        if (request != null) {
            request.q = i.UNKNOWN;
            request.tempFile().delete();
        }
    }
}
