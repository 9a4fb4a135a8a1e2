package c.b;

/**
 * Stand-in for the downloader library, which no registry serves: one of its listener types. The app gives each
 * an empty body, so the stand-in declares and calls nothing on it.
 */
public interface e {
}
