/*
 * Binder interface for reading and setting capacity values across processes. CapacityStub is the
 * service side: onTransact checks the interface token, then dispatches by code. Code 1 returns the
 * provider's getCapacity, 2 returns CapacityState.maxCapacity, 3 stores minCapacity and 4 stores
 * maxCapacity, both in shared static state. CapacityProxy is the client side and writes the same
 * token and codes, so both ends must keep the codes and argument order in step.
 */
package capacity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import monitor.CapacityProvider;
import monitor.CapacityState;

/**
 * desc   : 获取电池电量的ICapacity.aidl
 */
public interface ICapacity extends IInterface {

    void setMaxCapacity(long value) throws RemoteException;

    long getCapacity() throws RemoteException;

    void setMinCapacity(long value) throws RemoteException;


    /**
     * Subclasses must also be CapacityProvider, because code 1 casts this to one. Any other
     * subclass throws ClassCastException on that call.
     */
    abstract class CapacityStub extends Binder implements ICapacity {
        /**
         * Zero flags make every proxy transact a two-way call that waits for the reply.
         */
        public static final int DEFAULT_FLAGS = 0;

        public CapacityStub() {
            // Registers this object as the local implementation for the descriptor, so a caller in
            // the same process can get it back from queryLocalInterface instead of through a
            // proxy.
            attachInterface(this, "com.talrobex.newbattery.pctrl.monitor.ICapacity");
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers with the descriptor so callers can check which interface the binder
                // serves.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("com.talrobex.newbattery.pctrl.monitor.ICapacity");
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.talrobex.newbattery.pctrl.monitor.ICapacity");
                    // The value goes into a static CapacityState field, so every stub instance in
                    // the process shares it.
                    CapacityState.maxCapacity = data.readLong();
                    reply.writeNoException();
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.talrobex.newbattery.pctrl.monitor.ICapacity");
                    long capacity = ((CapacityProvider) this).getCapacity();
                    reply.writeNoException();
                    reply.writeLong(capacity);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.talrobex.newbattery.pctrl.monitor.ICapacity");
                    CapacityState.minCapacity = data.readLong();
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.talrobex.newbattery.pctrl.monitor.ICapacity");
                    long maxCapacity = CapacityState.maxCapacity;
                    reply.writeNoException();
                    reply.writeLong(maxCapacity);
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's own handling, which returns false
            // for codes it does not recognize.
            return super.onTransact(code, data, reply, flags);
        }


        @Override
        public final IBinder asBinder() {
            return this;
        }


        public static final class CapacityProxy implements ICapacity {
            public IBinder remote;


            public CapacityProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final void setMaxCapacity(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The token must be written first, because the stub's enforceInterface reads it
                // before any argument.
                try {
                    data.writeInterfaceToken("com.talrobex.newbattery.pctrl.monitor.ICapacity");
                    data.writeLong(value);
                    remote.transact(4, data, reply, DEFAULT_FLAGS);
                    // readException rethrows an exception recorded by the remote side. The finally
                    // block recycles both parcels whether or not it throws.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getCapacity() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.talrobex.newbattery.pctrl.monitor.ICapacity");
                    remote.transact(1, data, reply, DEFAULT_FLAGS);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setMinCapacity(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.talrobex.newbattery.pctrl.monitor.ICapacity");
                    data.writeLong(value);
                    remote.transact(3, data, reply, DEFAULT_FLAGS);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the remote binder, not this, so the proxy can be passed on as the same
                // remote object.
                return remote;
            }
        }
    }
}
