/*
 * Error callback handed to the book list request; onErrorResponse has an empty body, so a failed
 * request changes nothing on screen.
 */
package d.a.a.a.a.books;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ncert.maths.class11.hindi.books.SecondActivity;

public class BooksErrorListener implements Response.ErrorListener {

    public BooksErrorListener(SecondActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
