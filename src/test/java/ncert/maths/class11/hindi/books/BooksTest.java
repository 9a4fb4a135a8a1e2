/*
 * Drives the app through its screens under Robolectric against a local BookServer on port 8089
 * that serves stubs/server. Each test enters at MainActivity and follows the intents its clicks
 * start, so list requests, download listeners and the reader run as a user reaches them. until
 * idles the main looper while download threads and the server work. Downloaded files are compared
 * byte for byte with stubs/server/files.
 */
package ncert.maths.class11.hindi.books;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ncert.maths.reader.books.model.Book;

import com.sun.net.httpserver.HttpServer;

import d.a.a.a.a.books.BooksResponseListener;
import d.a.a.a.a.books.listing.DownloadClickListener;
import d.a.a.a.a.books.listing.FileAdapter;

import java.io.File;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BookServer;

/**
 * The list screen, downloads, reader and bookmarks, from the app's start against the book server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    /**
     * Shared by every test. The error test stops it and assigns a restarted one, so stopServer
     * closes whichever server is current.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Serves stubs/server on port 8089, the same port holdServer dials.
        server = BookServer.start(8089, Paths.get("stubs/server"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Polls done every 10 ms for at most 10 s, idling the main looper each round so that queued
     * main-thread work, such as delivered responses and layout, can run. A condition that is
     * already true returns without idling.
     */
    private static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Messages posted to the main thread run only when the looper is idled here; without
            // this the awaited change would never appear.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The list screen as a tap on the category at position opens it from the app's start. */
    private static SecondActivity openList(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click only records the intent. The test builds SecondActivity from that intent, so
        // the type and title extras come from the real click path.
        return Robolectric.buildActivity(SecondActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static FileAdapter.FileViewHolder row(SecondActivity list, int position) {
        // Rows exist only after the list response is delivered on the main looper, so this waits
        // until the holder at position is bound.
        until(() -> list.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return (FileAdapter.FileViewHolder) list.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static File downloaded(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "NCERTHM11/" + name);
    }

    private static byte[] served(String name) throws Exception {
        return Files.readAllBytes(Paths.get("stubs/server/files", name));
    }

    private static void putDownloaded(String name) throws Exception {
        // Creates NCERTHM11 first so the write works on fresh storage; a file put here makes its
        // row offer Read.
        downloaded(name).getParentFile().mkdirs();
        Files.write(downloaded(name).toPath(), served(name));
    }

    /** Keeps the server's only handler busy, so that a download stays RUNNING until this closes. */
    private static Socket holdServer() throws Exception {
        Socket hold = new Socket("127.0.0.1", 8089);
        OutputStream out = hold.getOutputStream();
        // Announces a 1-byte body and never sends it, so the handler blocks on the read until the
        // socket closes. The 300 ms pause lets the server take the connection before the download
        // starts.
        out.write("POST /books HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: 1\r\n\r\n".getBytes());
        out.flush();
        Thread.sleep(300);
        return hold;
    }

    @Test
    public void listShowsTheServersBooksOfTheTypeNumberedFromOne() throws Exception {
        // With b2.pdf already on disk, the two Books rows show Download and then Read; each row's
        // number is its position plus one.
        putDownloaded("b2.pdf");
        SecondActivity list = openList(0);
        FileAdapter.FileViewHolder first = row(list, 0);
        assertEquals(View.GONE, list.loadingView.getVisibility());
        assertEquals(2, list.fileAdapter.getItemCount());
        assertEquals("1", first.fileNumberText.getText().toString());
        assertEquals("अध्याय 1 समुच्चय", first.fileNameText.getText().toString());
        assertEquals(View.VISIBLE, first.downloadCard.getVisibility());
        assertEquals(View.GONE, first.readCard.getVisibility());
        FileAdapter.FileViewHolder second = row(list, 1);
        assertEquals("2", second.fileNumberText.getText().toString());
        assertEquals(View.VISIBLE, second.readCard.getVisibility());
        assertEquals(View.GONE, second.downloadCard.getVisibility());
    }

    @Test
    public void listStaysLoadingOnServerErrorOrBadJson() throws Exception {
        // Stopped so that the list request fails to connect. The finally block restarts it on the
        // same port even when an assertion fails.
        server.stop(0);
        try {
            SecondActivity list = openList(2);
            long end = System.currentTimeMillis() + 500;
            // Waits half a second while idling the looper, giving the error callback time to
            // arrive before the test checks that nothing changed.
            until(() -> System.currentTimeMillis() > end);
            assertEquals(View.VISIBLE, list.loadingView.getVisibility());
            assertNull(list.fileAdapter);
            // Fed responses directly: an HTML body and a JSON array of this shape each add no
            // book, and the test expects loadingView to stay visible and no adapter to be set.
            BooksResponseListener listener = new BooksResponseListener(list);
            listener.onResponse("<html>Server error</html>");
            assertEquals(View.VISIBLE, list.loadingView.getVisibility());
            listener.onResponse("[{\"std\":\"11\",\"subject\":\"maths\",\"filename\":\"s1.pdf\"}]");
            assertTrue(list.bookList.isEmpty());
            assertNull(list.fileAdapter);
        } finally {
            server = BookServer.start(8089, Paths.get("stubs/server"));
        }
    }

    @Test
    public void downloadAsksForPermissionRefusesAnOutsideNameAndSavesTheBook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without READ, the download click asks for permission with request code 100 and starts
        // nothing.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SecondActivity list = openList(0);
        FileAdapter.FileViewHolder first = row(list, 0);
        first.downloadCard.performClick();
        assertEquals(100, shadowOf(list).getLastRequestedPermission().requestCode);
        assertEquals(View.GONE, first.progressLayout.getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Book outside = new Book();
        outside.fileName = "../b1.pdf";
        // A file name that climbs out of the folder is refused: no progress shows and
        // downloadIds[0] reads the int default 0.
        new DownloadClickListener(list.fileAdapter, first, 0, outside).onClick(first.downloadCard);
        assertEquals(View.GONE, first.progressLayout.getVisibility());
        assertEquals(0, list.fileAdapter.downloadIds[0]);

        // With permission granted, the row's own click starts the download and shows progress at
        // once. The saved file must match the served bytes exactly.
        first.downloadCard.performClick();
        assertEquals(View.VISIBLE, first.progressLayout.getVisibility());
        until(() -> downloaded("b1.pdf").exists());
        assertArrayEquals(served("b1.pdf"), Files.readAllBytes(downloaded("b1.pdf").toPath()));
        assertEquals(View.VISIBLE, row(openList(0), 0).readCard.getVisibility());
    }

    @Test
    public void pauseThenResumeEndsInTheWholeFile() throws Exception {
        SecondActivity list = openList(1);
        FileAdapter.FileViewHolder first = row(list, 0);
        // While holdServer blocks the server the transfer cannot finish, so pause lands on a
        // request that is already RUNNING rather than QUEUED.
        try (Socket hold = holdServer()) {
            first.downloadCard.performClick();
            int id = list.fileAdapter.downloadIds[0];
            until(() -> b.g.b.f.E(id) == c.b.i.RUNNING);
            // The first tap pauses and tints the button yellow. The second tap, after the socket
            // closes, resumes and tints it green.
            first.pauseButton.performClick();
            assertEquals(c.b.i.PAUSED, b.g.b.f.E(id));
            assertEquals(list.getColor(R.color.yellow), first.pauseButton.getImageTintList().getDefaultColor());
        }
        // With the server free for half a second, e1.pdf must still be absent, which shows the
        // paused request did not go on by itself.
        long end = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > end);
        assertFalse(downloaded("e1.pdf").exists());
        first.pauseButton.performClick();
        assertEquals(list.getColor(R.color.green), first.pauseButton.getImageTintList().getDefaultColor());
        until(() -> downloaded("e1.pdf").exists());
        assertArrayEquals(served("e1.pdf"), Files.readAllBytes(downloaded("e1.pdf").toPath()));
    }

    @Test
    public void cancelLeavesNoFileAndTheRowAtDownload() throws Exception {
        SecondActivity list = openList(2);
        FileAdapter.FileViewHolder first = row(list, 0);
        c.b.o.a_2 request;
        try (Socket hold = holdServer()) {
            first.downloadCard.performClick();
            int id = list.fileAdapter.downloadIds[0];
            until(() -> b.g.b.f.E(id) == c.b.i.RUNNING);
            // Taken before cancel removes it from the queue map, so its future and temp file can
            // still be checked afterwards.
            request = c.b.n.b_2.a().a.get(id);
            first.cancelButton.performClick();
            assertEquals(c.b.i.UNKNOWN, b.g.b.f.E(id));
        }
        // Waits for the download task itself to end, so the file checks see its final state.
        until(request.e::isDone);
        assertFalse(downloaded("s1.pdf").exists());
        assertFalse(request.tempFile().exists());
        assertEquals(View.VISIBLE, first.downloadCard.getVisibility());
        assertEquals(View.GONE, first.progressLayout.getVisibility());
    }

    /** The PDF screen as the Read card of the first book opens it. */
    private static FinalpdfActivity openBook() throws Exception {
        putDownloaded("b1.pdf");
        SecondActivity list = openList(0);
        row(list, 0).readCard.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(FinalpdfActivity.class, next).setup().get();
    }

    private static String bookmarkText(FinalpdfActivity reader, int position) {
        until(() -> reader.bookmarkList.findViewHolderForAdapterPosition(position) != null);
        View row = reader.bookmarkList.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.pagenotxt)).getText().toString();
    }

    @Test
    public void readOpensTheBookTitledWithItsName() throws Exception {
        FinalpdfActivity reader = openBook();
        assertEquals("अध्याय 1 समुच्चय", reader.getTitle().toString());
        assertEquals("b1.pdf: page 1", reader.pdfView.getText().toString());
    }

    @Test
    public void bookmarksAreAddedListedOpenedAndDeleted() throws Exception {
        FinalpdfActivity reader = openBook();
        // After r(4, false) the button stores 5, and after r(2, false) it stores 3. The list sorts
        // them to 3, 5 even though 5 was added first.
        reader.pdfView.r(4, false);
        reader.findViewById(R.id.bookmark).performClick();
        reader.pdfView.r(2, false);
        reader.findViewById(R.id.bookmark).performClick();
        assertEquals(2, reader.bookmarkList.getAdapter().getItemCount());
        assertEquals("3", bookmarkText(reader, 0));
        assertEquals("5", bookmarkText(reader, 1));

        // Tapping the row for 5 sets page index 4, so the stored 1-based number is turned back
        // into a 0-based one.
        reader.bookmarkList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(4, reader.pdfView.getCurrentPage());

        // Deleting the row for 3 removes it from the database, not only from the list: a new
        // FinalpdfActivity from openBook reads one bookmark back.
        reader.bookmarkList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deletebookmark).performClick();
        assertEquals(1, reader.bookmarkList.getAdapter().getItemCount());
        assertEquals("5", bookmarkText(reader, 0));
        FinalpdfActivity again = openBook();
        assertEquals(1, again.bookmarkList.getAdapter().getItemCount());
        assertEquals("5", bookmarkText(again, 0));
    }
}
