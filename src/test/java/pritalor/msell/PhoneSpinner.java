package pritalor.msell;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A spinner as on a phone (the test host tells the item listener at once on every setSelection
 * call, the item already selected too): the selection takes effect at the next layout, and the
 * listener is told then, only when it changed.
 */
@Implements(AbsSpinner.class)
public class PhoneSpinner extends ShadowAbsSpinner {

    @RealObject
    AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        reflector(Selection.class, spinner).setSelection(position);
    }

    /** AbsSpinner's own setSelection. */
    @ForType(AbsSpinner.class)
    interface Selection {
        @Direct
        void setSelection(int position);
    }
}
