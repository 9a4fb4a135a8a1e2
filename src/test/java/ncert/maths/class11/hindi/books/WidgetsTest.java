/*
 * Runs inside a MainActivity so the app's theme attributes resolve. The first test builds p with
 * inputType none inside a TextInputLayout and checks its input, hint, width and popup pick. The
 * second test calls a_2.a with style 0, with a style, with an already wrapped context, and with
 * theme attributes in the attribute set.
 */
package ncert.maths.class11.hindi.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.view.ContextThemeWrapper;

import c.d.b.b.y.p;
import c.d.b.b.z.a.a_2;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The auto-complete field and the theme overlay in an activity with the app's theme.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void selectionOnlyFieldTakesTheHintWidensAndFillsThePickedItem() {
        TextInputLayout layout = new TextInputLayout(activity);
        layout.setHint("Chapter");
        p field = new p(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "none").build());
        layout.addView(field);
        activity.setContentView(layout);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[]{"Sets", "Relations and Functions, the widest item", "Trigonometry"});
        field.setAdapter(adapter);

        // With inputType none, pressing A must leave the text empty.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals("", field.getText().toString());
        assertEquals("Chapter", field.getHint().toString());

        // The field is measured with an upper bound of 5000 px and compared with item 1, the
        // longest of the three strings, measured without limits.
        field.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        View widest = adapter.getView(1, null, layout);
        widest.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(field.getMeasuredWidth() >= widest.getMeasuredWidth());

        // Touch exploration is switched on before showDropDown, so the popup is checked with it
        // enabled.
        shadowOf((AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE)).setTouchExplorationEnabled(true);
        field.showDropDown();
        assertTrue(field.modalListPopup.isShowing());
        // The expected result is the two steps o.onItemClick takes: the item's text goes into the
        // field, then the popup is dismissed.
        field.modalListPopup.performItemClick(1);
        assertEquals("Relations and Functions, the widest item", field.getText().toString());
        assertFalse(field.modalListPopup.isShowing());
    }

    private static boolean isLight(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        // With resolveRefs true, data holds the resolved boolean, and any nonzero value counts as
        // light.
        return value.data != 0;
    }

    @Test
    public void themeOverlayWrapsOnlyWhenSetAndNotYetWrapped() {
        // Style 0 must give back the very same context, not a wrapper.
        assertSame(activity, a_2.a(activity, null, 0, 0));
        int style = R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
        Context wrapped = a_2.a(activity, null, 0, style);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox,
                ((ContextThemeWrapper) wrapped).getThemeResId());
        // Passing the wrapped context again returns it unchanged, so repeated calls do not stack
        // overlays.
        assertSame(wrapped, a_2.a(wrapped, null, 0, style));

        assertTrue(isLight(wrapped));
        // The app's theme attribute set to a dark overlay gives a dark theme. When android:theme
        // is also set to light, the expected result is light, so android:theme wins.
        assertFalse(isLight(a_2.a(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.AppCompat.Dark").build(), 0, style)));
        assertTrue(isLight(a_2.a(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.AppCompat.Light")
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.AppCompat.Dark").build(), 0, style)));
    }
}
