/*
 * Builds the context that a themed view is created with. When the style or attributes set
 * materialThemeOverlay, the context is wrapped in a ContextThemeWrapper for that overlay. Any
 * android:theme or app theme attribute on the view is then applied on top of the overlay.
 */
package c.d.b.b.z.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import ncert.maths.class11.hindi.books.R;

public class a_2
{
    public static final int[] THEME_ATTRIBUTES;
    public static final int[] OVERLAY_ATTRIBUTES;
    
    static {
        // Index order matters: the platform theme attribute at index 0 is read first, and the app
        // theme at index 1 only when index 0 is unset.
        THEME_ATTRIBUTES = new int[] { android.R.attr.theme, R.attr.theme };
        OVERLAY_ATTRIBUTES = new int[] { R.attr.materialThemeOverlay };
    }
    
    /**
     * Returns the context wrapped with the materialThemeOverlay style. The given context is
     * returned when no overlay is set or it already is a ContextThemeWrapper whose theme is that id.
     */
    public static Context a(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        final TypedArray overlayAttributes = context.obtainStyledAttributes(set, OVERLAY_ATTRIBUTES, defStyleAttr, defStyleRes);
        // A resource id of 0 means no overlay is set, and the context is returned unchanged.
        final int resourceId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();
        if (resourceId != 0) {
            // Skips wrapping when the context is already a wrapper for this same overlay, so
            // nested views do not stack identical wrappers.
            final boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == resourceId;
            if (!alreadyWrapped) {
                final ContextThemeWrapper wrapper = new ContextThemeWrapper(context, resourceId);
                final TypedArray themeAttributes = context.obtainStyledAttributes(set, THEME_ATTRIBUTES);
                int resourceId2;
                if ((resourceId2 = themeAttributes.getResourceId(0, 0)) == 0) {
                    resourceId2 = themeAttributes.getResourceId(1, 0);
                }
                themeAttributes.recycle();
                if (resourceId2 != 0) {
                    // Applied with force true, so the view's own theme values override those of
                    // the overlay.
                    wrapper.getTheme().applyStyle(resourceId2, true);
                }
                return wrapper;
            }
        }
        return context;
    }
}
