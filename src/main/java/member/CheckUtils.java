package member;

import vip.VipIntentHelper;

public final class CheckUtils {

    public static boolean isVip() {
        return VipIntentHelper.INSTANCE.isVip();
    }
}
