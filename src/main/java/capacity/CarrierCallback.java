/*
 * Callback interface that is passed a Carrier when that carrier is updated.
 */
package capacity;

import com.talrobex.newbattery.pctrl.monitor.Carrier;

public interface CarrierCallback {

    void onCarrierUpdated(Carrier carrier);
}
