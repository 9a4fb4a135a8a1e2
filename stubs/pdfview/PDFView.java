package pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;

/**
 * Stand-in for a PDF view: a PDF renderer is native code and is not rebuilt here. It holds the
 * file and the page it is on (0-based) and shows both as text instead of drawing the page.
 */
public class PDFView extends TextView {
    private File file;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(File file) {
        this.file = file;
        show();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Goes to the page; nothing is animated. */
    public void r(int page, boolean animate) {
        currentPage = page;
        show();
    }

    private void show() {
        setText(file.getName() + ": page " + (currentPage + 1));
    }
}
