/*
 * Checks the launcher grid against the labels and drawables MainActivity passes, and checks that
 * each cell starts SecondActivity with the matching type and title. JUnit makes a new instance for
 * each test method, so the field initialisers build a fresh MainActivity for each test.
 */
package ncert.maths.class11.hindi.books;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView grid = main.findViewById(R.id.recyclerView);

    @Test
    public void startShowsTheCategoriesWithTheirImages() {
        String[] names = {"Books", "Examples", "Solutions"};
        int[] images = {R.drawable.books, R.drawable.examples, R.drawable.solutions};
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], ((TextView) cell.itemView.findViewById(R.id.subjectname)).getText().toString());
            ImageView image = cell.itemView.findViewById(R.id.subjectimage);
            // getCreatedFromResId gives the resource the drawable was made from, so the images are
            // compared by resource id.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingACategoryOpensItsListScreen() {
        String[][] expected = {{"b", "Books"}, {"e", "Examples"}, {"s", "Solutions"}};
        for (int i = 0; i < 3; i++) {
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // intent from its own click.
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
            // Building the activity from that intent runs onCreate, which also sends the list
            // request; this test checks only the type and the title.
            SecondActivity list = Robolectric.buildActivity(SecondActivity.class, next).setup().get();
            assertEquals(expected[i][0], list.type);
            assertEquals(expected[i][1], list.getTitle().toString());
        }
    }
}
