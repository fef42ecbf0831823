package member;

import androidx.lifecycle.LiveData;

import com.galneto.cleaner.data.user.UserBean;
import com.galneto.cleaner.data.user.UserRepository;

/**
 * Membership changes for the screens that follow them: the user as the app server last sent it.
 */
public final class MemberCenter {
    public final LiveData<UserBean> memberState = UserRepository.getInstance().userLiveData;

    public static final class Holder {
        public static final MemberCenter INSTANCE = new MemberCenter();
    }
}
