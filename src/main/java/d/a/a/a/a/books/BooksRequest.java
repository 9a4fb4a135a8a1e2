package d.a.a.a.a.books;

import c.a.b.p;
import c.a.b.v.h;

import java.util.HashMap;
import java.util.Map;

import ncert.maths.class11.hindi.books.SecondActivity;

public class BooksRequest extends h {

    public final SecondActivity activity;

    public BooksRequest(SecondActivity activity, int method, String url, p.b_2 listener, p.a_2 errorlistener) {
        super(method, url, listener, errorlistener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> o() {
        Map<String, String> params = new HashMap<>();
        params.put("subject", "maths");
        params.put("std", "11");
        params.put("type", this.activity.type);
        return params;
    }

}
