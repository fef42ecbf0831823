/*
 * A holder with one public slot for the pay-fail receiver.
 */
package vip;

import com.galneto.cleaner.business.vip.VipPayFailReceiver;

/**
 * The main screen's VIP hooks: the receiver of failed payments it registered.
 */
public final class VipController {
    public VipPayFailReceiver payFailReceiver;
}
