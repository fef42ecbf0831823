// Stand-in for the news SDK's ad entities (cn.jiguang.junion, a vendor AAR that no registry serves).
package cn.jiguang.junion.jgad.entity

import cn.jiguang.junion.common.net.BaseEntity

class JGAdConfigEntity : BaseEntity()

class JGAdEntity : BaseEntity() {
    var click_m_url: List<String>? = null
    var monitor_url: List<String>? = null
}
