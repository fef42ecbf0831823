/*
 * Wraps each server endpoint the video SDK calls in a static method that builds a string-to-string
 * parameter map, picks a URL from UrlBuilder for a Path entry, and passes both with the caller's
 * callback to NetClient.INSTANCE.request. Every method returns void, so results reach the caller
 * only through that callback. Most methods hand the callback straight to NetClient. initApp,
 * requestAd and getChannelList wrap it first, and getChannelList uses its wrapper to drop channels
 * whose template is "web". The comment endpoints merge their own fields into the map from
 * CommentParams.create() and sign the merged map before sending. The class has no fields, so no
 * state is shared between calls.
 */
package cn.jiguang.junion.ad;

import android.text.TextUtils;

import cn.jiguang.junion.common.net.BaseEntity;
import cn.jiguang.junion.common.net.NetClient;
import cn.jiguang.junion.common.net.ResponseCallback;
import cn.jiguang.junion.common.util.LogUtil;
import cn.jiguang.junion.data.entity.BaseEntityOld;
import cn.jiguang.junion.data.entity.Channel;
import cn.jiguang.junion.data.entity.ChannelList;
import cn.jiguang.junion.data.entity.CpInfo;
import cn.jiguang.junion.data.entity.CpIsFollowEntity;
import cn.jiguang.junion.data.entity.FollowCpListEntity;
import cn.jiguang.junion.data.entity.InitEntity;
import cn.jiguang.junion.data.entity.MediaDetail;
import cn.jiguang.junion.data.entity.MediaList;
import cn.jiguang.junion.data.entity.PlayUrlList;
import cn.jiguang.junion.data.entity.TopicList;
import cn.jiguang.junion.data.entity.UgcIsLike;
import cn.jiguang.junion.data.entity.comment.AddCommentEntity;
import cn.jiguang.junion.data.entity.comment.CommentListEntity;
import cn.jiguang.junion.data.entity.comment.ReplyListEntity;
import cn.jiguang.junion.data.entity.user.TokenValidWrapper;
import cn.jiguang.junion.data.entity.user.UserWrapper;
import cn.jiguang.junion.data.net.Path;
import cn.jiguang.junion.data.net.UrlBuilder;
import cn.jiguang.junion.data.net.DataCallback;
import cn.jiguang.junion.jgad.entity.JGAdConfigEntity;
import cn.jiguang.junion.jgad.entity.JGAdEntity;
import cn.jiguang.junion.jgad.request.AdRequestBody;
import cn.jiguang.junion.jgad.request.AdRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cn.jiguang.junion.data.entity.comment.CommentParams;

/**
 * 数据网络请求
 */
public class JUnionDataRequest {

    /**
     * appinit 接口
     *
     * @param callback 回调
     */
    public static void initApp(final DataCallback<InitEntity> callback) {
        // The only field sent is platform; no user or device values are added here.
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");

        // The URL is built from UrlBuilder.getInitHost() plus the Path string, unlike the other
        // endpoints, which get their whole URL from a UrlBuilder method.
        final String initUrl = UrlBuilder.getInitHost() + Path.BOOT_APPINIT.getPath();
        // Lets the caller's DataCallback receive the three outcomes NetClient reports through a
        // ResponseCallback: success, error and failure, each forwarded with its arguments
        // unchanged.
        final ResponseCallback<InitEntity> responseCallback = new ResponseCallback<InitEntity>() {
            @Override
            public void onSuccess(InitEntity entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(int errCode, String errMsg, String displayMsg) {
                callback.onError(errCode, errMsg, displayMsg);
            }

            @Override
            public void onFailure(int errCode, String url, String path, String errMsg, String displayMsg) {
                callback.onFailure(errCode, url, path, errMsg, displayMsg);
            }
        };
        NetClient.INSTANCE.request(initUrl, params, responseCallback);
    }

    /**
     * 请求广告配置
     *
     * @param sid      关联sid
     * @param callback 回调
     */
    public static void getAdConfig(String sid, final ResponseCallback<JGAdConfigEntity> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        // The sid key is sent only when sid is non-empty. TextUtils.isEmpty treats null and ""
        // alike, so both leave the key out, while "abc" adds sid=abc.
        if (!TextUtils.isEmpty(sid)) {
            params.put("sid", sid);
        }
        // This URL comes from UrlBuilder.base, not UrlBuilder.get, so its host or prefix may
        // differ from the feed endpoints.
        final String getUrl = UrlBuilder.base(Path.VIDEO_AD_CONFIG);

        NetClient.INSTANCE.request(getUrl, params, callback);
    }

    /**
     * 请求广告
     *
     * @param body     广告请求体
     * @param callback 回调
     */
    public static void requestAd(AdRequestBody body, final ResponseCallback<JGAdEntity> callback) {

        // The wrapper passes success, error and failure through with the same arguments.
        final ResponseCallback<JGAdEntity> responseCallback = new ResponseCallback<JGAdEntity>() {
            @Override
            public void onSuccess(JGAdEntity entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(int errCode, String errMsg, String displayMsg) {
                callback.onError(errCode, errMsg, displayMsg);
            }

            @Override
            public void onFailure(int errCode, String url, String path, String errMsg, String displayMsg) {
                callback.onFailure(errCode, url, path, errMsg, displayMsg);
            }
        };
        // All query fields come from AdRequestHelper.toParams(body), and nothing is added here.
        // The path is the literal "/s?" passed to getRaw rather than a Path entry.
        Map<String, String> params = AdRequestHelper.toParams(body);
        String adRequestUrl = UrlBuilder.getRaw("/s?");

        NetClient.INSTANCE.request(adRequestUrl, params, responseCallback);
    }

    /**
     * 请求分栏，过滤掉 web 模板的分栏
     *
     * @param callback 回调
     */
    public static void getChannelList(final DataCallback<ChannelList> callback) {
        // The wrapper filters the channel list before the caller sees it. Errors pass through
        // untouched, with the DataCallback signature (errCode, url, path).
        DataCallback<ChannelList> responseCallback = new DataCallback<ChannelList>() {
            @Override
            public void onSuccess(ChannelList entity) {
                List<Channel> list = entity.getData();
                // A null data list skips filtering, and the entity is forwarded as received. The
                // filter copies into a new list and keeps the server's order. Because the
                // comparison is "web".equals(...), a channel with a null template is kept. For
                // example, templates [null, "web", "feed"] become [null, "feed"].
                if (list != null) {
                    List<Channel> filterList = new ArrayList<>();
                    for (Channel channel : list) {
                        if (!"web".equals(channel.getTemplate())) {
                            filterList.add(channel);
                        }
                    }
                    // The filtered list replaces the data on the same entity object, so the caller
                    // gets the original entity with fewer channels.
                    entity.setData(filterList);
                }

                callback.onSuccess(entity);
            }

            @Override
            public void onError(int errCode, String url, String path) {
                callback.onError(errCode, url, path);
            }
        };

        final String getUrl = UrlBuilder.getListUrl(Path.VIDEO_CHANNEL_LIST);
        // Passes null instead of a map, so no query fields are added by this method. The URL comes
        // from getListUrl, the same builder getRelatedVideos uses.
        NetClient.INSTANCE.request(getUrl, null, responseCallback);
    }

    /**
     * 刷新分栏
     *
     * @param channelId 分栏id
     * @param loadType  加载类型
     * @param callback  回调
     */
    public static void getChannelFeed(String channelId, int loadType, DataCallback<MediaList> callback) {
        // An empty or null channelId makes the method log and return. No request is made, and the
        // callback receives nothing.
        if (TextUtils.isEmpty(channelId)) {
            LogUtil.log("JUnionDataRequest", "channelId id 不能为空 ！！！");
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("load_type", String.valueOf(loadType));
        params.put("channel_id", channelId);
        // loadType is sent as its decimal text, so 1 becomes "1". Its allowed values are not
        // checked here.
        NetClient.INSTANCE.request(UrlBuilder.get(Path.VIDEO_FEED), params, callback);
    }

    /**
     * 搜索视频
     *
     * @param keyword   关键字
     * @param videoType 视频类型
     * @param pageNum   页码
     * @param pageSize  页码大小
     * @param callback  回调
     */
    public static void searchVideos(String keyword, int videoType, int pageNum, int pageSize, DataCallback<MediaList> callback) {
        final Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        // String concatenation turns each int into decimal text, for example pageNum 2 gives pg=2.
        // Negative or zero values are sent unchanged. The keyword is put without any check, so a
        // null keyword is stored as a null value.
        params.put("video_type", "" + videoType);
        params.put("pg", "" + pageNum);
        params.put("sz", "" + pageSize);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.VIDEO_SEARCH), params, callback);
    }

    /**
     * 获取热门视频
     *
     * @param params   请求参数
     * @param callback 回调
     */
    public static void getHotVideos(Map<String, String> params, DataCallback<MediaList> callback) {
        // The caller's map is sent as given, with no keys added or checked, so the caller decides
        // every query field.
        NetClient.INSTANCE.request(UrlBuilder.get(Path.VIDEO_HOT), params, callback);
    }

    /**
     * 获取话题视频
     *
     * @param type     类型
     * @param callback 回调
     */
    public static void getTopicList(int type, DataCallback<TopicList> callback) {
        final Map<String, String> params = new HashMap<>();
        // Only the type is sent, under the key video_type, which searchVideos and getCpVideos also
        // use.
        params.put("video_type", "" + type);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.VIDEO_TOPIC), params, callback);
    }

    /**
     * 关注列表
     *
     * @param userHash 用户哈希
     * @param pageSize 页码大小
     * @param pageNum  页码
     * @param callback 回调
     */
    public static void getFollowCpList(String userHash, int pageSize, int pageNum, DataCallback<FollowCpListEntity> callback) {
        final Map<String, String> params = new HashMap<>();
        // Paging uses the keys sz for page size and pg for page number, as in searchVideos and
        // getCpVideos.
        params.put("user_hash", userHash);
        params.put("sz", "" + pageSize);
        params.put("pg", "" + pageNum);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.FOLLOW_CP_LIST), params, callback);
    }

    /**
     * 获取 cp 视频
     *
     * @param userHash 用户哈希
     * @param pageNum  页码
     * @param callback 回调
     */
    public static void getFollowCpVideos(String userHash, int pageNum, DataCallback<MediaList> callback) {
        // Only the page number is sent, with no sz key, so the page size is left to the server.
        final Map<String, String> params = new HashMap<>();
        params.put("user_hash", userHash);
        params.put("pg", "" + pageNum);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.FOLLOW_CP_VIDEO), params, callback);
    }

    /**
     * cp 信息
     *
     * @param cpId     cp id
     * @param callback 回调
     */
    public static void getCpInfo(String cpId, DataCallback<CpInfo> callback) {
        final Map<String, String> params = new HashMap<>();
        // cpId is stored as given, without an empty check, unlike the guarded video and channel
        // methods.
        params.put("cp_id", cpId);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.VIDEO_CP_INFO), params, callback);
    }

    /**
     * cp 详情视频
     *
     * @param cpId      cp id
     * @param pageSize  页长
     * @param pageNum   页号
     * @param videoType 视频类型
     * @param callback  回调
     */
    public static void getCpVideos(String cpId, int pageSize, int pageNum, int videoType, DataCallback<MediaList> callback) {
        final Map<String, String> params = new HashMap<>();
        // Sends the same paging keys as getFollowCpList plus video_type, so one request selects
        // both a page and a video type for the cp.
        params.put("cp_id", cpId);
        params.put("sz", "" + pageSize);
        params.put("pg", "" + pageNum);
        params.put("video_type", "" + videoType);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.VIDEO_CP_VIDEO), params, callback);
    }

    /**
     * 查看是否关注过 cp
     *
     * @param ids      ids
     * @param userHash 用户哈希
     * @param callback 回调
     */
    public static void checkFollow(String ids, String userHash, DataCallback<CpIsFollowEntity> callback) {
        final Map<String, String> params = new HashMap<>();
        // ids is sent as one string value, so any list of ids must already be in the form the
        // server expects.
        params.put("ids", ids);
        params.put("user_hash", userHash);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.COMMU_USER_CHECK_FOLLOW), params, callback);
    }

    /**
     * 请求视频播放参数
     *
     * @param id       视频 id
     * @param callback 回调
     */
    public static void getPlayUrls(String id, DataCallback<PlayUrlList> callback) {
        final Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The URL comes from UrlBuilder.getPlayUrl rather than get, so play-address requests may
        // go to a different base than detail requests for the same id.
        NetClient.INSTANCE.request(UrlBuilder.getPlayUrl(Path.VIDEO_PLAY), params, callback);
    }

    /**
     * 获取视频详情
     *
     * @param videoId  视频id
     * @param callback 回调
     */
    public static void getVideoDetail(final String videoId, DataCallback<MediaDetail> callback) {
        // The same guard as getChannelFeed: an empty videoId means no request and no callback
        // call.
        if (TextUtils.isEmpty(videoId)) {
            LogUtil.log("JUnionDataRequest", "videoId 不能为空 ！！！");
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("id", videoId);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.VIDEO_DETAIL), params, callback);
    }

    /**
     * 获取 UGC 视频列表
     *
     * @param albumId  专辑 id
     * @param orderNum 排序
     * @param loadType 加载类型
     * @param callback 回调
     */
    public static void getUgcAlbum(String albumId, int orderNum, int loadType, DataCallback<MediaList> callback) {
        // Both orderNum and loadType are sent as decimal text via String.valueOf, which gives the
        // same result as the "" + int form used elsewhere.
        final Map<String, String> params = new HashMap<>();
        params.put("album_id", albumId);
        params.put("order_num", String.valueOf(orderNum));
        params.put("load_type", String.valueOf(loadType));
        NetClient.INSTANCE.request(UrlBuilder.get(Path.VIDEO_UGC_ALBUM), params, callback);
    }

    /**
     * 获取 UGC feed
     *
     * @param loadType 加载类型
     * @param pageSize 页码大小
     * @param callback 回调
     */
    public static void getUgcFeed(int loadType, int pageSize, DataCallback<MediaList> callback) {
        final Map<String, String> params = new HashMap<>();
        // prid is always the fixed value "10" and is not a parameter of this method. Only
        // load_type and sz vary between calls.
        params.put("prid", "10");
        params.put("load_type", String.valueOf(loadType));
        params.put("sz", String.valueOf(pageSize));
        NetClient.INSTANCE.request(UrlBuilder.get(Path.VIDEO_UGC_FEED), params, callback);
    }

    /**
     * 获取播放推荐视频
     *
     * @param videoId  视频id
     * @param callback 回调
     */
    public static void getRelatedVideos(final String videoId, DataCallback<MediaList> callback) {
        // The same empty-id guard as getVideoDetail. Unlike that method, the URL comes from
        // getListUrl.
        if (TextUtils.isEmpty(videoId)) {
            LogUtil.log("JUnionDataRequest", "videoId 不能为空 ！！！");
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("id", videoId);
        NetClient.INSTANCE.request(UrlBuilder.getListUrl(Path.VIDEO_RELATE), params, callback);
    }

    /**
     * 获取订阅视频流
     *
     * @param udid      设备id
     * @param type      类型
     * @param num       数量
     * @param channelId 分栏id，可为空
     * @param callback  回调
     */
    public static void getSubscribedFeed(String udid, int type, int num, String channelId, DataCallback<MediaList> callback) {
        final Map<String, String> params = new HashMap<>();
        params.put("udid", udid);
        params.put("type", "" + type);
        params.put("num", "" + num);
        // channel_id is optional. A null or empty channelId leaves the key out, so the request
        // covers no single channel.
        if (!TextUtils.isEmpty(channelId)) {
            params.put("channel_id", channelId);
        }
        NetClient.INSTANCE.request(UrlBuilder.get(Path.VIDEO_SUB_FEED), params, callback);
    }

    /**
     * 评论列表
     *
     * @param videoId  视频id
     * @param lastId   上一条评论id
     * @param pageNum  页码
     * @param callback 回调
     */
    public static void getCommentList(String videoId, String lastId, int pageNum, final ResponseCallback<CommentListEntity> callback) {

        // A null lastId or videoId is stored in the HashMap under its key. How a null value is
        // encoded is left to NetClient.
        Map<String, String> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("last_comment_id", lastId);
        params.put("pg", String.valueOf(pageNum));

        // The order matters. The common map is built first, then the method's fields overwrite any
        // common keys with the same name, and then the merged map is signed. Any field put after
        // sign() would not be covered by the signature.
        Map<String, String> commonParams = CommentParams.create();
        commonParams.putAll(params);
        Map<String, String> signedParams = CommentParams.sign(commonParams);
        // Comment endpoints take their URL from getCommentUrl, not get, and receive the signed map
        // rather than the plain one.
        String url = UrlBuilder.getCommentUrl(Path.COMMENT_COMMENT_LIST);

        NetClient.INSTANCE.request(url, signedParams, callback);
    }

    /**
     * 回复列表
     *
     * @param videoId   视频id
     * @param lastId    上一条评论id
     * @param commentId 评论id
     * @param pageNum   页码
     * @param callback  回调
     */
    public static void getReplyList(String videoId, String lastId, String commentId, int pageNum, final ResponseCallback<ReplyListEntity> callback) {

        // The same merge-then-sign steps as getCommentList, with comment_id added so the server
        // can select replies under one comment.
        Map<String, String> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("last_comment_id", lastId);
        params.put("comment_id", commentId);
        params.put("pg", String.valueOf(pageNum));

        Map<String, String> commonParams = CommentParams.create();
        commonParams.putAll(params);
        Map<String, String> signedParams = CommentParams.sign(commonParams);
        String url = UrlBuilder.getCommentUrl(Path.COMMENT_REPLY_LIST);

        NetClient.INSTANCE.request(url, signedParams, callback);
    }

    /**
     * 新增评论
     *
     * @param videoId     视频id
     * @param content     评论
     * @param contentType 类型
     * @param commentId   评论id
     * @param type        评论类型
     * @param callback    回调
     */
    public static void addComment(String videoId, String content, int contentType, String commentId, int type, final ResponseCallback<AddCommentEntity> callback) {

        // contentType and type are both ints turned into text, for example 0 gives "0". commentId
        // is put even when null, so a null value sits under comment_id in the map before signing.
        Map<String, String> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("content", content);
        params.put("content_type", "" + contentType);
        params.put("comment_id", commentId);
        params.put("type", String.valueOf(type));

        Map<String, String> commonParams = CommentParams.create();
        commonParams.putAll(params);
        Map<String, String> signedParams = CommentParams.sign(commonParams);
        String url = UrlBuilder.getCommentUrl(Path.COMMENT_ADD_COMMENT);

        NetClient.INSTANCE.request(url, signedParams, callback);
    }

    /**
     * 删除的评论
     *
     * @param videoId   视频id
     * @param commentId 评论id
     * @param callback  回调
     */
    public static void deleteComment(String videoId, String commentId, final ResponseCallback<BaseEntityOld> callback) {

        // Delete sends only video_id and comment_id. likeComment sends the same two keys, and only
        // the Path differs.
        Map<String, String> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("comment_id", commentId);

        Map<String, String> commonParams = CommentParams.create();
        commonParams.putAll(params);
        Map<String, String> signedParams = CommentParams.sign(commonParams);
        String url = UrlBuilder.getCommentUrl(Path.COMMENT_DEL_COMMENT);

        NetClient.INSTANCE.request(url, signedParams, callback);
    }

    /**
     * 点赞评论
     *
     * @param videoId   视频id
     * @param commentId 评论id
     * @param callback  回调
     */
    public static void likeComment(String videoId, String commentId, final ResponseCallback<BaseEntityOld> callback) {

        // A like request is built exactly like a delete, merged and signed the same way, and sent
        // to COMMENT_LIKE_COMMENT.
        Map<String, String> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("comment_id", commentId);

        Map<String, String> commonParams = CommentParams.create();
        commonParams.putAll(params);
        Map<String, String> signedParams = CommentParams.sign(commonParams);
        String url = UrlBuilder.getCommentUrl(Path.COMMENT_LIKE_COMMENT);

        NetClient.INSTANCE.request(url, signedParams, callback);
    }

    /**
     * 是否点赞过的视频
     *
     * @param ugcId    ugc id
     * @param userHash 用户哈希
     * @param callback 回调
     */
    public static void checkUgcLike(String ugcId, String userHash, DataCallback<UgcIsLike> callback) {
        final Map<String, String> params = new HashMap<>();
        // The single ugcId is sent under the plural key ids, the same key checkFollow uses for its
        // ids string.
        params.put("ids", ugcId);
        params.put("user_hash", userHash);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.CHECK_UGC_LIKE), params, callback);
    }

    /**
     * 点赞 ugc视频
     *
     * @param ugcId    ugc id
     * @param isDel    取消点赞
     * @param userHash 用户哈希
     * @param callback 回调
     */
    public static void likeUgcVideo(String ugcId, int isDel, String userHash, DataCallback<BaseEntity> callback) {
        final Map<String, String> params = new HashMap<>();
        params.put("id", ugcId);
        // isDel is sent as given, for example 1 gives is_del=1. No range check is made, so any int
        // reaches the server.
        params.put("is_del", "" + isDel);
        params.put("user_hash", userHash);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.LIKE_UGC_VIDEO), params, callback);
    }

    /**
     * 关注 cp
     *
     * @param cpId     cp id
     * @param isDel    取消关注
     * @param userHash 用户哈希
     * @param callback 回调
     */
    public static void followUser(String cpId, int isDel, String userHash, DataCallback<BaseEntity> callback) {
        final Map<String, String> params = new HashMap<>();
        // The cp's id goes under the key id, with no cp_id key. The is_del and user_hash keys
        // match likeUgcVideo.
        params.put("id", cpId);
        params.put("is_del", "" + isDel);
        params.put("user_hash", userHash);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.COMMU_USER_FOLLOW), params, callback);
    }

    /**
     * 检查用户 token 有效
     *
     * @param token    用户token
     * @param callback 回调
     */
    public static void checkUserToken(String token, DataCallback<TokenValidWrapper> callback) {
        final Map<String, String> params = new HashMap<>();
        // The token is the only field. A null token is stored as a null value without any check.
        params.put("token", token);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.COMMU_USER_CHECK_TOKEN), params, callback);
    }

    /**
     * 用户登录
     *
     * @param nickName 昵称
     * @param avatar   头像
     * @param phone    手机号
     * @param userId   用户id
     * @param callback 回调
     */
    public static void loginUser(String nickName, String avatar, String phone, String userId, DataCallback<UserWrapper> callback) {
        // All four user fields are put without checks, so a null avatar or phone is stored as a
        // null value under its key.
        final Map<String, String> params = new HashMap<>();
        params.put("nickname", nickName);
        params.put("avatar", avatar);
        params.put("phone", phone);
        params.put("user_id", userId);
        NetClient.INSTANCE.request(UrlBuilder.get(Path.COMMU_USER_LOGIN), params, callback);
    }
}
