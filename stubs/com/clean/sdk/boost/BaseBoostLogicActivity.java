// Stand-in for the clean SDK's boost page base (com.clean.sdk.boost, not served by any registry):
// it starts BoostManager's scan of the running apps when the page creates its content and hands the
// results to the page's hooks.
package com.clean.sdk.boost;

import android.os.Bundle;

import com.talrobex.framework.base.BaseFrameActivity;

import boost.BoostManager;

public abstract class BaseBoostLogicActivity extends BaseFrameActivity implements BoostManager.Callback {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        BoostManager.getInstance().startScan(this, this);
    }

    /** Called by the page once its content is set. */
    public void initView() {
    }
}
