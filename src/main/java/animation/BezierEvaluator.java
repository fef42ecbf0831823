package animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * The constructor fixes the mode: the one-point constructor gives a quadratic curve (mode 0) and
 * the two-point one gives a cubic curve (mode 1).
 */
public final class BezierEvaluator implements TypeEvaluator {
    public final int mode;
    public PointF control1;
    public PointF control2;

    public BezierEvaluator(PointF pointF) {
        this.mode = 0;
        this.control2 = new PointF();
        this.control1 = pointF;
    }

    /**
     * f2 is the fraction from 0 to 1. At 0 the result equals pointF, and at 1 it equals pointF2.
     */
    public final PointF evaluatePoint(float f2, PointF pointF, PointF pointF2) {
        switch (this.mode) {
            case 0:
                // Quadratic curve through control1, written into the reused control2 point
                PointF pointF3 = this.control2;
                float f3 = 1.0f - f2;
                float f4 = f3 * f3;
                // At f2 = 0.5 the three weights are 0.25, 0.5 and 0.25, and they always sum to 1.
                float f5 = 2.0f * f2 * f3;
                float f6 = f2 * f2;
                pointF3.x = (pointF.x * f4) + (this.control1.x * f5) + (pointF2.x * f6);
                pointF3.y = (f4 * pointF.y) + (f5 * this.control1.y) + (f6 * pointF2.y);
                // The same object comes back on every quadratic call, so callers must copy it
                // before evaluating again.
                return pointF3;
            default:
                // Cubic curve through control1 and control2
                float f7 = 1.0f - f2;
                // Each cubic call allocates a new point, so cubic results can be kept.
                PointF pointF6 = new PointF();
                float f8 = f7 * f7;
                float f9 = f8 * f7;
                // At f2 = 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
                float f10 = 3.0f * f8 * f2;
                float f11 = f2 * 3.0f * f7 * f2;
                float f12 = f2 * f2 * f2;
                pointF6.x = (pointF.x * f9) + (this.control1.x * f10) + (this.control2.x * f11) + (pointF2.x * f12);
                pointF6.y = (f9 * pointF.y) + (f10 * this.control1.y) + (f11 * this.control2.y) + (f12 * pointF2.y);
                return pointF6;
        }
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f2, Object obj, Object obj2) {
        return evaluatePoint(f2, (PointF) obj, (PointF) obj2);
    }

    public BezierEvaluator(PointF pointF, PointF pointF2) {
        this.mode = 1;
        this.control1 = pointF;
        this.control2 = pointF2;
    }
}
