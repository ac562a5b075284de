package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in for the view compat helper ViewUtils calls: hands on to androidx ViewCompat.
 */
public final class ViewHelper {

    public static final class Compat {
        public static float getElevation(View view) {
            return ViewCompat.getElevation(view);
        }
    }
}
