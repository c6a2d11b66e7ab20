/*
 * Wraps the preview TextureView's SurfaceTexture in a Surface for the camera and starts the
 * monitor on that same view, so the camera draws where the monitor reads frames. Until the texture
 * exists, getSurfaceTexture returns null and the click does nothing.
 */
package core;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import com.android.heartbeat.fragments.HomeFragment;

/** The measure button: starts a measurement on the preview's surface. */
public class OnClickAction implements View.OnClickListener {
    private final HomeFragment fragment;

    public OnClickAction(HomeFragment fragment, int mode) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SurfaceTexture surfaceTexture = fragment.binding.textureView2.getSurfaceTexture();
        if (surfaceTexture != null) {
            // A new Surface is created on every click.
            fragment.cameraPreview.setSurface(new Surface(surfaceTexture));
            fragment.heartRateMonitor.start(fragment.binding.textureView2, fragment.cameraPreview);
        }
    }
}
