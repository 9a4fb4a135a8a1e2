/*
 * Turns the server's JSON array into Book objects in the activity's shared bookList. It then hides
 * the loading view and installs a new FileAdapter on the activity's RecyclerView. A body that is
 * not a valid array is only logged.
 */
package d.a.a.a.a.books;

import android.view.View;

import com.android.volley.Response;

import d.a.a.a.a.books.listing.FileAdapter;
import app.ncert.maths.reader.books.model.Book;

import ncert.maths.class11.hindi.books.SecondActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BooksResponseListener implements Response.Listener {

    public final SecondActivity activity;

    public BooksResponseListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        try {
            // The list is cleared before parsing, so a repeated response replaces the entries
            // instead of appending; a malformed body leaves the list empty without rebuilding the
            // adapter.
            this.activity.bookList.clear();
            JSONArray jArray = new JSONArray(res);
            // The loading view is hidden only after the body parses as an array.
            this.activity.loadingView.setVisibility(View.GONE);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jsonObject = jArray.getJSONObject(i);
                Book book = new Book();
                // These values are unused, but getString throws when a key is missing, so every
                // entry must still carry std and subject or the whole parse stops.
                jsonObject.getString("std");
                jsonObject.getString("subject");
                book.fileName = jsonObject.getString("filename");
                book.name = jsonObject.getString("name");
                this.activity.bookList.add(book);
            }
            // A fresh adapter is built for each response, so its per-row download ids are sized to
            // the new list.
            this.activity.fileAdapter = new FileAdapter(this.activity, this.activity.bookList);
            this.activity.recyclerView.setAdapter(this.activity.fileAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
