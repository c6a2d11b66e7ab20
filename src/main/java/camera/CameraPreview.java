/*
 * Drives the camera2 open sequence as its own device callback. start finds a camera and opens it,
 * onOpened builds a capture session on the stored surface, and onConfigured starts a repeating
 * preview request in torch mode. setSurface must run before start, because onOpened reads the
 * surface field. Callbacks run on the handler's looper. Failures are reported through
 * handler.error, while a disconnect only closes the device.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.fragment.app.FragmentActivity;

import callbacks.CallbackHandler;

import java.util.Collections;

/** The back camera's preview on a surface, with the torch on to light the finger. */
public class CameraPreview extends CameraDevice.StateCallback {
    private final FragmentActivity activity;
    private final CallbackHandler handler;
    /**
     * This is the target for both the capture session and the preview request.
     */
    private Surface surface;
    /**
     * Holds the open device, or null before onOpened and after release.
     */
    private CameraDevice device;

    public CameraPreview(FragmentActivity activity, CallbackHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Opens the first camera that does not face the user; no camera or an error goes to the handler. */
    public void start() {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // A camera with no facing value also qualifies. The first id that is not
                // front-facing is chosen, so when several qualify the order of getCameraIdList
                // decides.
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_FRONT) {
                    // Opening is asynchronous, and the outcome arrives in onOpened or onError on
                    // the handler's thread.
                    manager.openCamera(id, this, handler);
                    return;
                }
            }
            handler.error("No back camera found");
        } catch (CameraAccessException | SecurityException e) {
            handler.error("Camera error: " + e.getMessage());
        }
    }

    /**
     * Closing also nulls the field, so a second call does nothing.
     */
    public void release() {
        if (device != null) {
            device.close();
            device = null;
        }
    }

    @Override
    public void onOpened(CameraDevice camera) {
        // The device is kept so that release can close it later.
        device = camera;
        try {
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        builder.addTarget(surface);
                        // Torch mode keeps the LED lit on every preview frame to light the finger.
                        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                        // No capture callback is attached; HeartRateMonitor reads the frames from
                        // the TextureView instead.
                        session.setRepeatingRequest(builder.build(), null, handler);
                    } catch (CameraAccessException e) {
                        handler.error("Camera error: " + e.getMessage());
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    handler.error("Camera error");
                }
            }, handler);
        } catch (CameraAccessException e) {
            // A failure to create the session is routed through onError, so the device is closed
            // and the message goes out the same way.
            onError(camera, ERROR_CAMERA_DEVICE);
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        // A disconnect closes the device without posting any error.
        release();
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        release();
        handler.error("Camera error " + error);
    }
}
