package app.ui.handlers;

import android.animation.ValueAnimator;

import com.galneto.cleaner.business.clean.VirusKillActivity;
import com.galneto.cleaner.business.result.fragment.CoolingResultAnimActivity;
import com.talrobex.framework.base.BaseFrameActivity;

// Animation listener shared by two screens; the action index picks the handler.
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final BaseFrameActivity activity;

    public AnimationUpdateListener(BaseFrameActivity baseFrameActivity, int i) {
        this.action = i;
        this.activity = baseFrameActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        // Index 0 expects a VirusKillActivity, any other a CoolingResultAnimActivity. The animator
        // must yield Float values or the cast fails.
        switch (this.action) {
            case 0:
                VirusKillActivity virusKillActivity = (VirusKillActivity) this.activity;
                float floatValue = (Float) it.getAnimatedValue();
                // All three rings get the same angle, so they turn as one.
                virusKillActivity.binding.outerRing.setRotation(floatValue);
                virusKillActivity.binding.middleRing.setRotation(floatValue);
                virusKillActivity.binding.innerRing.setRotation(floatValue);
                return;
            default:
                CoolingResultAnimActivity coolingResultAnimActivity = (CoolingResultAnimActivity) this.activity;
                // Once animStopped is set, later frames leave the text as it is.
                if (!coolingResultAnimActivity.animStopped) {
                    float animatedValue = (Float) it.getAnimatedValue();
                    // Rounded to a whole number, so 36.6 shows as "37".
                    coolingResultAnimActivity.temperatureText.setText(String.valueOf(Math.round(animatedValue)));
                    return;
                }
                return;
        }
    }
}
