package c.b.n;

import c.b.i;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Stand-in for the downloader library, which no registry serves: one run of a download. It appends to
 * dirPath/fileName.temp from the bytes already there and renames it to fileName once complete.
 * A pause stops the run and keeps the .temp file; a cancel stops it and deletes it.
 */
public class c_2 implements Runnable {
    public final c.b.o.a_2 request;

    public c_2(c.b.o.a_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        // One run at a time for a request: a resumed run waits here until the paused one has ended.
        synchronized (request) {
            if (request.q != i.QUEUED) {
                return;
            }
            request.q = i.RUNNING;
            File temp = request.tempFile();
            try {
                HttpURLConnection connection = a_2.f.d.connect(request.a, temp.length());
                // Without 206 Partial Content the server sent the whole file, so it starts over.
                boolean append = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(temp, append)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while (request.q == i.RUNNING && (count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                // A failed download keeps its bytes, and a new download of the file resumes from them.
                b_2.a().a.remove(request.p, request);
                request.q = i.UNKNOWN;
                return;
            }
            if (request.q == i.RUNNING) {
                temp.renameTo(new File(request.b, request.c_4));
                request.q = i.UNKNOWN;
                b_2.a().a.remove(request.p, request);
            } else if (request.q != i.PAUSED) {
                // Cancelled: the cancel deleted the file, which this run may have made again.
                temp.delete();
            }
        }
    }
}
