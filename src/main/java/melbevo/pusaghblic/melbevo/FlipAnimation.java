/*
 * Animates a view flipping about its horizontal axis. Each frame rotates a Camera about X by an
 * angle that AnimMath derives from the 0 and 90 degree bounds, shifts it along Z, and writes the
 * result into the frame's matrix around the given pivot. initialize must run before
 * applyTransformation, because initialize creates the Camera.
 */
package melbevo.pusaghblic.melbevo;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.util.anim.math.AnimMath;

public final class FlipAnimation extends Animation {
    public final float centerX;
    public final float centerY;
    public final float depth;
    public final float fromDegrees;
    public final boolean reverse;
    public final float toDegrees;
    public Camera camera;

    /**
     * Only the pivot is configurable: the angle bounds, the zero depth and reverse are fixed here.
     */
    public FlipAnimation(float centerX, float centerY) {
        toDegrees = 90f;
        fromDegrees = 0f;
        this.centerX = centerX;
        this.centerY = centerY;
        depth = 0f;
        reverse = true;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        float from = fromDegrees;
        float degrees = AnimMath.interpolate(toDegrees, from, interpolatedTime, from);
        float pivotX = centerX;
        float pivotY = centerY;
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();
        // save and restore keep each frame's translate and rotate from piling up on the shared
        // Camera.
        camera.save();
        // With reverse set, the Z offset grows from 0 at the start to depth at the end; otherwise
        // it shrinks from depth to 0.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, (1f - interpolatedTime) * depth);
        }
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moves the pivot to the origin before the rotation and back after it, so the view turns
        // about (centerX, centerY) rather than its top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }
}
