/*
 * Volley string request for the book list whose form parameters name the subject, the class and
 * the activity's current type. Volley sends these parameters with the body for methods that carry
 * one.
 */
package d.a.a.a.a.books;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import ncert.maths.class11.hindi.books.SecondActivity;

public class BooksRequest extends StringRequest {

    public final SecondActivity activity;

    public BooksRequest(SecondActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorlistener) {
        super(method, url, listener, errorlistener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("subject", "maths");
        params.put("std", "11");
        // The type is read from the activity when Volley builds the parameters, not when the
        // request is constructed.
        params.put("type", this.activity.type);
        return params;
    }

}
