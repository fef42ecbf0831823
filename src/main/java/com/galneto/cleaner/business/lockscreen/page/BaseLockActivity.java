package com.galneto.cleaner.business.lockscreen.page;

import com.talrobex.framework.base.BaseFrameActivity;

/** The base of the pages shown over the lock screen. */
public class BaseLockActivity extends BaseFrameActivity {
}
