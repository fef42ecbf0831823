// Stand-in for the news SDK's ad request (cn.jiguang.junion, a vendor AAR that no registry serves).
package cn.jiguang.junion.jgad.request

/** An ad request's fields; the app sets none. */
class AdRequestBody

object AdRequestHelper {
    /** The body's fields as query parameters. */
    @JvmStatic
    fun toParams(body: AdRequestBody): MutableMap<String, String> = HashMap()
}
