/*
 * Deletes a bookmark when its delete icon is tapped. The code removes matching rows from the
 * SQLite bookmark table, shows a toast and asks the activity to reload its bookmark list.
 */
package d.a.a.a.a.books.listing;

import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import app.ncert.maths.reader.books.model.Bookmark;

import ncert.maths.class11.hindi.books.FinalpdfActivity;

public class BookmarkDeleteListener implements View.OnClickListener {

    public final BookmarkAdapter adapter;
    public final Bookmark bookmark;

    public BookmarkDeleteListener(BookmarkAdapter adapter, Bookmark bookmark) {
        this.adapter = adapter;
        this.bookmark = bookmark;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a FinalpdfActivity; any other context makes this cast
        // throw.
        FinalpdfActivity activity = (FinalpdfActivity) this.adapter.context;
        int bookmarkedPageNumber = this.bookmark.pageNo;
        SQLiteOpenHelper dbHelper = activity.dbHelper;
        String filename = activity.fileName;
        // Rows are matched on the activity's current file name and the page number, with the page
        // passed as a string bind argument, so every row with that pair is removed.
        dbHelper.getWritableDatabase().execSQL("DELETE FROM bookmark WHERE filename=? and pageno=?",
                new Object[]{filename, String.valueOf(bookmarkedPageNumber)});
        Toast.makeText(activity, "Removed Page Pageno. " + bookmarkedPageNumber, Toast.LENGTH_SHORT).show();
        // The list is reloaded from the activity rather than removing the item from the adapter's
        // list here.
        activity.loadBookmarks();
    }
}
