/*
 * Reads and writes a Boolean view tag under R.id.h, and checks whether any ViewGroup above a view
 * carries it as true. setTag and setTagValue store the value. hasTaggedAncestor walks up the
 * parents through isInsideTaggedParent, which reads each parent's tag with getTagValue.
 */
package app.provider;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.yandex.div.R;

public abstract class TaggedViewUtils {

    private static final boolean isInsideTaggedParent(View view) {
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        // Recursion stops at the first parent that is not a ViewGroup and returns false there. The
        // view passed in is never checked itself, only its ancestors.
        return viewGroup != null && (getTagValue(viewGroup) || isInsideTaggedParent(viewGroup));
    }

    public static final boolean hasTaggedAncestor(View view) {
        return isInsideTaggedParent(view);
    }

    public static final void setTag(View view, Boolean bool) {
        setTagValue(view, bool);
    }

    private static final boolean getTagValue(View view) {
        Object tag = view.getTag(R.id.h);
        Boolean bool = null;
        if (tag instanceof Boolean) {
            bool = (Boolean) tag;
        }
        // A missing tag, or a tag of any other type, counts as false.
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    static final void setTagValue(View view, Boolean bool) {
        view.setTag(R.id.h, bool);
    }

    // Uses Boolean.TRUE instead of the given value when bit 0 of the mask is set.
    static void setTagValueWithDefault(View view, Boolean bool, int mask, Object unused) {
        setTagValue(view, (mask & 1) != 0 ? Boolean.TRUE : bool);
    }
}
