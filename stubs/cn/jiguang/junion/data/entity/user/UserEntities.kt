// Stand-in for the news SDK's user entities (cn.jiguang.junion, a vendor AAR that no registry serves).
package cn.jiguang.junion.data.entity.user

import cn.jiguang.junion.common.net.BaseEntity

class TokenValidWrapper : BaseEntity()
class UserWrapper : BaseEntity()
