/*
 * A Runnable that, when run, builds a GL surface view for the stored activity and adds it to the
 * stored window using the stored layout parameters; any failure is reported through the error
 * channel instead of propagating.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.widgets.GLESSurfaceView;

public final class GlesViewAttacher implements Runnable {
    public final Activity activity;
    public final Window window;
    public final WindowManager.LayoutParams params;

    public GlesViewAttacher(Activity activity, Window window, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.window = window;
        this.params = params;
    }

    @Override
    public final void run() {
        GLESSurfaceView view;
        try {
            view = new GLESSurfaceView(activity);
            // addContentView adds the view beside the window's existing content rather than
            // replacing it.
            window.addContentView(view, params);
        } catch (Throwable t) {
            ForterClientProxy.getInstance().sendError("Failed attaching GLESSurfaceView", t.toString());
        }
    }
}
