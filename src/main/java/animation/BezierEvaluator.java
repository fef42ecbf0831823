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

    public BezierEvaluator(PointF control) {
        this.mode = 0;
        this.control2 = new PointF();
        this.control1 = control;
    }

    /**
     * fraction runs from 0 to 1. At 0 the result equals start, and at 1 it equals end.
     */
    public final PointF evaluatePoint(float fraction, PointF start, PointF end) {
        switch (this.mode) {
            case 0:
                // Quadratic curve through control1, written into the reused control2 point
                PointF point = this.control2;
                float quadRest = 1.0f - fraction;
                float quadStart = quadRest * quadRest;
                // At fraction 0.5 the three weights are 0.25, 0.5 and 0.25, and they always sum
                // to 1.
                float quadControl = 2.0f * fraction * quadRest;
                float quadEnd = fraction * fraction;
                point.x = (start.x * quadStart) + (this.control1.x * quadControl) + (end.x * quadEnd);
                point.y = (quadStart * start.y) + (quadControl * this.control1.y) + (quadEnd * end.y);
                // The same object comes back on every quadratic call, so callers must copy it
                // before evaluating again.
                return point;
            default:
                // Cubic curve through control1 and control2
                float cubicRest = 1.0f - fraction;
                // Each cubic call allocates a new point, so cubic results can be kept.
                PointF cubicPoint = new PointF();
                float restSquared = cubicRest * cubicRest;
                float cubicStart = restSquared * cubicRest;
                // At fraction 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
                float cubicControl1 = 3.0f * restSquared * fraction;
                float cubicControl2 = fraction * 3.0f * cubicRest * fraction;
                float cubicEnd = fraction * fraction * fraction;
                cubicPoint.x = (start.x * cubicStart) + (this.control1.x * cubicControl1) + (this.control2.x * cubicControl2) + (end.x * cubicEnd);
                cubicPoint.y = (cubicStart * start.y) + (cubicControl1 * this.control1.y) + (cubicControl2 * this.control2.y) + (cubicEnd * end.y);
                return cubicPoint;
        }
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluatePoint(fraction, (PointF) startValue, (PointF) endValue);
    }

    public BezierEvaluator(PointF control1, PointF control2) {
        this.mode = 1;
        this.control1 = control1;
        this.control2 = control2;
    }
}
