/*
 * Opens FinalpdfActivity for a book row's read card, passing the book's file name and display name
 * as extras.
 */
package d.a.a.a.a.books.listing;

import android.content.Intent;
import android.view.View;

import app.ncert.maths.reader.books.model.Book;

import ncert.maths.class11.hindi.books.FinalpdfActivity;

public class OpenPdfClickListener implements View.OnClickListener {
    public final FileAdapter fileAdapter;
    public final Book book;

    public OpenPdfClickListener(FileAdapter fileAdapter, Book book) {
        this.fileAdapter = fileAdapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        Intent next = new Intent(fileAdapter.context, FinalpdfActivity.class);
        // The pdfname extra carries the file name, and the filename extra carries the display
        // name.
        next.putExtra("pdfname", book.fileName);
        next.putExtra("filename", book.name);
        fileAdapter.context.startActivity(next);
    }
}
