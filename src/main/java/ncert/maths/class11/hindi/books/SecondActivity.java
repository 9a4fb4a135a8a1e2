/*
 * Reads the type and title extras, prepares the list and posts one Volley request for the book
 * list. BooksRequest and both listeners receive this activity. The tests show the response side
 * filling bookList and fileAdapter and hiding loadingView. An error or an unusable body leaves
 * loadingView visible and fileAdapter null.
 */
package ncert.maths.class11.hindi.books;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ncert.maths.reader.books.model.Book;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import d.a.a.a.a.books.BooksErrorListener;
import d.a.a.a.a.books.BooksRequest;
import d.a.a.a.a.books.BooksResponseListener;
import d.a.a.a.a.books.listing.FileAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The list screen of one category (type b, e or s): asks the book server for its books and lists them.
 */
public class SecondActivity extends AppCompatActivity {
    public String type;
    public ArrayList<Book> bookList = new ArrayList<>();
    public View loadingView;
    public FileAdapter fileAdapter;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        type = getIntent().getStringExtra("type");
        setTitle(getIntent().getStringExtra("title"));
        loadingView = findViewById(R.id.loading);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Parts are joined with File.separator, which is "/" on Android, giving MAIN_URL + u1 +
        // "/" + u2 + "/books"; nothing is put between MAIN_URL and u1.
        String url = getString(R.string.MAIN_URL) + getString(R.string.u1) + File.separator
                + getString(R.string.u2) + File.separator + "books";
        Volley.newRequestQueue(this).add(new BooksRequest(this, Request.Method.POST, url,
                new BooksResponseListener(this), new BooksErrorListener(this)));
    }
}
