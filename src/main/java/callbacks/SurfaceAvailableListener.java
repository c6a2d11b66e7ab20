package callbacks;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/** A TextureView listener that acts only once the surface is available. */
public interface SurfaceAvailableListener extends TextureView.SurfaceTextureListener {
    @Override
    default void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    default boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    default void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
