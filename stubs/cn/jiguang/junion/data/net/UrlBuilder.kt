// Stand-in for the news SDK's service paths, URL builders and data callback (cn.jiguang.junion, a
// vendor AAR that no registry serves). Every URL starts at one base URL, the setting below.
package cn.jiguang.junion.data.net

import cn.jiguang.junion.common.net.BaseEntity
import cn.jiguang.junion.common.net.ResponseCallback

enum class Path {
    BOOT_APPINIT, VIDEO_AD_CONFIG, VIDEO_CHANNEL_LIST, VIDEO_FEED, VIDEO_SEARCH, VIDEO_HOT, VIDEO_TOPIC,
    FOLLOW_CP_LIST, FOLLOW_CP_VIDEO, VIDEO_CP_INFO, VIDEO_CP_VIDEO, VIDEO_PLAY, VIDEO_DETAIL, VIDEO_UGC_ALBUM,
    VIDEO_UGC_FEED, VIDEO_RELATE, VIDEO_SUB_FEED, COMMENT_COMMENT_LIST, COMMENT_REPLY_LIST, COMMENT_ADD_COMMENT,
    COMMENT_DEL_COMMENT, COMMENT_LIKE_COMMENT, CHECK_UGC_LIKE, LIKE_UGC_VIDEO, COMMU_USER_CHECK_FOLLOW,
    COMMU_USER_FOLLOW, COMMU_USER_CHECK_TOKEN, COMMU_USER_LOGIN;

    /** The first word is the folder and the rest the name: VIDEO_CHANNEL_LIST is /video/channel_list. */
    fun getPath(): String = "/" + name.lowercase().replaceFirst('_', '/')
}

object UrlBuilder {
    /** The system property that holds the news service's base URL. */
    const val BASE_URL_PROPERTY = "junion.base.url"

    @JvmStatic
    fun getInitHost(): String = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8790")

    @JvmStatic
    fun getRaw(path: String): String = getInitHost() + path

    @JvmStatic
    fun base(path: Path): String = getRaw(path.getPath())

    @JvmStatic
    fun get(path: Path): String = base(path)

    @JvmStatic
    fun getListUrl(path: Path): String = base(path)

    @JvmStatic
    fun getPlayUrl(path: Path): String = base(path)

    @JvmStatic
    fun getCommentUrl(path: Path): String = base(path)
}

/** A callback for data requests: a failed call reaches it as an error with the failure's message. */
abstract class DataCallback<T : BaseEntity> : ResponseCallback<T>() {
    override fun onFailure(errCode: Int, url: String?, path: String?, errMsg: String?, displayMsg: String?) {
        onError(errCode, errMsg, displayMsg)
    }
}
