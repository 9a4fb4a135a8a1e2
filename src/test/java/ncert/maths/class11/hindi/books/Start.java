/*
 * Asserts nothing. It builds MainActivity and prints its title in brackets. It then walks the view
 * tree under android.R.id.content depth first, adding two spaces of indent per level. For each
 * view it prints the class name, with a TextView's text or an ImageView drawable's resource entry
 * name.
 */
package ncert.maths.class11.hindi.books;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: builds the launcher activity under Robolectric, its host here, and prints what
 * its screen shows. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("[" + main.getTitle() + "]");
        print(main.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String shown = "";
        // Checked first, so TextView subclasses such as Button print their text.
        if (view instanceof TextView) {
            shown = " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView) {
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // The resource id the drawable came from is turned back into its entry name, for
            // example books for R.drawable.books.
            shown = " image " + view.getResources().getResourceEntryName(image);
        }
        System.out.println(indent + view.getClass().getSimpleName() + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
