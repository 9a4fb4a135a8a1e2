/*
 * Starts SecondActivity with a type code and a title chosen from the tapped category position.
 */
package d.a.a.a.a.books.listing;

import android.content.Intent;
import android.view.View;

import ncert.maths.class11.hindi.books.SecondActivity;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is used to start the activity, so it must be able to start
        // activities.
        Intent next = new Intent(adapter.context, SecondActivity.class);
        // Position 0 maps to b and Books, 1 to e and Examples, and 2 to s and Solutions; any other
        // position falls back to Books.
        switch (this.position) {
            case 0:
                next.putExtra("type", "b");
                next.putExtra("title", "Books");
                break;
            case 1:
                next.putExtra("type", "e");
                next.putExtra("title", "Examples");
                break;
            case 2:
                next.putExtra("type", "s");
                next.putExtra("title", "Solutions");
                break;
            default:
                next.putExtra("type", "b");
                next.putExtra("title", "Books");
                break;
        }
        adapter.context.startActivity(next);
    }
}
