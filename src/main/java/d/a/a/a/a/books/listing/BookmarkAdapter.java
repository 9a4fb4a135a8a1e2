/*
 * RecyclerView adapter that shows one row per Bookmark with its page number. Binding each row
 * attaches a delete listener and an open listener tied to that row's bookmark. Both listeners cast
 * the adapter's context to FinalpdfActivity, so the adapter must be created with that activity.
 */
package d.a.a.a.a.books.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ncert.maths.reader.books.model.Bookmark;

import java.util.ArrayList;

import ncert.maths.class11.hindi.books.R;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    public Context context;
    /**
     * The constructor stores the caller's list itself, so changes to that list appear in the
     * adapter once it is notified or replaced.
     */
    public ArrayList<Bookmark> bookmarks;

    public BookmarkAdapter(Context context, ArrayList<Bookmark> bookmarks) {
        this.context = context;
        this.bookmarks = bookmarks;
    }

    @Override
    public BookmarkAdapter.BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.bookmark_lay, parent, false);
        BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder = new BookmarkAdapter.BookmarkViewHolder(view);
        return bookmarkViewHolder;
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        BookmarkAdapter.BookmarkViewHolder mHolder = holder;
        Bookmark bookmark = this.bookmarks.get(position);
        // Concatenating with an empty string turns the int into text; setText with a bare int
        // would treat it as a resource id.
        mHolder.pageNumberText.setText("" + bookmark.pageNo);
        // Listeners are created again on every bind, so a recycled row acts on the bookmark it
        // currently shows.
        mHolder.deleteButton.setOnClickListener(new BookmarkDeleteListener(this, bookmark));
        mHolder.itemView.setOnClickListener(new BookmarkOpenListener(this, bookmark));
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    /**
     * Finds the page number text and the delete icon once per inflated row.
     */
    public class BookmarkViewHolder extends RecyclerView.ViewHolder {

        public TextView pageNumberText;
        public ImageView deleteButton;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            pageNumberText = itemView.findViewById(R.id.pagenotxt);
            deleteButton = itemView.findViewById(R.id.deletebookmark);
        }
    }
}
