/*
 * Reconciles device identifiers (client udid, device id, open udid, serial number) between a value
 * offered by the caller, one persisted through the subclass's store and load, and a fallback. Each
 * getter passes resolve a Resolver saying what a valid value is, where it is stored and how to
 * compare values. When a secondary storage manager is set, resolution is handed to the same getter
 * on that manager, and the local copy is rewritten only if the result differs. setHandler passes
 * the handler on to that storage as well.
 */
package device.info;

import android.os.Handler;
import android.text.TextUtils;

public abstract class IdentifierManager {

    public interface Resolver<L> {

        boolean isValid(L value);

        void save(L value);

        L fetch();

        L resolveFrom(L oneId, L anotherId, IdentifierManager identifierManager);

        boolean isSame(L id1, L id2);
    }

    public static final class SerialNumberResolver implements Resolver<String> {
        @Override
        public boolean isValid(String id) {
            // The literal "unknown" is rejected as well as empty values.
            return !TextUtils.isEmpty(id) && !TextUtils.equals(id, "unknown");
        }

        @Override
        public void save(String id) {
            this.manager.store("serial_number", id);
        }

        @Override
        public String fetch() {
            return this.manager.load("serial_number");
        }

        @Override
        public String resolveFrom(String oneId, String anotherId, IdentifierManager identifierManager) {
            return identifierManager.getSerialNumber(oneId, anotherId);
        }

        @Override
        public boolean isSame(String id1, String id2) {
            return IdValidator.isSameId(id1, id2);
        }

        public final IdentifierManager manager;
        public SerialNumberResolver(IdentifierManager identifierManager) {this.manager = identifierManager;}
    }

    /**
     * Without storage, the result is the offered value if valid, else the stored one if valid,
     * else the fallback. With oneId null, stored "abc" and no storage, oneId becomes "abc" and
     * "abc" is returned without a save. With oneId "x" instead, "x" is returned and saved because
     * it differs from "abc".
     */
    public final <L> L resolve(L oneId, L anotherId, Resolver<L> resolver) {
        L stored = resolver.fetch();
        boolean oneIdValid = resolver.isValid(oneId);
        boolean storedValid = resolver.isValid(stored);
        if (!oneIdValid && storedValid) {
            // An invalid offered id is replaced by a valid stored one before either branch below
            // uses it.
            oneId = stored;
        }
        if (storage != null) {
            // Passing the substituted oneId means the storage manager sees the locally stored id
            // when the caller's was invalid.
            L resolved = resolver.resolveFrom(oneId, anotherId, storage);
            if (!resolver.isSame(resolved, stored)) {
                resolver.save(resolved);
            }
            return resolved;
        }
        if (oneIdValid || storedValid) {
            anotherId = oneId;
        }
        if (!oneIdValid && !storedValid) {
            if (resolver.isValid(anotherId)) {
                // When neither offered nor stored id is valid, the fallback is returned even if
                // invalid but saved only if valid.
                resolver.save(anotherId);
            }
        } else if (oneIdValid && !resolver.isSame(anotherId, stored)) {
            resolver.save(anotherId);
        }
        return anotherId;
    }

    public AccountDataStore storage;

    public abstract void store(String key, String value);

    public abstract void storeKeys(String[] keys);

    public abstract String load(String key);

    public Handler handler;

    public final String getClientUdid(final String oneId, final String anotherId) {
        return resolve(oneId, anotherId, new Resolver<String>() {
            @Override
            public boolean isValid(String id) {
                return IdValidator.isValidId(id);
            }

            @Override
            public void save(String id) {
                IdentifierManager.this.store("clientudid", id);
            }

            @Override
            public String fetch() {
                return IdentifierManager.this.load("clientudid");
            }

            @Override
            public String resolveFrom(String oneId, String anotherId, IdentifierManager identifierManager) {
                return identifierManager.getClientUdid(oneId, anotherId);
            }

            @Override
            public boolean isSame(String id1, String id2) {
                return IdValidator.isSameId(id1, id2);
            }
        });
    }

    public final String getDeviceId(final String oneId, final String anotherId) {
        return resolve(oneId, anotherId, new Resolver<String>() {
            @Override
            public boolean isValid(String id) {
                // Unlike the udid resolvers, any non-empty device id counts as valid.
                return !TextUtils.isEmpty(id);
            }

            @Override
            public void save(String id) {
                IdentifierManager.this.store("device_id", id);
            }

            @Override
            public String fetch() {
                return IdentifierManager.this.load("device_id");
            }

            @Override
            public String resolveFrom(String oneId, String anotherId, IdentifierManager identifierManager) {
                return identifierManager.getDeviceId(oneId, anotherId);
            }

            @Override
            public boolean isSame(String id1, String id2) {
                return IdValidator.isSameId(id1, id2);
            }
        });
    }

    public abstract String[] getAllKeys();

    public final String getOpenUdid(final String oneId, final String anotherId) {
        return resolve(oneId, anotherId, new Resolver<String>() {
            @Override
            public boolean isValid(String id) {
                return IdValidator.isValidId(id);
            }

            @Override
            public void save(String id) {
                IdentifierManager.this.store("openudid", id);
            }

            @Override
            public String fetch() {
                return IdentifierManager.this.load("openudid");
            }

            @Override
            public String resolveFrom(String oneId, String anotherId, IdentifierManager identifierManager) {
                return identifierManager.getOpenUdid(oneId, anotherId);
            }

            @Override
            public boolean isSame(String id1, String id2) {
                return IdValidator.isSameId(id1, id2);
            }
        });
    }

    public final String getSerialNumber(String oneId, String anotherId) {
        return resolve(oneId, anotherId, new SerialNumberResolver(this));
    }

    public final void setHandler(Handler handler) {
        if (storage != null) {
            storage.setHandler(handler);
        }
        this.handler = handler;
    }
}
