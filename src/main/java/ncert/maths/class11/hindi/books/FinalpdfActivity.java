/*
 * Shows one downloaded PDF and keeps page bookmarks for it in a local SQLite database. onCreate
 * loads Documents/NCERTHM11/<pdfname> and wires the bookmark button to insert the current page and
 * then reload. loadBookmarks is the only path that fills the list, so after every change the list
 * reflects the table.
 */
package ncert.maths.class11.hindi.books;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ncert.maths.reader.books.model.Bookmark;

import d.a.a.a.a.books.listing.BookmarkAdapter;

import java.io.File;
import java.util.ArrayList;

import pdfview.PDFView;

/**
 * The PDF screen: shows Documents/NCERTHM11/pdfname titled with its display name, and its bookmarks.
 */
public class FinalpdfActivity extends AppCompatActivity {
    public SQLiteOpenHelper dbHelper;
    public String fileName;
    public PDFView pdfView;
    public RecyclerView bookmarkList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalpdf);
        fileName = getIntent().getStringExtra("pdfname");
        setTitle(getIntent().getStringExtra("filename"));
        pdfView = findViewById(R.id.pdfView);
        // The name is joined as given, so a missing pdfname extra gives the path NCERTHM11/null.
        pdfView.load(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "NCERTHM11/" + fileName));
        bookmarkList = findViewById(R.id.bookmarks);
        bookmarkList.setLayoutManager(new LinearLayoutManager(this));
        // The database file is opened only by the first getReadableDatabase or getWritableDatabase
        // call, which the loadBookmarks at the end of onCreate makes. The table has no key, so
        // bookmarking one page twice stores it twice and lists it twice.
        dbHelper = new SQLiteOpenHelper(this, "bookmarks.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE bookmark (filename TEXT, pageno INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Bookmarks the page shown, stored 1-based.
        findViewById(R.id.bookmark).setOnClickListener(view -> {
            ContentValues values = new ContentValues();
            values.put("filename", fileName);
            // getCurrentPage counts from 0, so page index 4 is saved as pageno 5, which is the
            // number the list shows.
            values.put("pageno", pdfView.getCurrentPage() + 1);
            dbHelper.getWritableDatabase().insert("bookmark", null, values);
            loadBookmarks();
        });
        loadBookmarks();
    }

    public void loadBookmarks() {
        ArrayList<Bookmark> bookmarks = new ArrayList<>();
        // The file name is a bound argument, so only rows with this exact name match. ORDER BY
        // pageno lists pages in ascending order whatever the insert order, so 5 then 3 lists as 3,
        // 5.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "SELECT pageno FROM bookmark WHERE filename=? ORDER BY pageno", new String[]{fileName});
        while (cursor.moveToNext()) {
            Bookmark bookmark = new Bookmark();
            bookmark.pageNo = cursor.getInt(0);
            bookmarks.add(bookmark);
        }
        cursor.close();
        bookmarkList.setAdapter(new BookmarkAdapter(this, bookmarks));
    }
}
