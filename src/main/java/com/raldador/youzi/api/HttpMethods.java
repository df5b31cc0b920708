/*
 * Gives the app one Retrofit client per backend server and turns each API call into either an
 * RxJava subscription or a plain callback. getInstance hands out seven shared clients, which
 * ServerHolder builds together the first time one of them is requested. The constructor reads the
 * logging switch from MMKV and resolves the base address through serverUrl, so both settings stay
 * fixed for the life of the process. Most request methods pack their arguments into a JSON body,
 * call YouziApiService, unwrap the HttpResult envelope through ResultMapper and pass the stream to
 * subscribe, which runs the call on an IO thread and delivers to the subscriber on the main
 * thread. downloadFile and uploadLog instead enqueue Retrofit calls with callbacks, and uploadFile
 * executes its call synchronously and returns the result string directly.
 */
package com.raldador.youzi.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api2.ApiException;
import com.raldador.youzi.api2.TransferCallback;
import com.raldador.youzi.api2.YouziApiService;
import com.raldador.youzi.api.interceptor.CommonInterceptor;
import com.raldador.youzi.bean.ChatDetail;
import com.raldador.youzi.bean.ChetRoomsIdMap;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.http.result.HttpResult;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.util.NetworkUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpMethods {
    /**
     * Keys accepted by getInstance; each selects one ServerHolder instance, and any value outside
     * these seven makes getInstance return null.
     */
    public static final int READER_SERVER = 1;
    public static final int LOG_SERVER = 2;
    public static final int CDN_SERVER = 3;
    public static final int USER_SERVER = 4;
    public static final int FILE_SERVER = 5;
    public static final int CHATROOM_SERVER = 6;
    public static final int IDENTIFY_SERVER = 7;
    /**
     * Base of the images named by a CDN key.
     */
    public static final String CDN_URL = serverUrl("http://cdn.example/");
    /**
     * Base of the videos and pictures named by a media path.
     */
    public static final String MEDIA_URL = serverUrl("http://cdn.media.example/");

    /**
     * -Dyouzi.baseUrl=http://host:port/ points every server at that machine, each keeping its
     * path: https://gs.gateway.example/gs-user/ becomes http://host:port/gs-user/.
     */
    static String serverUrl(String url) {
        // When the property is unset, the address is returned unchanged, so normal builds use the
        // addresses written in ServerHolder.
        String host = System.getProperty("youzi.baseUrl");
        // The search for '/' starts at index 8, which is past the two slashes after the scheme for
        // both http and https, so it finds the slash that ends the host. Everything after that
        // slash is appended to the override host.
        return host == null ? url : host + url.substring(url.indexOf('/', 8) + 1);
    }

    /**
     * Unwraps the server envelope: status 0 passes the info payload downstream, and any other
     * status throws ApiException with the server message. Because the throw happens inside map,
     * RxJava routes it to the subscriber's onError instead of onNext. As a non-static inner class,
     * each mapper keeps a reference to the HttpMethods that created it.
     */
    private class ResultMapper<T> implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> httpResult) {
            if (httpResult.getStatus() != 0) {
                throw new ApiException(httpResult.getMsg());
            }
            return httpResult.getInfo();
        }

    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds all seven clients at once, the
     * first time getInstance reads one of its fields. Class initialization runs only once, even
     * with concurrent callers. Because every constructor reads MMKV, MMKV must be initialized
     * before that first call.
     */
    private static class ServerHolder {
        private static final HttpMethods READER_SERVER = new HttpMethods("https://gs.gateway.example/gs-reader/");
        private static final HttpMethods LOG_SERVER = new HttpMethods("http://gc.log.example/");
        /**
         * CDN_URL is passed as it stands, already resolved by serverUrl, so the equality test in
         * the constructor recognizes this instance and gives it its own callback thread.
         */
        private static final HttpMethods CDN_SERVER = new HttpMethods(CDN_URL);
        private static final HttpMethods USER_SERVER = new HttpMethods("https://gs.gateway.example/gs-user/");
        private static final HttpMethods FILE_SERVER = new HttpMethods("http://gs.file.example/");
        private static final HttpMethods CHATROOM_SERVER = new HttpMethods("https://gs.gateway.example/gs-chatroom/");
        private static final HttpMethods IDENTIFY_SERVER = new HttpMethods("https://gs.gateway.example/gs-identify/");
    }

    private Retrofit retrofit;

    /**
     * The generated endpoint interface that every request method of this instance goes through.
     * Its relative paths resolve against this instance's base address.
     */
    private YouziApiService apiService;

    /**
     * As a field initializer, this runs before the constructor body, so the logger already exists
     * when the openLog check decides whether to attach it. It forwards each OkHttp log line to the
     * debug log under the RetrofitLog tag.
     */
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            CommonUtils.logDebugTagged("RetrofitLog", message);
        }
    });

    private HttpMethods(String baseUrl) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // The flag is read once, here. Since the instances live for the whole process, changing
        // openLog later does not affect them. BODY level logs headers and full request and
        // response bodies.
        if (MMKV.defaultMMKV().decodeBool("openLog", false)) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(loggingInterceptor);
        }
        // OkHttp runs application interceptors in the order they are added, so the logger sees
        // each request before CommonInterceptor and each response after it.
        httpClientBuilder.addInterceptor(new CommonInterceptor());
        // Retrofit rejects a base address that does not end with '/', so an override given through
        // the youzi.baseUrl property must keep its trailing slash.
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(serverUrl(baseUrl));

        // This compares the raw argument, not the resolved address; it matches because
        // ServerHolder passes CDN_URL unchanged.
        if (baseUrl.equals(CDN_URL)) {
            // Retrofit normally runs enqueue callbacks on the Android main thread. For the CDN
            // client they run on one dedicated background thread, so the disk write that
            // downloadFile does in onResponse stays off the UI thread there. The Rx calls are
            // unaffected, because subscribe chooses their threads.
            builder.callbackExecutor(Executors.newSingleThreadExecutor());
        }

        retrofit = builder.build();
        apiService = retrofit.create(YouziApiService.class);
    }

    /**
     * Maps a server constant to its shared client. A value that matches no case falls through the
     * switch and returns null.
     */
    public static HttpMethods getInstance(int serverType) {
        HttpMethods methods = null;
        switch (serverType) {
            case READER_SERVER:
                methods = ServerHolder.READER_SERVER;
                break;
            case LOG_SERVER:
                methods = ServerHolder.LOG_SERVER;
                break;
            case CDN_SERVER:
                methods = ServerHolder.CDN_SERVER;
                break;
            case USER_SERVER:
                methods = ServerHolder.USER_SERVER;
                break;
            case FILE_SERVER:
                methods = ServerHolder.FILE_SERVER;
                break;
            case IDENTIFY_SERVER:
                methods = ServerHolder.IDENTIFY_SERVER;
                break;
            case CHATROOM_SERVER:
                methods = ServerHolder.CHATROOM_SERVER;
                break;
        }
        return methods;
    }

    /**
     * subscribeOn moves the request onto an IO thread, and observeOn delivers onNext, onError and
     * onCompleted on the main thread. unsubscribeOn makes sure that cancelling the underlying call
     * after an unsubscribe happens on an IO thread rather than the main thread.
     */
    private <T> void subscribe(Observable<T> apiCall, Subscriber<T> subscriber) {
        apiCall.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends the type list under activityTypes and the boolean under the key offer.
     */
    public void getActivityList(List<Integer> types, boolean needCdn, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        // org.json drops the key when a value is null, so a null argument leaves its field out of
        // the body. The same holds for every body built this way below.
        try {
            params.put("activityTypes", types);
            params.put("offer", needCdn);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same JSON-with-UTF-8 body is built this way by most methods in this class.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // The mapped stream emits only the unwrapped info payload, so s receives that payload on
        // success or an ApiException when the status is non-zero.
        subscribe(apiService.getNewTaskList(requestBody).map(new ResultMapper<>()), s);
    }

    public void getSystemHeadImgs(ProgressSubscriber s) {
        subscribe(apiService.getHeadImg().map(new ResultMapper<>()), s);
    }

    public void getAlbum(int id, ProgressSubscriber s) {
        subscribe(apiService.getHotTopic(id).map(new ResultMapper<>()), s);
    }

    public void getGameDetail(int id, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            // The id argument goes under the key gameId, and it is the only field in the body.
            params.put("gameId", id);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getRankingList(requestBody).map(new ResultMapper<>()), s);
    }

    public void getPageList(int tagId, int page, String sort, String did, ProgressSubscriber s) {
        // The arguments go directly to the endpoint method instead of a JSON body. Whether they
        // travel as path, query or form values is decided by the annotations in YouziApiService.
        subscribe(apiService.getMatchPlate(tagId, page, sort, did).map(new ResultMapper<>()), s);
    }

    public void queryRecords(int tagId, String did, String dids, ProgressSubscriber s) {
        subscribe(apiService.getPlates(tagId, did, dids).map(new ResultMapper<>()), s);
    }

    public void queryPosts(String md5, int page, int size, String type, int sort, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            // TextUtils.isEmpty is true for both null and "", so md5 is added only when it has
            // content. The type argument is sent under the key did.
            if (!TextUtils.isEmpty(md5))
                params.put("md5", md5);
            params.put("page", page);
            params.put("size", size);
            params.put("did", type);
            params.put("sort", sort);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getPostByDid(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * 发布帖子或回复帖子
     */
    public void publishReply(String did, int level, long replyId, long oneDid, long twoDid, String oneReplyDid, String twoReplyDid, String content, String type, int topicId, String topicName, ProgressSubscriber s) {
        // Optional fields follow one rule: numeric ids are sent only when greater than 0, and
        // strings only when they are neither null nor empty. For example, with oneDid 0 and twoDid
        // 0, neither reply1Id nor reply2Id appears, while did, level and postId are put every
        // time.
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("did", did); //发布的者did
            params.put("level", level);
            // replyId is sent under the key postId.
            params.put("postId", replyId);
            if (oneDid > 0)
                params.put("reply1Id", oneDid); //一级回复id
            if (twoDid > 0)
                params.put("reply2Id", twoDid); //二级回复id
            if (!TextUtils.isEmpty(oneReplyDid))
                params.put("reply1Did", oneReplyDid); //一级回复者did
            if (!TextUtils.isEmpty(twoReplyDid))
                params.put("reply2Did", twoReplyDid); //二级回复者did
            if (!TextUtils.isEmpty(content))
                params.put("text", content);
            // type is sent under replyDid. A null type removes that key, as org.json does for any
            // null value.
            params.put("replyDid", type);
            if (topicId > 0)
                params.put("topicId", topicId);
            if (!TextUtils.isEmpty(topicName))
                params.put("topicName", topicName);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.postsave(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * 发布帖子或回复帖子
     */
    public void publishPost(String did, int level, String content, String images, String videos, int topicId, String topicName, int gameId, String type, ProgressSubscriber s) {
        // Unlike publishReply, the text is put even when it is empty. A null content still drops
        // the key, because org.json removes mappings whose value is null.
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("did", did); //发布的者did
            params.put("level", level);
            params.put("text", content);//发布的内容
            if (!TextUtils.isEmpty(images))
                params.put("images", images); //图片链接
            if (!TextUtils.isEmpty(videos))
                params.put("videos", videos); //视频链接
            if (topicId > 0)
                params.put("topicId", topicId);
            if (!TextUtils.isEmpty(topicName))
                params.put("topicName", topicName);
            // gameId is included only when positive, so 0 means no game is attached.
            if (gameId > 0)
                params.put("gameId", gameId);
            params.put("replyDid", type);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // Uses the same postsave endpoint as publishReply, but sends a different set of fields.
        subscribe(apiService.postsave(requestBody).map(new ResultMapper<>()), s);
    }

    public void downloadFile(final String url, final String filePath, final TransferCallback callback) {
        // enqueue returns at once. onResponse or onFailure then runs on this instance's callback
        // executor: a dedicated background thread for the CDN client, the main thread otherwise.
        // The whole disk write happens on that thread.
        Call<ResponseBody> downloadCall = apiService.downloadFile(url);
        CommonUtils.logDebugTagged("HttpMethods", "download start");
        downloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                int code = response.code();
                CommonUtils.logDebugTagged("HttpMethods", "download onResponse: " + code);
                // Only exactly 200 is written to disk. Every other status, including other 2xx
                // codes, goes to onFail with the code, and the body is not read.
                if (code == 200) {
                    writeResponseToDisk(filePath, response, callback);
                } else {
                    callback.onFail("download onResponse: code=" + code);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Connection errors, timeouts and cancellation end here, and the callback receives
                // only the throwable's message.
                callback.onFail("download onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * 用retrofit将下载数据流写入本地磁盘文件
     */
    private static void writeResponseToDisk(String absPath, retrofit2.Response<ResponseBody> response, TransferCallback callback) {
        // In this branch nothing is written and the callback receives neither onFail nor
        // onSuccess; the only trace is the log line.
        if (response.body() != null) {
            File diskFile = CommonUtils.createFileAt(absPath);
            // createFileAt returns null when the file cannot be made. That path ends with onFail
            // before the body stream is touched.
            if (diskFile == null) {
                CommonUtils.logDebugTagged("HttpMethods", "can not create local save file,return!");
                callback.onFail("can not create local save file");
            } else {
                // contentLength is the declared body size in bytes and serves only as the progress
                // denominator.
                writeStreamToFile(diskFile, response.body().byteStream(), response.body().contentLength(), callback);
            }
        } else {
            CommonUtils.logDebugTagged("HttpMethods", "writeResponseToDisk: response.body() == null");
        }
    }

    /**
     * 将下载数据流写入本地磁盘文件
     */
    private static void writeStreamToFile(File file, InputStream inputStream, long fileSize, TransferCallback callback) {
        // onStart fires before the output file is opened. A caller can therefore see onStart
        // followed directly by onFail if the FileOutputStream cannot be created.
        callback.onStart();
        InputStream is = inputStream;
        OutputStream os = null;
        try {
            long fileSizeDownloaded = 0;
            // Opening a FileOutputStream truncates any file already at this path.
            os = new BufferedOutputStream(new FileOutputStream(file));

            // Reads in 8192-byte chunks. read may return fewer bytes than asked, which is why only
            // length bytes are written and counted.
            byte[] data = new byte[8192];
            int length;
            while ((length = is.read(data, 0, data.length)) != -1) {
                os.write(data, 0, length);
                fileSizeDownloaded += length;
                // The division happens in long arithmetic before the cast, so 100 times the byte
                // count cannot overflow int on large files. For example, with fileSize 20000, the
                // first full chunk reports 100*8192/20000 = 40, and the value reaches 100 when the
                // count equals fileSize. Progress fires once per chunk, so the same percentage can
                // be reported more than once.
                callback.onProgress((int) (100 * fileSizeDownloaded / fileSize));
            }

            // Reached only after the stream hits end of input without an IOException. A failed
            // transfer never reports success, and the file is complete on disk when it does.
            os.flush();
            callback.onSuccess(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFail("IOException");
        } finally {
            try {
                // The input is closed first and regardless of outcome. os is null only when the
                // FileOutputStream constructor threw, so only a stream that was actually opened
                // gets closed.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null) {
                try {
                    // Closing the buffered stream flushes any remaining bytes before the file
                    // handle is released.
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 搜索记录根据name
     */
    public void searchByName(String name, int pageNum, int pageSize, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            // Paging here uses the keys pageNumber and pageSize, while getTagList, getList and the
            // post queries use page and size.
            params.put("name", name);
            params.put("pageNumber", pageNum);
            params.put("pageSize", pageSize);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getSearch(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * Sends only page and size; both are put as given, with no range check.
     */
    public void getTagList(int page, int size, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("page", page);
            params.put("size", size);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getPostInteract(requestBody).map(new ResultMapper<>()), s);
    }

    public void getFeatureList(ProgressSubscriber s) {
        subscribe(apiService.getGoodsList().map(new ResultMapper<>()), s);
    }

    public void getLevelInfo(int id, int index, ProgressSubscriber s) {
        subscribe(apiService.getGameNew(id, index).map(new ResultMapper<>()), s);
    }

    public void getScoreBoard(int id, int page, int size, ProgressSubscriber s) {
        subscribe(apiService.getClassify(id, page, size).map(new ResultMapper<>()), s);
    }

    public void getTaskList(int size, ProgressSubscriber s) {
        subscribe(apiService.getGameIsOn(size).map(new ResultMapper<>()), s);

    }

    public void getFollowList(ProgressSubscriber s) {
        subscribe(apiService.getDebrisTaskInfo().map(new ResultMapper<>()), s);
    }

    public void getBlockList(ProgressSubscriber s) {
        subscribe(apiService.getOrderRecord().map(new ResultMapper<>()), s);
    }

    public void getPrizeList(int type, ProgressSubscriber s) {
        subscribe(apiService.getGame(type).map(new ResultMapper<>()), s);
    }

    public void getVersionInfo(ProgressSubscriber s) {
        subscribe(apiService.getFansFollowCount().map(new ResultMapper<>()), s);
    }

    /**
     * The did argument is sent under the key md5, and only when non-empty; page, size and sort are
     * always sent as numbers.
     */
    public void getRankList(String did, int page, int size, int sort, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            if (!TextUtils.isEmpty(did))
                params.put("md5", did);
            params.put("page", page);
            params.put("size", size);
            params.put("sort", sort);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getPostList(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * As in getRankList, did travels as md5 when non-empty, while the type argument is sent under
     * the key did. postId is put even when it is 0.
     */
    public void getReplyList(String did, int page, int size, long postId, String type, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            if (!TextUtils.isEmpty(did))
                params.put("md5", did);
            params.put("page", page);
            params.put("size", size);
            params.put("postId", postId);
            params.put("did", type);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getPostDetail(requestBody).map(new ResultMapper<>()), s);
    }

    public void getSubReplyList(String did, int page, int size, long postId, long oneId, String type, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            if (!TextUtils.isEmpty(did))
                params.put("md5", did);
            params.put("page", page);
            params.put("size", size);
            params.put("postId", postId);
            // reply1Id is added only for a positive oneId, so 0 sends no reply1Id key.
            if (oneId > 0)
                params.put("reply1Id", oneId);
            params.put("did", type);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getPostAppend(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * userId is sent under closeDid, and type is added only when key has content.
     */
    public void closeRecord(String userId, String key, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("closeDid", userId);
            if (!TextUtils.isEmpty(key))
                params.put("type", key);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.closePreOffer(requestBody).map(new ResultMapper<>()), s);
    }

    public void getHotTags(ProgressSubscriber s) {
        subscribe(apiService.getAllCategory().map(new ResultMapper<>()), s);
    }

    public void getConfig(ProgressSubscriber s) {
        subscribe(apiService.getCloseList().map(new ResultMapper<>()), s);
    }

    public void getMessagesBefore(long messageId, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            // The message id is sent as maxMessageId.
            params.put("maxMessageId", messageId);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getLatelyMsg(requestBody).map(new ResultMapper<>()), s);
    }

    public void getBannerList(ProgressSubscriber s) {
        subscribe(apiService.getRanking().map(new ResultMapper<>()), s);
    }

    public void getList(int page, int size, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("page", page);
            params.put("size", size);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getOutSerial(requestBody).map(new ResultMapper<>()), s);
    }

    public void getTopicDetail(String topic, ProgressSubscriber s) {
        subscribe(apiService.getRecommend(topic).map(new ResultMapper<>()), s);
    }

    public void reportOperation(int type, String time, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("opId", type);
            // An empty or null time is replaced by the current clock formatted through
            // CommonUtils.formatDateTime, so appFl is present in every body.
            if (TextUtils.isEmpty(time))
                params.put("appFl", CommonUtils.formatDateTime(System.currentTimeMillis()));
            else
                params.put("appFl", time);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getFindPop(requestBody).map(new ResultMapper<>()), s);
    }

    public void getAllRecords(ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("page", 1);
            // Asks for page 1 with size Integer.MAX_VALUE (2147483647), so the whole list is
            // requested in a single page.
            params.put("size", Integer.MAX_VALUE);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.prizePackageList(requestBody).map(new ResultMapper<>()), s);
    }

    public void getGameToken(ProgressSubscriber s) {
        subscribe(apiService.getOutAccount().map(new ResultMapper<>()), s);
    }

    public void getRecommendList(ProgressSubscriber s) {
        subscribe(apiService.getFansRecommend().map(new ResultMapper<>()), s);
    }

    public void verifyIdentity(String name, String identityNumber, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("name", name);
            // The identity number is sent under the key idNum.
            params.put("idNum", identityNumber);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getCheckIdCard(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * chatRoomId and messageId go into every body. Text, media, mentions and the quoted message
     * are added only when present, and postId is sent under gameId only when positive.
     */
    public void sendChatMessage(int chatRoomId, String msg, String images, String videos, String atDids, ChatDetail.MessagesBean reMsg, long msgId, int postId, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("chatRoomId", chatRoomId);
            if (!TextUtils.isEmpty(msg))
                params.put("text", msg);
            if (!TextUtils.isEmpty(images))
                params.put("images", images);
            if (!TextUtils.isEmpty(videos))
                params.put("videos", videos);
            if (!TextUtils.isEmpty(atDids))
                params.put("atDids", atDids);
            if (reMsg != null) {
                Gson gson = new Gson();
                // Gson turns the quoted message into a string, and that string is put as a value.
                // The body therefore carries it as an escaped JSON string inside the outer object,
                // not as a nested object.
                String reMsgStr = gson.toJson(reMsg);
                params.put("reMsg", reMsgStr);
            }
            params.put("messageId", msgId);
            if (postId > 0)
                params.put("gameId", postId);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.chatroomReceivemessage(requestBody).map(new ResultMapper<>()), s);
    }

    public void getRankings(ProgressSubscriber s) {
        subscribe(apiService.getChatRoomListIds().map(new ResultMapper<>()), s);
    }

    /**
     * synchronized holds the lock only while the body is built and the call is enqueued. The
     * request itself runs on OkHttp's dispatcher, so several uploads can be in flight at once.
     */
    public synchronized void uploadLog(JSONObject params) {
        String jsonStr = "";
        try {
            jsonStr = params.toString();
            CommonUtils.logDebugTagged("HttpMethods", "upLoadLog: " + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // This call has no ResultMapper or subscriber; the outcome is only written to the debug
        // log.
        Call<ResponseBody> call = apiService.postJson(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // For a non-2xx response, body() is null and the resulting exception is caught
                    // below. string() reads the whole body and closes it.
                    CommonUtils.logDebugTagged("HttpMethods", "uploadLog: onResponse: " + response.code() + " " + response.body().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonUtils.logDebugTagged("HttpMethods", "uploadLog: onFailure: " + t.toString());
            }
        });
    }


    /**
     * Sends the did as the single field of the body.
     */
    public void getUserByDid(String did, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("did", did);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getUserDetail(requestBody).map(new ResultMapper<>()), s);
    }

    public void getOrderBySerialNumber(String serialNumber, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("serialNumber", serialNumber);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getUseAd(requestBody).map(new ResultMapper<>()), s);
    }

    public void getDetailById(String id, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("id", id);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getFansClick(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * Sends the same single-field id body as getDetailById and getUserDetail; only the endpoint
     * method differs.
     */
    public void deletePost(String id, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("id", id);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getFollow(requestBody).map(new ResultMapper<>()), s);
    }

    public void getUserDetail(String id, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("id", id);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getFans(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * 点赞帖子
     */
    public void postComment(String upDid, String postDid, long postId, String type, long replyId, String topicConfig, int topicId, boolean isGame, ProgressSubscriber s) {
        // type is sent under did, and isGame under isOfficial as a boolean that is always present.
        // reply1Id and topicId are added only when positive, and topicName only when non-empty.
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("did", type);
            params.put("postDid", postDid);
            params.put("postId", postId);
            params.put("upDid", upDid);
            if (replyId > 0)
                params.put("reply1Id", replyId);
            if (!TextUtils.isEmpty(topicConfig))
                params.put("topicName", topicConfig);
            if (topicId > 0)
                params.put("topicId", topicId);
            params.put("isOfficial", isGame);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getPostUp(requestBody).map(new ResultMapper<>()), s);
    }
    /**
     * 获取基本配置
     */
    public void getSubChannelConfig(String channel, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("subChannel", channel);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getLogin(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * 完成某项任务
     */
    public void reportTask(int taskType, int gameId, long playTime, int taskId, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("taskType", taskType);
            params.put("gameId", gameId);
            params.put("gameSeconds", playTime);
            // Unlike the positive-only id checks elsewhere, taskId 0 is sent here. Only a negative
            // value, such as -1, leaves the key out.
            if (taskId >= 0)
                params.put("taskId", taskId);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.newTaskComplete(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * skuCode and phoneNumber go straight to the endpoint method.
     */
    public void getItemById(int skuCode, String phoneNumber, ProgressSubscriber s) {
        subscribe(apiService.getNormalConfig(skuCode, phoneNumber).map(new ResultMapper<>()), s);
    }

    /**
     * 领取任务奖励
     */
    public void getTaskReward(int taskId, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("taskId", taskId);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getReceive(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * 设置、取消聊天室
     */
    public void setChatClosed(String didOrkey, int closeType, int closeState, int chatRoomId, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("closeDid", didOrkey);
            // closeType and chatRoomId are tested with > -1, so 0 is sent and -1 omits the key;
            // closeState is always sent.
            if (closeType > -1)
                params.put("closeType", closeType);
            params.put("closeState", closeState);
            if (chatRoomId > -1) {
                params.put("chatRoomId", chatRoomId);
            }
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.closeUpdate(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * 提交领奖收货信息
     */
    public void submitPrizeAddress(int prizeId, String name, String phoneNumber, String address, String serial, ProgressSubscriber s) {
        // All five fields are put without checks, so empty strings are sent as given, while null
        // ones are dropped by org.json.
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("prizeId", prizeId);
            params.put("receiveName", name);
            params.put("receiveMobile", phoneNumber);
            params.put("receiveAddressDetail", address);
            params.put("serialNumber", serial);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.prizeReceive(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * 获取参数
     */
    public void getRoomStatus(int type, String appId, ProgressSubscriber s) {
        subscribe(apiService.getCheckVersionUpdate(type, appId).map(new ResultMapper<>()), s);
    }

    public void getWelcomeInfo(ProgressSubscriber s) {
        subscribe(apiService.getQueryAd().map(new ResultMapper<>()), s);
    }

    /**
     * 提交意见反馈
     */
    public void submitFeedback(Context mContext, String gid, String contact, String suggest, ProgressSubscriber s) {
        // parseInt runs outside the try. A non-numeric version code therefore throws
        // NumberFormatException to the caller before any request is built.
        int versionCode = Integer.parseInt(JsonObjectLog.getVersionCode());
        JSONObject params = new JSONObject();
        String jsonStr = "";
        // The did comes from the MMKV key umid, and MyApplication.getDid() is the fallback when
        // that key is absent.
        String did = MMKV.defaultMMKV().decodeString("umid", MyApplication.getDid()).toString();
        try {
            params.put("did", did);
            params.put("gid", gid);
            params.put("contact", contact);
            params.put("suggest", suggest); //反馈的内容
            // Brand and model are lowercased using the device's default locale.
            params.put("ph", android.os.Build.BRAND.toLowerCase());
            params.put("pt", android.os.Build.MODEL.toLowerCase());
            params.put("sv", android.os.Build.VERSION.RELEASE);
            params.put("nt", NetworkUtils.getNetworkType(mContext));
            params.put("versionCode", versionCode);
            params.put("versionName", JsonObjectLog.getVersionName(mContext));
            params.put("cid", JsonObjectLog.getChannel());
            params.put("scid", JsonObjectLog.getSubChannel());
            params.put("pack", mContext.getPackageName());
            // ip falls back to the empty string when MMKV has no ip entry.
            params.put("ip", MMKV.defaultMMKV().decodeString("ip", ""));
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getFeedback(requestBody).map(new ResultMapper<>()), s);
    }

    /**
     * 创建兑换订单
     *
     * @param sku 商品编码
     * @param number 收货人手机号
     * @param name 收货人姓名
     * @param place 省份
     * @param address 收货地址
     * @param reason 备注
     * @param from 来源
     */
    public void createOrder(String sku, String number, String name, String place, String address, String reason, int from, ProgressSubscriber s) {
        // skuCode and origin go into every body; the contact and address fields are added only
        // when non-empty.
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            params.put("skuCode", sku);
            if (!TextUtils.isEmpty(number))
                params.put("phone", number);
            if (!TextUtils.isEmpty(name))
                params.put("userName", name);
            if (!TextUtils.isEmpty(place))
                params.put("province", place);
            if (!TextUtils.isEmpty(address))
                params.put("address", address);
            if (!TextUtils.isEmpty(reason))
                params.put("remark", reason);
            params.put("origin", from);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getSendGood(requestBody).map(new ResultMapper<>()), s);
    }

    public void markMessageRead(int chatRoomId, long messageId, ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        try {
            // The body pairs the room id with the message id being marked.
            params.put("chatRoomId", chatRoomId);
            params.put("messageId", messageId);
            jsonStr = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getChatMessages(requestBody).map(new ResultMapper<>()), s);
    }

    public void getHomeData(ProgressSubscriber s) {
        subscribe(apiService.prizePackageIndex().map(new ResultMapper<>()), s);
    }

    /**
     * 直接提交一段json字符串
     */
    public void postRaw(String json, ProgressSubscriber s) {
        // The string is sent verbatim, without parsing, so the caller must supply valid JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        subscribe(apiService.getUserUpdate(requestBody).map(new ResultMapper<>()), s);
    }

    public void queryGameRecords(String key, int type, int index, int count, String value, String extra, ProgressSubscriber s) {
        // All six arguments go straight to the endpoint method, in the same order.
        subscribe(apiService.getDiscover(key, type, index, count, value, extra).map(new ResultMapper<>()), s);
    }

    /**
     * Synchronous: execute blocks the calling thread until the upload finishes. Android forbids
     * network access on the main thread, so this must run on a worker thread. The result is the
     * info string on success, and "" for a missing file, a non-200 code, a null body, a non-zero
     * status or any exception.
     */
    public String uploadFile(String type, String filePath) {
        File realFile = new File(filePath);
        if (!realFile.exists()) {
            CommonUtils.logDebugTagged("HttpMethods", "uploadOneFile:" + filePath + ", not exists,return null!");
            return "";
        }
        RequestBody requestFile = RequestBody.create(realFile, MediaType.parse("multipart/form-data"));

        // The single form part is named file and carries the file's own name as its filename.
        MultipartBody multipartBody = new MultipartBody.Builder().addFormDataPart("file", realFile.getName(), requestFile).build();
        Call<HttpResult<String>> call = apiService.uploadPhotoNew(multipartBody, type);
        try {
            retrofit2.Response<HttpResult<String>> response = call.execute();
            CommonUtils.logDebug(this,"uploadOneFile: " + response.code());
            if (response.code() == 200 && response.body() != null && response.body().getStatus() == 0) {
                return response.body().getInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 同步本地保存的聊天室ID记录
     */
    public void syncChatRooms(ProgressSubscriber s) {
        JSONObject params = new JSONObject();
        String jsonStr = "";
        HashMap<Integer, Long> idMaps = new HashMap<>();
        // Reads the stored map from the MMKV key chetRoomsIdMap1. When nothing is stored, idMaps
        // stays the empty HashMap and the body becomes {}.
        ChetRoomsIdMap idMap = MMKV.defaultMMKV().decodeParcelable("chetRoomsIdMap1", ChetRoomsIdMap.class);
        if (idMap != null)
            idMaps = idMap.getRoomsIdMap();
        // If the stored object returns a null map, jsonStr stays empty and an empty body is sent.
        if (idMaps != null) {
            try {
                for (Integer key : idMaps.keySet()) {
                    // JSON object keys must be strings, so each Integer key is converted. For
                    // example, a map {3=120} becomes {"3":120}.
                    params.put(String.valueOf(key), idMaps.get(key));
                }
                jsonStr = params.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        subscribe(apiService.getChatRoomList(requestBody).map(new ResultMapper<>()), s);
    }

}
