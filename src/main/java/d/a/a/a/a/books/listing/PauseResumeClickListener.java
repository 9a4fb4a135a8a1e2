/*
 * Toggles a row's download when its pause button is tapped. It passes the id stored in
 * fileAdapter.downloadIds at the row's position to T or W and tints the button to match.
 */
package d.a.a.a.a.books.listing;

import android.view.View;

import ncert.maths.class11.hindi.books.R;

public class PauseResumeClickListener implements View.OnClickListener {
    public final FileAdapter fileAdapter;
    public final int position;
    public final FileAdapter.FileViewHolder holder;

    public PauseResumeClickListener(FileAdapter fileAdapter, int position, FileAdapter.FileViewHolder holder) {
        this.fileAdapter = fileAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A RUNNING result from E leads to T and a yellow tint; any other result, including an id
        // still 0, leads to W and a green tint.
        if (c.b.i.RUNNING == b.g.b.f.E(fileAdapter.downloadIds[position])) {
            b.g.b.f.T(fileAdapter.downloadIds[position]);
            holder.pauseButton.setImageTintList(fileAdapter.context.getResources().getColorStateList(R.color.yellow));
        } else {
            b.g.b.f.W(fileAdapter.downloadIds[position]);
            holder.pauseButton.setImageTintList(fileAdapter.context.getResources().getColorStateList(R.color.green));
        }
    }
}
