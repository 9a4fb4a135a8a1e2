package c.b;

/**
 * Stand-in for the downloader library, which no registry serves: the status of a download. UNKNOWN is
 * for no download under that id, or one that has finished, failed or been cancelled.
 */
public enum i {
    /**
     * The downloader library's status enum also has COMPLETED, CANCELLED and FAILED; this stub has
     * only these four.
     */
    QUEUED, RUNNING, PAUSED, UNKNOWN
}
