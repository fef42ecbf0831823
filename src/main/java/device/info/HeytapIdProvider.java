/*
 * Gets an OAID from the HeyTap OpenID service over Binder, with an optional fallback supplier.
 * When a delegate exists and the version check says no, fetchOpenId defers to the delegate.
 * Otherwise it binds the service through ServiceConnector: wrap turns the binder into an
 * OpenIdApi, and query sends the package name, the hex SHA-1 of the app's first signing
 * certificate and the literal "OUID", then reads back one string. That string becomes the result's
 * oaid, with null when no signature hash can be made. isSupported follows the same version check,
 * with the delegate as fallback.
 */
package device.info;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;

public final class HeytapIdProvider implements IdSupplier {

    /**
     * May be null, in which case the HeyTap service is always tried directly.
     */
    public final IdSupplier delegate;

    public HeytapIdProvider(IdSupplier idSupplier) {
        this.delegate = idSupplier;
    }

    public OpenIdVersionCheck versionCheck = new OpenIdVersionCheck();

    @Override
    public IdSupplier.IdResult fetchOpenId(final Context context) {
        if (delegate != null && !(Boolean) versionCheck.execute()) {
            return delegate.fetchOpenId(context);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        String openId = (String) new ServiceConnector<>(context, intent, new ServiceConnector.BinderAdapter() {
            @Override
            public Object wrap(IBinder iBinder) {
                // Reads the stub's static field before the binder is wrapped
                int transactionCode = OpenIdApi.OpenIdHolder.TRANSACTION_CODE;
                OpenIdApi openIdApi;
                if (iBinder == null) {
                    openIdApi = null;
                } else {
                    IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    // A local interface of the right type is used as is; otherwise the raw binder
                    // is wrapped in a Proxy that transacts remotely.
                    openIdApi = localInterface != null && localInterface instanceof OpenIdApi
                            ? (OpenIdApi) localInterface
                            : new OpenIdApi.OpenIdHolder.Proxy(iBinder);
                }
                return openIdApi;
            }

            @Override
            public Object query(Object service) throws RemoteException {
                OpenIdApi openIdApi = (OpenIdApi) service;
                if (openIdApi == null) {
                    return null;
                }
                Signature[] signatures;
                try {
                    // Only the first signature is hashed.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
                    if (packageInfo != null) {
                        signatures = packageInfo.signatures;
                    } else {
                        signatures = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    signatures = null;
                }
                String sign;
                if (signatures != null && signatures.length > 0) {
                    byte[] byteArray = signatures[0].toByteArray();
                    try {
                        MessageDigest sha1 = MessageDigest.getInstance("SHA1");
                        // SHA-1 digests are 20 bytes, so a successful hash is a 40-character
                        // lowercase hex string.
                        if (sha1 != null) {
                            byte[] digest = sha1.digest(byteArray);
                            StringBuilder sb = new StringBuilder();
                            for (byte digestByte : digest) {
                                // OR-ing 256 forces three hex digits so the last two keep a
                                // leading zero: byte 0x0A becomes 0x10A, "10a", then "0a".
                                String hexString = Integer.toHexString(digestByte & 255 | 256);
                                sb.append(hexString.substring(hexString.length() - 2));
                            }
                            sign = sb.toString();
                        } else {
                            sign = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sign = null;
                    }
                } else {
                    sign = null;
                }
                // Without a signature hash the service is not called at all.
                if (TextUtils.isEmpty(sign)) {
                    return null;
                }
                String packageName = context.getPackageName();
                OpenIdApi.OpenIdHolder.Proxy proxy = (OpenIdApi.OpenIdHolder.Proxy) openIdApi;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(sign);
                    data.writeString("OUID");
                    // Transaction code 1 carries the interface token, then package name, signature
                    // hash and "OUID", in that order.
                    proxy.remote.transact(1, data, reply, 0);
                    // Rethrows as a RemoteException any error the service wrote into the reply
                    // before its string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }).connect();
        IdSupplier.IdResult idResult = new IdSupplier.IdResult();
        idResult.oaid = openId;
        return idResult;
    }

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        Boolean openIdVersion = (Boolean) versionCheck.execute(context);
        // With no delegate, or when the service version is acceptable, the version check decides;
        // otherwise the delegate decides.
        return (delegate == null || openIdVersion) ? openIdVersion : delegate.isSupported(context);
    }

    /**
     * Reports whether the OpenID package is installed with a version code of at least 1. A missing
     * package throws, and that or any other failure yields FALSE.
     */
    public static final class OpenIdVersionCheck extends Job {
        @Override
        public final Object run(Object[] args) {
            long versionCode;
            try {
                PackageInfo packageInfo = ((Context) args[0]).getPackageManager().getPackageInfo("com.heytap.openid", 0);
                if (packageInfo == null) {
                    return Boolean.FALSE;
                }
                // The long version code is used on API 28 and up, the int field below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
                return versionCode >= 1L;
            } catch (Exception e) {
                e.printStackTrace();
                return Boolean.FALSE;
            }
        }
    }
}
