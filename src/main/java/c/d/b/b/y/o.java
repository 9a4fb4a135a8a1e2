/*
 * Keeps the p it serves in a. On a click it passes the adapter item at the clicked position to
 * p.updateText, then dismisses a's modalListPopup, so one pick both fills the field and closes the
 * list.
 */
package c.d.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener of p's popup: puts the picked item's text into the field and closes the popup.
 */
public class o implements AdapterView.OnItemClickListener {
    public final p a;

    public o(p view) {
        this.a = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        p.updateText(this.a, this.a.getAdapter().getItem(position));
        this.a.modalListPopup.dismiss();
    }
}
