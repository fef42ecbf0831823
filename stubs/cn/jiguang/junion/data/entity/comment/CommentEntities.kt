// Stand-in for the news SDK's comment entities and parameters (cn.jiguang.junion, a vendor AAR
// that no registry serves).
package cn.jiguang.junion.data.entity.comment

import cn.jiguang.junion.common.net.BaseEntity
import java.security.MessageDigest

class AddCommentEntity : BaseEntity()
class CommentListEntity : BaseEntity()
class ReplyListEntity : BaseEntity()

object CommentParams {
    /** The fields every comment request carries. */
    @JvmStatic
    fun create(): MutableMap<String, String> =
        hashMapOf("os" to "android", "ts" to (System.currentTimeMillis() / 1000).toString())

    /** The params with "sign": the MD5 of their key=value pairs in key order, joined by '&'. */
    @JvmStatic
    fun sign(params: Map<String, String?>): MutableMap<String, String?> {
        val text = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value.orEmpty()}" }
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        return HashMap(params).apply { put("sign", digest.joinToString("") { "%02x".format(it) }) }
    }
}
