package vipsource

import androidx.lifecycle.LiveData
import com.galneto.cleaner.data.user.UserBean
import com.galneto.cleaner.data.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Where the user came from when opening the VIP page, the user's profile that VIP pages watch, and
 * a scope for work that outlives a page.
 */
object VipSourceManager {
    var source: String = ""

    /** The user's profile as the app server last sent it; a VIP page closes once it says VIP. */
    val liveData: LiveData<UserBean>
        get() = UserRepository.getInstance().userLiveData

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
