// Stand-in for WebRTC's org.webrtc.RendererCommon: the one helper the app uses.
package org.webrtc;

import android.graphics.Matrix;

public final class RendererCommon {

    private RendererCommon() {
    }

    /**
     * The 3x3 android.graphics.Matrix as a 4x4 OpenGL matrix (column-major, z left as is):
     * x and y map as in the Matrix, its translation goes to the fourth column.
     */
    public static float[] convertMatrixFromAndroidGraphicsMatrix(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return new float[]{
                v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], 0, v[Matrix.MPERSP_0],
                v[Matrix.MSKEW_X], v[Matrix.MSCALE_Y], 0, v[Matrix.MPERSP_1],
                0, 0, 1, 0,
                v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y], 0, v[Matrix.MPERSP_2],
        };
    }
}
