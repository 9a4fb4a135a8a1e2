/*
 * Two public fields with no checks; BooksTest even sets fileName to "../b1.pdf" directly.
 */
package app.ncert.maths.reader.books.model;

/**
 * One book of the server's list: the stored file name and the name shown.
 */
public class Book {
    public String fileName;
    public String name;
}
