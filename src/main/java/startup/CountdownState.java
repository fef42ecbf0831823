/*
 * Plain statics: tabTag starts empty, and countdown holds no value until first set.
 */
package startup;

import androidx.lifecycle.MutableLiveData;

/**
 * The main screen's running countdown, published each second, and the tab it counts for.
 */
public final class CountdownState {
    public static String tabTag = "";
    public static final MutableLiveData<Long> countdown = new MutableLiveData<>();
}
