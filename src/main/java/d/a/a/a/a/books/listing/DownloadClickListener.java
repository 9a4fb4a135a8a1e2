/*
 * Handles a tap on a book row's download card. Without read storage permission it requests the
 * storage permissions on API 23 and above and stops. With permission, it makes sure the
 * Documents/NCERTHM11 folder exists and rejects file names that would leave that folder. It then
 * switches the row to its progress view and either acts on the download id already stored for the
 * row or builds, registers and submits a new request. The new request's id is stored in
 * fileAdapter.downloadIds at this row's position, where the pause and cancel listeners read it.
 */
package d.a.a.a.a.books.listing;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import app.ncert.maths.reader.books.model.Book;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ncert.maths.class11.hindi.books.R;
import ncert.maths.class11.hindi.books.SecondActivity;

public class DownloadClickListener implements View.OnClickListener {
    public final FileAdapter fileAdapter;
    public final FileAdapter.FileViewHolder holder;
    public final int position;
    public final Book book;

    public DownloadClickListener(FileAdapter fileAdapter, FileAdapter.FileViewHolder holder, int position, Book book) {
        this.fileAdapter = fileAdapter;
        this.holder = holder;
        this.position = position;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        // Only read permission is checked, but both read and write are requested.
        if (androidx.core.content.ContextCompat.checkSelfPermission(fileAdapter.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Activity activity = (SecondActivity) fileAdapter.context;
            // Below API 23 this branch does nothing, and the tap has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 100 is the request code that returns to the activity's permission result
                // callback.
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        } else {
            String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();
            File myDir = new File(root + "/NCERTHM11");
            if (!myDir.exists()) {
                myDir.mkdir();
            }
            // A null, empty or escaping file name stops here before any view or download changes.
            if (!isInsideDirectory(myDir, book.fileName)) {
                return;
            }
            // The row switches to the progress view before the status checks, so every path below
            // leaves it there.
            holder.downloadCard.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.VISIBLE);
            // When E for the stored id yields RUNNING, that id is passed to T and no new request
            // is queued.
            if (c.b.i.RUNNING == b.g.b.f.E(fileAdapter.downloadIds[position])) {
                b.g.b.f.T(fileAdapter.downloadIds[position]);
                return;
            }
            holder.progressBar.setIndeterminate(true);
            holder.progressBar.getIndeterminateDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
            // When E yields PAUSED instead, the id is passed to W and the method returns.
            if (c.b.i.PAUSED == b.g.b.f.E(fileAdapter.downloadIds[position])) {
                b.g.b.f.W(fileAdapter.downloadIds[position]);
                return;
            }
            String separator = File.separator;
            // The URL joins the MAIN_URL, u1 and u2 string resources with File.separator, then
            // admin/files/ and the book's file name.
            String url = fileAdapter.context.getResources().getString(R.string.MAIN_URL)
                    + fileAdapter.context.getResources().getString(R.string.u1) + separator
                    + fileAdapter.context.getResources().getString(R.string.u2) + separator
                    + "admin/files/" + book.fileName;
            // Ends with a slash, and is the same folder that FileAdapter checks for a finished
            // file.
            String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()
                    + "/NCERTHM11/";
            c.b.o.e requestBuilder = new c.b.o.e(url, dirPath, book.fileName);
            c.b.o.a_2 request = new c.b.o.a_2(requestBuilder);
            request.m = new c.b.f() {};
            request.n = new c.b.d_2() {};
            request.o = new c.b.b_2() {};
            request.k = new c.b.e() {};
            request.l = new c.b.c_2() {};
            // The download id is the hash code of the MD5 hex digest of url, directory and file name
            String idSource = request.a + separator + request.b + separator + request.c_4;
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("MD5").digest(idSource.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
            // Every byte becomes two lowercase hex digits, with a leading zero below 16, e.g. 0x0a
            // becomes 0a; a 16-byte digest gives 32 characters.
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte value : digest) {
                int unsigned = value & 0xff;
                if (unsigned < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(unsigned));
            }
            // The int id is the String hash of that hex text, so the same url, folder and name
            // always yield the same id.
            request.p = hex.toString().hashCode();
            c.b.n.b_2 queue = c.b.n.b_2.a();
            // The request is registered under its id and marked QUEUED before it is submitted, and
            // d takes the next value from the queue's b counter.
            queue.a.put(request.p, request);
            request.q = c.b.i.QUEUED;
            request.d = queue.b.incrementAndGet();
            request.e = c.b.j.a_2.a().a.a.submit(new c.b.n.c_2(request));
            // Stored at the row position, so the next tap and the pause and cancel buttons act on
            // this download.
            fileAdapter.downloadIds[position] = request.p;
        }
    }

    /**
     * Returns true only when the name resolves strictly inside dir, e.g. a.pdf passes while
     * ../a.pdf fails. The trailing separator rejects the folder itself and sibling paths that
     * share its prefix. A null or empty name and any IOException give false.
     */
    private static boolean isInsideDirectory(File dir, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
