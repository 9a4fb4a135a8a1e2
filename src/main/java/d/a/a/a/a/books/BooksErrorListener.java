package d.a.a.a.a.books;

import c.a.b.p;
import c.a.b.t;

import ncert.maths.class11.hindi.books.SecondActivity;

/**
 * Error callback for the book list request; the error is not acted on.
 */
public class BooksErrorListener implements p.a_2 {

    public BooksErrorListener(SecondActivity book) {
    }

    @Override
    public void a(t error) {

    }

}
