/*
 * Applies each animation frame to one of two screens chosen by the action: action 0 turns three
 * rings of the virus-kill screen, and any other action shows a rounded temperature on the cooling
 * result screen. The animator must produce Float values, because both branches unbox
 * getAnimatedValue() as Float.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;

import com.galneto.cleaner.business.clean.VirusKillActivity;
import com.galneto.cleaner.business.result.fragment.CoolingResultAnimActivity;
import com.talrobex.framework.base.BaseFrameActivity;

// Animation listener shared by two screens; the action index picks the handler.
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final BaseFrameActivity activity;

    public AnimationUpdateListener(BaseFrameActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.action) {
            case 0:
                VirusKillActivity virusKillActivity = (VirusKillActivity) this.activity;
                float angle = (Float) animation.getAnimatedValue();
                // All three rings get the same angle, so they turn as one.
                virusKillActivity.binding.outerRing.setRotation(angle);
                virusKillActivity.binding.middleRing.setRotation(angle);
                virusKillActivity.binding.innerRing.setRotation(angle);
                return;
            default:
                CoolingResultAnimActivity coolingResultAnimActivity = (CoolingResultAnimActivity) this.activity;
                // Once the activity sets animStopped, later frames leave the text as it is.
                if (!coolingResultAnimActivity.animStopped) {
                    float temperature = (Float) animation.getAnimatedValue();
                    // Math.round gives a whole number, so 36.6 shows as 37 and 36.4 as 36.
                    coolingResultAnimActivity.temperatureText.setText(String.valueOf(Math.round(temperature)));
                    return;
                }
                return;
        }
    }
}
