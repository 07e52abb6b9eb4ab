// Stand-in for the Cocos2d-x engine's GL view (the engine is a host, not rebuilt): a GLSurfaceView
// that keeps the renderer it is handed and starts no GL thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private Cocos2dxRenderer mRenderer;

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        mRenderer = renderer;
    }

    public Cocos2dxRenderer getCocos2dxRenderer() {
        return mRenderer;
    }
}
