// Stand-in for the clean SDK's boost page base (com.clean.sdk.boost, not served by any registry):
// it starts BoostManager's scan of the running apps when the page creates its content, hands the
// results to the page's hooks, and stops the scan when the page goes.
package com.clean.sdk.boost;

import android.os.Bundle;

import com.talrobex.framework.base.BaseFrameActivity;

import boost.BoostManager;

public abstract class BaseBoostLogicActivity extends BaseFrameActivity implements BoostManager.Callback {
    private BoostManager.Client scan;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        scan = BoostManager.getInstance().startScan(this, this);
    }

    /** Called by the page once its content is set. */
    public void initView() {
    }

    @Override
    public void onTimeUpdate(long time) {
    }

    @Override
    public void onBoostFinished() {
    }

    @Override
    protected void onDestroy() {
        if (scan != null) {
            scan.cancelScan();
        }
        super.onDestroy();
    }
}
