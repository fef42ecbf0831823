// Stand-in for the news SDK's data entities (cn.jiguang.junion, a vendor AAR that no registry
// serves): the service's replies as Gson reads them; the rest of each reply is left unread.
package cn.jiguang.junion.data.entity

import cn.jiguang.junion.common.net.BaseEntity

class DomainEntity {
    var service_domain: String? = null
    var report_domain: String? = null
    var ad_domain: String? = null
    var init_domain: String? = null
}

class InitEntity : BaseEntity() {
    var data: DomainEntity? = null
}

class Channel {
    var id: String? = null
    var name: String? = null
    var template: String? = null
}

class ChannelList : BaseEntity() {
    var data: List<Channel>? = null
}

class Media {
    var id: String? = null
    var title: String? = null
}

class MediaList : BaseEntity() {
    var data: List<Media>? = null
}

class BaseEntityOld : BaseEntity()
class CpInfo : BaseEntity()
class CpIsFollowEntity : BaseEntity()
class FollowCpListEntity : BaseEntity()
class MediaDetail : BaseEntity()
class PlayUrlList : BaseEntity()
class TopicList : BaseEntity()
class UgcIsLike : BaseEntity()
