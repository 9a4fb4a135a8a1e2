/*
 * One public field; FinalpdfActivity fills it from the pageno column, which is already 1-based.
 */
package app.ncert.maths.reader.books.model;

/**
 * A bookmarked page of the open PDF, 1-based.
 */
public class Bookmark {
    public int pageNo;
}
