package com.teldevan.picturecraft.myTouch;

import android.graphics.PointF;

/**
 * Point with extra vector operations; x and y are the public PointF fields.
 */
public class Vector2D extends PointF {

    public Vector2D(){

    }
    public Vector2D(float x, float y) {
        super(x, y);
    }

    // scale the vector to unit length
    public void normalize() {

        // A zero-length vector gives len 0, and both components become NaN.
        float len = (float) Math.sqrt(x * x + y * y);
        x = x/len;
        y = y/len;
    }


    // get the angle in degrees between vectors v1 and v2
    public static float getAngle(Vector2D v1, Vector2D v2) {

        // we handle 2D only, normalize points
        v1.normalize();
        v2.normalize();


        double angle1 = Math.atan2(v1.y, v1.x);
        double angle2 = Math.atan2(v2.y, v2.x);
        float rolldiff= 0;

        // radians to degrees, e.g. π/2 gives 90; the result is not wrapped, so it spans -360 to
        // 360.
        rolldiff = (float) ((angle2 - angle1) * 57.29577951308232);

        return rolldiff;
    }

}
