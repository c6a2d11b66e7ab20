/*
 * Gives a Glide RequestManager for a context; the private constructor leaves only the static
 * method.
 */
package factory;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ImageFetcherFactory {

    private ImageFetcherFactory() {
    }

    public static RequestManager create(Context context) {
        return Glide.with(context);
    }
}
