/*
 * RecyclerView adapter for the book list. Each row shows a 1-based number and the book name, and
 * shows the download card or the read card depending on whether the file exists in the public
 * Documents/NCERTHM11 folder. Binding attaches download, pause or resume, cancel and open
 * listeners that share this adapter. The constructor edits the downloader settings in place and
 * creates downloadIds parallel to the book list.
 */
package d.a.a.a.a.books.listing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ncert.maths.reader.books.model.Book;

import java.io.File;
import java.util.ArrayList;

import ncert.maths.class11.hindi.books.R;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    public Context context;
    public ArrayList<Book> books;
    public SharedPreferences preferences;
    /**
     * One slot per book position, 0 until a download is started from that row.
     */
    public int[] downloadIds;

    public FileAdapter(Context context, ArrayList<Book> books) {
        // This settings object is edited in place rather than copied, so the values set below stay
        // on it after the constructor.
        c.b.n.a_2 config = c.b.n.a_2.f;
        this.context = context;
        this.books = books;
        preferences = this.context.getSharedPreferences("mysession", Context.MODE_PRIVATE);
        preferences.edit();
        // Shared downloader settings, applied twice with a different last component
        c.b.m.a_2 client = new c.b.m.a_2();
        config.a = 20000;
        config.b = 20000;
        config.c = "PRDownloader";
        config.d = client;
        config.e = new c.b.k.e();
        c.b.n.b_2.a();
        c.b.m.a_2 client2 = new c.b.m.a_2();
        config.a = 20000;
        config.b = 20000;
        config.c = "PRDownloader";
        config.d = client2;
        config.e = new c.b.k.a_2(this.context);
        c.b.j.a_2.a().a.b.execute(new c.b.p.b_2(30));
        c.b.n.b_2.a();
        // Sized once from the list at construction, so ids line up with book positions only for
        // the list this adapter was built with.
        downloadIds = new int[books.size()];
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        FileViewHolder mHolder = holder;
        Book book = this.books.get(position);
        // Positions start at 0, so 1 is added, e.g. the first row shows 1; the empty string keeps
        // setText from reading the value as a resource id.
        mHolder.fileNumberText.setText("" + (position + 1));
        mHolder.fileNameText.setText(book.name);
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();

        // The file's presence is checked on every bind, so a finished download shows the read card
        // once the row is bound again.
        File file = new File(root + "/NCERTHM11/" + book.fileName);
        if (!file.exists()) {
            mHolder.downloadCard.setVisibility(View.VISIBLE);
            // The progress layout is hidden in both branches, so binding never shows a download in
            // progress.
            mHolder.progressLayout.setVisibility(View.GONE);
            mHolder.readCard.setVisibility(View.GONE);
        } else {
            mHolder.readCard.setVisibility(View.VISIBLE);
            mHolder.progressLayout.setVisibility(View.GONE);
            mHolder.downloadCard.setVisibility(View.GONE);
        }
        // Each listener gets the current holder and position, so a recycled row acts on the book
        // it now shows.
        mHolder.downloadCard.setOnClickListener(new DownloadClickListener(this, mHolder, position, book));
        mHolder.pauseButton.setOnClickListener(new PauseResumeClickListener(this, position, mHolder));
        mHolder.cancelButton.setOnClickListener(new CancelDownloadClickListener(this, position, mHolder));
        mHolder.readCard.setOnClickListener(new OpenPdfClickListener(this, book));
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.file_lay, parent, false);
        FileViewHolder filesListViewHolder = new FileViewHolder(view);
        return filesListViewHolder;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public TextView fileNumberText;
        public TextView fileNameText;
        public CardView downloadCard;
        public CardView readCard;
        public TextView percentageText;
        public ProgressBar progressBar;
        public LinearLayout progressLayout;
        public ImageView pauseButton;
        public ImageView cancelButton;

        public FileViewHolder(View itemView) {
            super(itemView);
            fileNumberText = itemView.findViewById(R.id.fileno);
            fileNameText = itemView.findViewById(R.id.filename);
            downloadCard = itemView.findViewById(R.id.download);
            readCard = itemView.findViewById(R.id.read);
            percentageText = itemView.findViewById(R.id.percentagetxt);
            progressBar = itemView.findViewById(R.id.progressbar);
            progressLayout = itemView.findViewById(R.id.progresslayout);
            pauseButton = itemView.findViewById(R.id.dpause);
            cancelButton = itemView.findViewById(R.id.dcancel);
        }
    }
}
