/*
 * An autocomplete text field that works with an enclosing TextInputLayout and keeps a second,
 * modal ListPopupWindow anchored to itself. The constructor first wraps the context with any theme
 * overlay through a_2.a and reads the widget style. It then sets up the popup with the same
 * adapter as the field, and setAdapter keeps the two adapters in step afterwards. Both the hint
 * lookup and the width measurement walk up the parent chain to the nearest TextInputLayout. When
 * the field accepts no typing and touch exploration is on, showDropDown opens the modal popup
 * instead of the normal dropdown.
 */
package c.d.b.b.y;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import ncert.maths.class11.hindi.books.R;

public class p extends AppCompatAutoCompleteTextView {
    /**
     * Scratch rectangle that receives the popup background's padding in onMeasure, so no new Rect
     * is made on each measure pass.
     */
    public final Rect tempRect = new Rect();
    /**
     * Can be null, because getSystemService may return null; showDropDown checks for null before
     * using it.
     */
    public final AccessibilityManager accessibilityManager;
    /**
     * A popup separate from the superclass dropdown, opened only by the branch in showDropDown; it
     * is modal, anchored to this view and never asks for the soft keyboard.
     */
    public final ListPopupWindow modalListPopup;
    
    public p(final Context context, final AttributeSet attrs) {
        // The theme overlay is applied before super runs, so the superclass and getContext both
        // see the wrapped context; the same attribute then serves as the default style.
        super(c.d.b.b.z.a.a_2.a(context, attrs, R.attr.autoCompleteTextViewStyle, 0), attrs, R.attr.autoCompleteTextViewStyle);
        final Context themedContext = this.getContext();
        final TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // With inputType none the key listener is dropped, so typing no longer changes the text.
        if (attributes.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType)
                && attributes.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL) == InputType.TYPE_NULL) {
            this.setKeyListener(null);
        }
        this.accessibilityManager = (AccessibilityManager)themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.modalListPopup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        this.modalListPopup.setModal(true);
        this.modalListPopup.setAnchorView(this);
        this.modalListPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        // The popup starts with whatever adapter the field holds at this point; setAdapter repeats
        // this step whenever the adapter changes.
        this.modalListPopup.setAdapter(this.getAdapter());
        this.modalListPopup.setOnItemClickListener(new o(this));
        attributes.recycle();
    }

    // Puts the text of the selected item into the field without filtering
    public static void updateText(final p view, final Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }
    
    /**
     * Returns the nearest TextInputLayout above this view, or null when the root is reached
     * without finding one.
     */
    public final TextInputLayout findTextInputLayoutAncestor() {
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
        // When an enclosing layout shows the hint, that layout's hint is reported instead of this
        // view's own.
        final TextInputLayout parent = this.findTextInputLayoutAncestor();
        if (parent != null && parent.isHintEnabled()) {
            return parent.getHint();
        }
        return super.getHint();
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final TextInputLayout parent = this.findTextInputLayoutAncestor();
        // Applies only on one device manufacturer, and only when this view has no hint of its own;
        // the empty hint set here does not change getHint, which still returns the layout's hint.
        if (parent != null && parent.isHintEnabled() && super.getHint() == null && "meizu".equals(Build.MANUFACTURER.toLowerCase(Locale.ENGLISH))) {
            this.setHint("");
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With exact or unspecified widths the superclass result is kept.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            final int measuredWidth = this.getMeasuredWidth();
            final ListAdapter adapter = this.getAdapter();
            final TextInputLayout parent = this.findTextInputLayoutAncestor();
            int dropDownWidth = 0;
            if (adapter != null && parent != null) {
                // Items are measured with no width or height limit, so each one reports its
                // natural width.
                final int widthSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
                // The selected position counts only while the popup is showing; otherwise the -1
                // is clamped to 0.
                final int selected = Math.max(0, !this.modalListPopup.isShowing() ? -1 : this.modalListPopup.getSelectedItemPosition());
                // At most 15 items ending just before selected + 15 are measured, e.g. 40 items
                // with selection 30 give positions 25 to 39, and a closed popup gives 0 to 14.
                final int min2 = Math.min(adapter.getCount(), selected + 15);
                final int max2 = Math.max(0, min2 - 15);
                int n = 0;
                View view = null;
                for (int j = max2; j < min2; ++j) {
                    final int itemViewType = adapter.getItemViewType(j);
                    // A view is passed back as convertView only while the item view type stays the
                    // same; a type change drops it so the adapter builds a fresh one.
                    if (itemViewType != n) {
                        view = null;
                        n = itemViewType;
                    }
                    view = adapter.getView(j, view, parent);
                    // Views without layout params get wrap_content ones, so they are measured as
                    // wrapping their content.
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    view.measure(widthSpec, heightSpec);
                    dropDownWidth = Math.max(dropDownWidth, view.getMeasuredWidth());
                }
                final Drawable background = this.modalListPopup.getBackground();
                if (background != null) {
                    background.getPadding(this.tempRect);
                    // The popup background's left and right padding is added, because the list
                    // sits inside that padding.
                    dropDownWidth += this.tempRect.left + this.tempRect.right;
                }
                // The end icon's measured width is added as well; the icon is looked up by id
                // inside the enclosing layout.
                dropDownWidth += parent.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // The wider of the field and the list is used, capped by the AT_MOST size, e.g. field
            // 200, list 350 and limit 300 give 300.
            final int width = Math.min(Math.max(measuredWidth, dropDownWidth), View.MeasureSpec.getSize(widthMeasureSpec));
            this.setMeasuredDimension(width, this.getMeasuredHeight());
        }
    }
    
    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(final T adapter) {
        super.setAdapter(adapter);
        // Passes getAdapter() rather than the argument, so the popup gets the adapter exactly as
        // the superclass stores it.
        this.modalListPopup.setAdapter(this.getAdapter());
    }
    
    @Override
    public void showDropDown() {
        // With no input type and touch exploration on, the popup is shown directly instead of
        // through the superclass.
        if (this.getInputType() == InputType.TYPE_NULL && this.accessibilityManager != null && this.accessibilityManager.isTouchExplorationEnabled()) {
            this.modalListPopup.show();
            return;
        }
        super.showDropDown();
    }
}
