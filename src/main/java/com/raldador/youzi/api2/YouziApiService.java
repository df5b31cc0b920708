/*
 * Declares the Retrofit endpoints the app calls on its backend: version and config checks, login
 * and profile, tasks and prizes, game catalog and search, forum posts, fans, cash-out, chat rooms,
 * and file upload and download. Most methods return an rx Observable wrapping HttpResult, so a
 * request runs only once subscribed and needs an RxJava call adapter on the Retrofit instance. The
 * last three methods return Call instead and run through enqueue or execute. Request data reaches
 * the server in three ways: @Path values substituted into URL segments, @Query values appended to
 * the URL, or a prebuilt RequestBody sent as the POST body.
 */
package com.raldador.youzi.api2;

import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.AccountSerial;
import com.raldador.youzi.bean.ActPopularize;
import com.raldador.youzi.bean.ChatDetail;
import com.raldador.youzi.bean.CheckIdCardResult;
import com.raldador.youzi.bean.ChetRoomsIdList;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.bean.ClassifyGameList;
import com.raldador.youzi.bean.CloseList;
import com.raldador.youzi.bean.ClosePreOffer;
import com.raldador.youzi.bean.CommonDTO;
import com.raldador.youzi.bean.DebrisTaskInfo;
import com.raldador.youzi.bean.ExGoodOrder;
import com.raldador.youzi.bean.ExGoodOrderList;
import com.raldador.youzi.bean.FansAndFollowCount;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.GameClassify;
import com.raldador.youzi.bean.GameForum;
import com.raldador.youzi.bean.HeadImg;
import com.raldador.youzi.bean.InforBean;
import com.raldador.youzi.bean.Interact;
import com.raldador.youzi.bean.LuckyRank;
import com.raldador.youzi.bean.MsgList;
import com.raldador.youzi.bean.NormalConfig;
import com.raldador.youzi.bean.PackageIndex;
import com.raldador.youzi.bean.PackageList;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.bean.PlayerInfo;
import com.raldador.youzi.bean.PlayerList;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.bean.PostDetail;
import com.raldador.youzi.bean.PostMore;
import com.raldador.youzi.bean.RankInfo;
import com.raldador.youzi.bean.ResultOnly;
import com.raldador.youzi.bean.SearchResult;
import com.raldador.youzi.bean.ShoppingInfo;
import com.raldador.youzi.bean.SkipAdCards;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.bean.Topic;
import com.raldador.youzi.bean.UpdateVersion;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.http.result.HttpResult;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Paths without a leading slash resolve relative to the base URL of whichever Retrofit instance
 * creates this interface, so that base URL decides the final host and prefix.
 */
public interface YouziApiService {

    /**
     * Both values become path segments: code 12 with channel "a" requests
     * product/v2/updateVersion/12/a, and a null channel makes Retrofit throw because path values
     * cannot be null.
     */
    @GET("product/v2/updateVersion/{versionCode}/{subChannel}")
    Observable<HttpResult<UpdateVersion>> getCheckVersionUpdate(@Path("versionCode") int code, @Path("subChannel") String channel);
    /**
     * Takes the same two values as the version check, but sends them as query parameters, so a
     * null channel is simply left out of the URL.
     */
    @GET("product/v2/normalConfig")
    Observable<HttpResult<NormalConfig>> getNormalConfig(@Query("versionCode") int code, @Query("subChannel") String channel);
    @POST("did/user/login")
    Observable<HttpResult<UserInfo>> getLogin(@Body RequestBody body);
    @POST("did/user/update")
    Observable<HttpResult<UserInfo>> getUserUpdate(@Body RequestBody body);
    @POST("did/user/detail")
    Observable<HttpResult<PlayerInfo>> getUserDetail(@Body RequestBody body);
    @POST("task/new/complete")
    Observable<HttpResult<TaskInfo>> newTaskComplete(@Body RequestBody body);
    @POST("task/new/list")
    Observable<HttpResult<TaskInfo>> getNewTaskList(@Body RequestBody body);
    /**
     * Declared POST with no body parameter, so Retrofit sends an empty request body; the other
     * parameterless POST endpoints behave the same.
     */
    @POST("prize/queryAd")
    Observable<HttpResult<SkipAdCards>> getQueryAd();
    @POST("prize/useAd")
    Observable<HttpResult<SkipAdCards>> getUseAd(@Body RequestBody body);
    @POST("exchange/sendGood")
    Observable<HttpResult<ExGoodOrder>> getSendGood(@Body RequestBody body);
    @POST("exchange/order/record")
    Observable<HttpResult<ExGoodOrderList>> getOrderRecord();
    /**
     * Paging is encoded in the path: categoryId 3, pageNumber 2 and pageSize 20 request
     * product/v2/classify/3/2/20.
     */
    @GET("product/v2/classify/{categoryId}/{pageNumber}/{pageSize}")
    Observable<HttpResult<ClassifyGameList>> getClassify(@Path("categoryId") int categoryId,
                                                      @Path("pageNumber")int pageNumber, @Path("pageSize") int pageSize);
    @POST("message/list/lately")
    Observable<HttpResult<MsgList>> getLatelyMsg(@Body RequestBody body);
    @GET("product/v2/allCategory")
    Observable<HttpResult<List<GameClassify>>> getAllCategory();

    @GET("product/v2/search/recommend")
    Observable<HttpResult<List<Plate>>> getRecommend(@Query("subChannel") String appChannel);

    @POST("product/v2/search")
    Observable<HttpResult<SearchResult>> getSearch(@Body RequestBody body);

    @GET("product/v2/getGame/{gameId}")
    Observable<HttpResult<Game.GameDTO>> getGame(@Path("gameId") int gameId);

    /**
     * Yields the same Game.GameDTO as getGame, but from the v1 path with an extra versionId
     * segment, so both ids must be supplied.
     */
    @GET("product/v1/game/{gameId}/{versionId}")
    Observable<HttpResult<Game.GameDTO>> getGameNew(@Path("gameId") int gameId, @Path("versionId") int versionId);

    @POST("post/save")
    Observable<HttpResult<PostBean>> postsave(@Body RequestBody body);

    //话题广场
    @GET("product/v2/hotTopic")
    Observable<HttpResult<List<Topic>>> getHotTopic(@Query("gameId") int gameId);

    @POST("post/detail")
    Observable<HttpResult<PostDetail>> getPostDetail(@Body RequestBody body);

    @POST("post/up")
    Observable<HttpResult<ResultOnly>> getPostUp(@Body RequestBody body);

    @POST("post/list")
    Observable<HttpResult<GameForum>> getPostList(@Body RequestBody body);

    @POST("post/postByDid")
    Observable<HttpResult<GameForum>> getPostByDid(@Body RequestBody body);

    @POST("post/append")
    Observable<HttpResult<PostMore>> getPostAppend(@Body RequestBody body);

    @POST("fans/follow/list")
    Observable<HttpResult<PlayerList>> getFollow(@Body RequestBody body);

    @POST("fans/fans/list")
    Observable<HttpResult<PlayerList>> getFans(@Body RequestBody body);

    @POST("post/interact")
    Observable<HttpResult<Interact>> getPostInteract(@Body RequestBody body);

    @POST("task/receive")
    Observable<HttpResult<TaskInfo>> getReceive(@Body RequestBody body);

    @POST("close/list")
    Observable<HttpResult<CloseList>> getCloseList();

    @POST("close/update")
    Observable<HttpResult<ResultOnly>> closeUpdate(@Body RequestBody body);

    @POST("close/preOffer")
    Observable<HttpResult<ClosePreOffer>> closePreOffer(@Body RequestBody body);

    @GET("fans/recommend")
    Observable<HttpResult<PlayerList>> getFansRecommend();

    @POST("cash/out/account")
    Observable<HttpResult<Account>> getOutAccount();

    @POST("cash/out/serial")
    Observable<HttpResult<AccountSerial>> getOutSerial(@Body RequestBody body);

    @POST("did/user/feedback")
    Observable<HttpResult<InforBean>> getFeedback(@Body RequestBody body);

    @POST("exchange/good/list")
    Observable<HttpResult<ShoppingInfo>> getGoodsList();

    @GET("product/v2/head")
    Observable<HttpResult<List<HeadImg>>> getHeadImg();

    @POST("activity/piece")
    Observable<HttpResult<DebrisTaskInfo>> getDebrisTaskInfo();

    @POST("identify/v1/check")
    Observable<HttpResult<CheckIdCardResult>> getCheckIdCard(@Body RequestBody body);

    /**
     * indexStyle selects the path segment, while subChannel and appFl go in the query and are each
     * dropped from the URL when null.
     */
    @GET("product/v2/list/{indexStyle}")
    Observable<HttpResult<List<Plate>>> getPlates(@Path("indexStyle")int indexStyle, @Query("subChannel")String subchannel,
                                                    @Query("appFl")String appFl);


    @POST("chatroom/ranking")
    Observable<HttpResult<LuckyRank>> getRanking();

    @POST("ranking/list")
    Observable<HttpResult<RankInfo>> getRankingList(@Body RequestBody body);

    /**
     * The four path segments are filled in fixed order and none may be null; seed is an int, so it
     * always yields a segment. appFl and appName are optional query values.
     */
    @GET("product/v2/discoverList/{subChannel}/{pageNumber}/{pageSize}/{seed}")
    Observable<HttpResult<List<PlateVideo>>> getDiscover(@Path("subChannel")String channel,
                                                      @Path("pageNumber")int pageNumber,
                                                        @Path("pageSize") int pageSize,
                                                        @Path("seed") int seed,
                                                        @Query("appFl")String appFl,
                                                        @Query("appName")String appName);

    /**
     * Filters matching plates only through query values; gameId and subCategory are ints and
     * always present, while the two strings are omitted when null.
     */
    @GET("product/v2/gameMatch")
    Observable<HttpResult<List<Plate>>> getMatchPlate(@Query("gameId") int gameId, @Query("subCategory")int subCategory,
                                                        @Query("subChannel")String subChannel,
                                                       @Query("appFl") String appFl);

    @POST("fans/click")
    Observable<HttpResult<ResultOnly>> getFansClick(@Body RequestBody body);

    @GET("fans/info")
    Observable<HttpResult<FansAndFollowCount>> getFansFollowCount();

    /**
     * The payload is a boxed Integer, so unboxing it without a null check fails when the response
     * carries no value.
     */
    @GET("product/v2/getGameState/{gameId}")
    Observable<HttpResult<Integer>> getGameIsOn(@Path("gameId") int gameId);

    /**
     * Returns only room ids, while getChatRoomList below takes a request body and returns the room
     * details.
     */
    @GET("chatroom/ids")
    Observable<HttpResult<ChetRoomsIdList>> getChatRoomListIds();

    @POST("chatroom/list")
    Observable<HttpResult<ChetRoomsInfo>> getChatRoomList(@Body RequestBody body);

    @POST("chatroom/messages")
    Observable<HttpResult<ChatDetail>> getChatMessages(@Body RequestBody body);

    /**
     * Reuses the ChatDetail result type of getChatMessages but posts to a different path.
     */
    @POST("chatroom/receivemessage")
    Observable<HttpResult<ChatDetail>> chatroomReceivemessage(@Body RequestBody body);

    /**
     * POST that returns a list directly inside HttpResult, unlike most POST endpoints here, which
     * return a single wrapper object.
     */
    @POST("product/v2/operationPosition")
    Observable<HttpResult<List<ActPopularize>>> getFindPop(@Body RequestBody body);

    @POST("prize/packageIndex")
    Observable<HttpResult<PackageIndex>> prizePackageIndex();

    @POST("prize/packageList")
    Observable<HttpResult<PackageList>> prizePackageList(@Body RequestBody body);

    @POST("prize/receive")
    Observable<HttpResult<CommonDTO>> prizeReceive(@Body RequestBody body);

    /**
     * Uses plain Call rather than Observable, so results must be handled through Retrofit's own
     * enqueue or execute. The whole multipart body is sent as one part named "file", plus the
     * system query value.
     */
    @Multipart
    @POST("file/v1/upload")
    Call<HttpResult<String>> uploadPhotoNew(@Part("file") MultipartBody multipartBody,
                                            @Query("system") String system);


    /**
     * The leading slash makes the path absolute, so the request goes to the root of the base URL's
     * host and ignores any path in the base URL. The fixed headers declare JSON, and the response
     * comes back as a raw ResponseBody with no conversion.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/")
    Call<ResponseBody> postJson(@Body RequestBody body);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
