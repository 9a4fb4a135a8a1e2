/*
 * One listener is made for each bound row, holding its adapter, position and holder. A click reads
 * the download id stored at downloadIds[position] and hands it to b.g.b.f.cancel. It then hides
 * the progress layout and shows the download card, so the row can start again.
 */
package d.a.a.a.a.books.listing;

import android.view.View;

/**
 * Cancels the row's download through its id in downloadIds and shows the download card again.
 */
public class CancelDownloadClickListener implements View.OnClickListener {
    public final FileAdapter fileAdapter;
    /**
     * Fixed when the listener is built, so it indexes downloadIds by the position the row had at
     * bind time.
     */
    public final int position;
    public final FileAdapter.FileViewHolder holder;

    public CancelDownloadClickListener(FileAdapter fileAdapter, int position, FileAdapter.FileViewHolder holder) {
        this.fileAdapter = fileAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        b.g.b.f.cancel(fileAdapter.downloadIds[position]);
        holder.progressLayout.setVisibility(View.GONE);
        holder.downloadCard.setVisibility(View.VISIBLE);
    }
}
