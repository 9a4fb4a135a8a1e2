package c.d.b.b.y;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import ncert.maths.class11.hindi.books.R;

/**
 * Auto-complete field that can be made selection-only and, inside a TextInputLayout, widens itself
 * to fit its widest dropdown item.
 */
public class p extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {
    public final Rect g = new Rect();
    public final AccessibilityManager f;
    public final ListPopupWindow e;
    
    public p(final Context context, final AttributeSet set) {
        // The superclass is built with the overlay-wrapped context, so later getContext() calls
        // see the overlay theme.
        super(c.d.b.b.z.a.a_2.a(context, set, R.attr.autoCompleteTextViewStyle, 0), set, R.attr.autoCompleteTextViewStyle);
        final Context context2 = this.getContext();
        final TypedArray attributes = com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(context2, set, com.google.android.material.R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // When attribute index 0 is set to 0, the key listener is dropped, so typing no longer
        // changes the text.
        if (attributes.hasValue(0) && attributes.getInt(0, 0) == 0) {
            this.setKeyListener(null);
        }
        this.f = (AccessibilityManager)context2.getSystemService("accessibility");
        (this.e = new ListPopupWindow(context2, null, R.attr.listPopupWindowStyle, 0)).setModal(true);
        this.e.setAnchorView(this);
        // Mode 2 is INPUT_METHOD_NOT_NEEDED, so the popup does not depend on the input method.
        this.e.setInputMethodMode(2);
        this.e.setAdapter(this.getAdapter());
        this.e.setOnItemClickListener(new o(this));
        attributes.recycle();
    }

    // Puts the text of the selected item into the field without filtering
    public static void a(final p view, final Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }
    
    public final TextInputLayout b() {
        ViewParent viewParent = this.getParent();
        while (viewParent != null) {
            if (viewParent instanceof TextInputLayout) {
                return (TextInputLayout)viewParent;
            }
            viewParent = viewParent.getParent();
        }
        return null;
    }
    
    @Override
    public CharSequence getHint() {
        final TextInputLayout parent = this.b();
        if (parent != null && parent.isHintEnabled()) {
            return parent.getHint();
        }
        return super.getHint();
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final TextInputLayout parent = this.b();
        // On one manufacturer's devices, a null hint under such a parent is replaced with an empty
        // string.
        if (parent != null && parent.isHintEnabled() && super.getHint() == null && "meizu".equals(Build.MANUFACTURER.toLowerCase(Locale.ENGLISH))) {
            this.setHint("");
        }
    }
    
    @Override
    public void onMeasure(int i, int min) {
        super.onMeasure(i, min);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST; with exact or unspecified widths the
        // superclass result is kept.
        if (View.MeasureSpec.getMode(i) == Integer.MIN_VALUE) {
            final int measuredWidth = this.getMeasuredWidth();
            final ListAdapter adapter = this.getAdapter();
            final TextInputLayout parent = this.b();
            int dropDownWidth = 0;
            if (adapter != null && parent != null) {
                final int measureSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), 0);
                final int measureSpec2 = View.MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), 0);
                final ListPopupWindow popup = this.e;
                // This measures a window of at most 15 items, starting at the selection, or at 0
                // when the popup is not showing. For example, selection 20 of 100 items measures
                // 20..34, and selection 20 of 25 measures 10..24.
                final int max = Math.max(0, !popup.isShowing() ? -1 : popup.getSelectedItemPosition());
                final int min2 = Math.min(adapter.getCount(), max + 15);
                final int max2 = Math.max(0, min2 - 15);
                int n = 0;
                View view = null;
                for (int j = max2; j < min2; ++j) {
                    final int itemViewType = adapter.getItemViewType(j);
                    if (itemViewType != n) {
                        view = null;
                        n = itemViewType;
                    }
                    view = adapter.getView(j, view, parent);
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    }
                    view.measure(measureSpec, measureSpec2);
                    dropDownWidth = Math.max(dropDownWidth, view.getMeasuredWidth());
                }
                final Drawable background = this.e.getBackground();
                if (background != null) {
                    background.getPadding(this.g);
                    final Rect paddingRect = this.g;
                    dropDownWidth += paddingRect.left + paddingRect.right;
                }
                dropDownWidth += parent.findViewById(com.google.android.material.R.id.text_input_end_icon).getMeasuredWidth();
            }
            // The width is never less than the measured text and never more than the offered size.
            final int min3 = Math.min(Math.max(measuredWidth, dropDownWidth), View.MeasureSpec.getSize(i));
            min = this.getMeasuredHeight();
            this.setMeasuredDimension(min3, min);
        }
    }
    
    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(final T t) {
        super.setAdapter(t);
        this.e.setAdapter(this.getAdapter());
    }
    
    @Override
    public void showDropDown() {
        // With no input type and touch exploration on, popup e is shown directly instead of
        // through the superclass.
        if (this.getInputType() == 0 && this.f != null && this.f.isTouchExplorationEnabled()) {
            this.e.show();
            return;
        }
        super.showDropDown();
    }
}
