/*
 * Sets up a two-column grid and gives CategoryAdapter the labels and drawables, paired by index,
 * so both arrays must keep the same length and order.
 */
package ncert.maths.class11.hindi.books;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.a.a.a.a.books.listing.CategoryAdapter;

/**
 * The launcher: a grid of the categories Books, Examples and Solutions.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The tests show that a tap on cell i opens SecondActivity with type b, e or s and the
        // label as its title.
        recyclerView.setAdapter(new CategoryAdapter(this, new String[]{"Books", "Examples", "Solutions"},
                new int[]{R.drawable.books, R.drawable.examples, R.drawable.solutions}));
    }
}
