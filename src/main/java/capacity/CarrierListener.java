/*
 * Listener that receives carrier changes paired with an int, and that can also be reset.
 */
package capacity;

import com.talrobex.newbattery.pctrl.monitor.Carrier;

public interface CarrierListener {

    void onCarrierChanged(int i, Carrier carrier);

    void reset();
}
