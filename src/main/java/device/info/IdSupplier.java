/*
 * Controller calls isSupported first and fetchOpenId only when it returns true, then reads oaid
 * from the result.
 */
package device.info;

import android.content.Context;

/**
 * A source of the device's open advertising id.
 */
public interface IdSupplier {

    IdResult fetchOpenId(Context context);

    boolean isSupported(Context context);

    class IdResult {
        /**
         * Controller adds it to the header only when it is non-empty.
         */
        public String oaid;
    }
}
