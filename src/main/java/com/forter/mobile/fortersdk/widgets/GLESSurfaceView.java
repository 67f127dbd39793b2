package com.forter.mobile.fortersdk.widgets;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.forter.mobile.fortersdk.api.ForterClient;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CacheableAppEvent;

/**
 * A one-pixel GL view: once its surface exists it reports the GL driver's strings as the
 * "app/graphics" event and takes itself out of its parent.
 */
public class GLESSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    public GLESSurfaceView(Context context) {
        super(context);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        CacheableAppEvent event = new CacheableAppEvent(3);
        JSONObject properties = event.properties;
        try {
            properties.put("vendor", gl.glGetString(GL10.GL_VENDOR));
            properties.put("renderer", gl.glGetString(GL10.GL_RENDERER));
            properties.put("version", gl.glGetString(GL10.GL_VERSION));
            properties.put("extensions", gl.glGetString(GL10.GL_EXTENSIONS));
        } catch (JSONException ignored) {
        }
        ForterClient.getInstance().sendEvent(event);
        post(() -> {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
