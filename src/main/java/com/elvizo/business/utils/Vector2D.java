/*
 * Extends PointF with in-place normalization and a signed angle between two vectors, reachable
 * both statically and through a single Companion instance.
 */
package com.elvizo.business.utils;

import android.graphics.PointF;

public final class Vector2D extends PointF {
    public static final Companion Companion = new Companion();

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }

    public static final float getAngle(Vector2D vector1, Vector2D vector2) {
        return Companion.getAngle(vector1, vector2);
    }

    public static final class Companion {
        private Companion() {
        }

        // Normalizes both vectors in place and returns the angle between them in degrees
        public final float getAngle(Vector2D vector1, Vector2D vector2) {

            vector1.normalize();
            vector2.normalize();

            // Subtracts the two atan2 headings and converts radians to degrees, so (1,0) then
            // (0,1) gives 90; the result can fall anywhere between -360 and 360.
            return (float) ((Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x)) * 57.29577951308232);
        }
    }

    public final void normalize() {
        float x = this.x;
        float y = this.y;
        // For a zero vector the norm is 0, so both coordinates become NaN.
        float norm = (float) Math.sqrt((x * x) + (y * y));
        this.x /= norm;
        this.y /= norm;
    }
}
