/*
 * Moves the activity's PDF view to a bookmarked page when the bookmark row is tapped.
 */
package d.a.a.a.a.books.listing;

import android.view.View;

import app.ncert.maths.reader.books.model.Bookmark;

import ncert.maths.class11.hindi.books.FinalpdfActivity;

public class BookmarkOpenListener implements View.OnClickListener {

    public final BookmarkAdapter adapter;
    public final Bookmark bookmark;

    public BookmarkOpenListener(BookmarkAdapter adapter, Bookmark bookmark) {
        this.adapter = adapter;
        this.bookmark = bookmark;
    }

    @Override
    public void onClick(View view) {
        FinalpdfActivity activity = (FinalpdfActivity) this.adapter.context;
        int bookmarkedPageNumber = this.bookmark.pageNo;
        // The stored page number is reduced by one before it is passed on, e.g. a bookmark for
        // page 5 passes 4.
        activity.pdfView.r(bookmarkedPageNumber - 1, false);
    }

}
