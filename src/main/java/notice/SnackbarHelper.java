/*
 * Makes a Snackbar on the given view that stays for Snackbar.LENGTH_LONG, so callers pass only the
 * view and the text.
 */
package notice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarHelper {

    private SnackbarHelper() {
    }

    public static Snackbar make(View view, CharSequence text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG);
    }
}
