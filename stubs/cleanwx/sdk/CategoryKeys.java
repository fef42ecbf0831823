/*
 * Stand-in for the WeChat/QQ cleaner SDK's category keys.
 */
package cleanwx.sdk;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

/**
 * The native side names a category by (type, subtype): a root by (id, -1), a child by
 * (parent id, id). Its key is its id either way.
 */
public final class CategoryKeys {
    public static int keyOf(int type, int subtype) {
        return subtype == -1 ? type : subtype;
    }

    public static int typeOf(CategoryInfo info) {
        return info.b == -1 ? info.a : info.b;
    }

    public static int subtypeOf(CategoryInfo info) {
        return info.b == -1 ? -1 : info.a;
    }
}
