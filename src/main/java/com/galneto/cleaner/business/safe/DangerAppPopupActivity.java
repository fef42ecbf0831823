/*
 * A popup screen that warns of a risky app; its one action just closes it.
 */
package com.galneto.cleaner.business.safe;

import com.talrobex.framework.base.BaseFrameActivity;

/** The popup that warns of a risky app. */
public class DangerAppPopupActivity extends BaseFrameActivity {

    /** The popup's button: the warning is taken, the popup closes. */
    public void onPopupAction() {
        finish();
    }
}
