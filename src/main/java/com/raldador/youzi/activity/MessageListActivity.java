/*
 * Shows the user's messages in a list backed by a copy cached in MMKV under "msgList". Before the
 * views exist, the cached list is loaded and then pruned of old entries, at most once a week. A
 * request then uses the stored "maxMessageId" as its bound, and the reply is put in front of the
 * cache, written back and shown. The inner adapter reads the activity's mMsgList directly, so that
 * one field is the state shared by loading, rendering and clicks. Marking a message read rewrites
 * the whole cached list.
 */
package com.raldador.youzi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.MsgList;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.Map;

public class MessageListActivity extends BaseActivity {
    /**
     * Day count passed to removeOldMsg; the once-a-week check in deleteOldMessage uses its own
     * millisecond literal instead of this constant.
     */
    private static final int DAY_REMOVE_OLD_MESSAGE = 7;
    private RecyclerView messageRecyclerView;
    private MessageAdapter mAdapter;

    /**
     * Null until it is decoded from MMKV or built from the first reply; getItemCount and
     * onBindViewHolder index straight into its list.
     */
    private MsgList mMsgList; // 消息列表缓存

    //视图创建之前调用
    @Override
    public void initViewBefore() {
        // Order matters: the cache must be loaded before pruning, because deleteOldMessage does
        // nothing while mMsgList is null, and before the request, so that the reply can be put in
        // front of it.
        getLocalMessage();
        deleteOldMessage();
        getMessageList();
    }

    //视图创建之后调用
    @Override
    public void initView() {
        // 返回键
        findViewById(R.id.btBack).setOnClickListener(view -> {
            finish();
        });
        //设置标题
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("我的消息");
        messageRecyclerView = (RecyclerView) findViewById(R.id.messageRecyclerView);
        mAdapter = new MessageAdapter(this);
        messageRecyclerView.setAdapter(mAdapter);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getContentId() {
        return R.layout.activity_message_list;
    }

    /**
     * 删除超过一周的消息
     */
    private void deleteOldMessage(){
        // Time of the last pruning; the default 0 means the first run prunes whenever a cache
        // exists.
        long deleteTime = MMKV.defaultMMKV().decodeLong("deleteTime",0L);
        long now = System.currentTimeMillis();
        // 604800000 = 7 × 24 × 60 × 60 × 1000; e.g. a last prune 8 days ago passes this check, one
        // 6 days ago does not.
        if(now-deleteTime > 604800000L){//一周毫秒数
            if(mMsgList!= null) {
                mMsgList.removeOldMsg(DAY_REMOVE_OLD_MESSAGE);
                // The timestamp moves only when a cache was actually pruned; the pruned list
                // itself is persisted by the "msgList" encode in getMessageList's success path.
                MMKV.defaultMMKV().encode("deleteTime",now);
            }
        }
    }

    /**
     * 获取缓存的消息列表
     */
    private void getLocalMessage(){
        // MMKV returns null when nothing was cached yet, which every later null check on mMsgList
        // relies on.
        mMsgList = MMKV.defaultMMKV().decodeParcelable("msgList",MsgList.class);
    }

    /**
     * 获取消息列表
     */
    private void getMessageList(){
        // Highest message id from the last successful reply, 0 before any.
        long maxId = MMKV.defaultMMKV().decodeLong("maxMessageId",0L);
        HttpMethods.getInstance(4).getMessagesBefore(maxId, new ProgressSubscriber<MsgList>(this, new RequestCallback<MsgList>() {
            @Override
            public void onNext(MsgList msgs) {
                // A null reply or null list is skipped, leaving the cache, the stored bound and
                // the adapter untouched.
                if(msgs != null && msgs.getList() != null) {
                    CommonUtils.syncAccountState(msgs.getCommonDTO(), MessageListActivity.this);
                    if (mMsgList != null && mMsgList.getList() != null) {
                        // 当前有缓存消息列表,则将最新消息加到队列前
                        mMsgList.setCommonDTO(msgs.getCommonDTO());
                        // Index 0 puts the new batch ahead of older cached items while keeping the
                        // server's order inside the batch: cache [5,4] plus reply [7,6] gives
                        // [7,6,5,4].
                        mMsgList.getList().addAll(0, msgs.getList());
                    } else {
                        // 无缓存消息列表
                        mMsgList = new MsgList();
                        mMsgList.setCommonDTO(msgs.getCommonDTO());
                        mMsgList.setList(msgs.getList());
                    }
                    MMKV.defaultMMKV().encode("msgList", mMsgList);
                    // If the reply carries no common DTO the bound is reset to 0, so the next
                    // request starts from 0 again.
                    MMKV.defaultMMKV().encode("maxMessageId", msgs.getCommonDTO() == null ? 0L : msgs.getCommonDTO().getMaxMessageId().longValue());
                    // The new-message flag is cleared once a reply has been stored while this list
                    // is open.
                    MMKV.defaultMMKV().encode("hasNewMessage", false);
                    // A full refresh, since items were inserted at the front and every position
                    // has shifted.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Holds no list of its own; every position is looked up in the outer activity's mMsgList.
     */
    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
        final Context context;

        public MessageAdapter(Context context) {
            this.context = context;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView messageImg;//消息类型图标--未接入
            private TextView timeText;
            private TextView titleText;
            private TextView contentText;
            private ImageView isNewMessage;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                messageImg = (ImageView) itemView.findViewById(R.id.messageImg);
                isNewMessage = (ImageView) itemView.findViewById(R.id.isNewMessage);
                timeText = (TextView) itemView.findViewById(R.id.timeText);
                titleText = (TextView) itemView.findViewById(R.id.titleText);
                contentText = (TextView) itemView.findViewById(R.id.contentText);
            }
        }

        /**
         * Routes by type: 0 opens the detail screen with the message as an extra, 1 opens
         * DebrisActivity only when businessType is 1, and 2 reads "url" from the businessParams
         * JSON and opens it in WebComActivity; any other type does nothing.
         */
        private void openMessageTarget(MsgList.Msg msg) {
            Gson gson = new Gson();
            if (msg.getType() == 0) {
                Intent intent = new Intent(context, MessageDetailsActivity.class);
                intent.putExtra("msg", msg);
                context.startActivity(intent);
            } else if (msg.getType() == 1) {
                if (msg.getBusinessType() == 1) {
                    Intent intent = new Intent(context, DebrisActivity.class);
                    context.startActivity(intent);
                }
            } else if (msg.getType() == 2) {
                // Gson returns null for null JSON input, in which case url stays null and the web
                // screen gets a null "PageUrl".
                Map<String, String> businessParams = gson.fromJson(msg.getBusinessParams(), new TypeToken<Map<String, String>>() {
                }.getType());
                String url = null;
                if (businessParams != null) {
                    url = businessParams.get("url");
                }
                Intent intent = new Intent(context, WebComActivity.class);
                intent.putExtra("PageUrl", url);
                context.startActivity(intent);
            }
        }

        /**
         * The read flag is set on the same object held in mMsgList, so re-encoding the whole list
         * persists it; notifyItemChanged rebinds the row, which hides the unread dot.
         */
        private void onMessageClicked(MsgList.Msg msg, MyViewHolder holder, View v) {
            if (!msg.isRead()) {
                msg.setRead(true);
                MMKV.defaultMMKV().encode("msgList", mMsgList);
                this.notifyItemChanged(holder.getAbsoluteAdapterPosition());
            }
            // 消息处理
            openMessageTarget(msg);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // A position beyond the current list leaves the row as it was bound before.
            if (mMsgList != null && mMsgList.getList() != null && mMsgList.getList().size() > position) {
                MsgList.Msg msg = mMsgList.getList().get(position);
                // Both branches are needed because holders are recycled and may still show a
                // previous row's dot.
                if (!msg.isRead()) {
                    holder.isNewMessage.setVisibility(View.VISIBLE);
                } else {
                    holder.isNewMessage.setVisibility(View.GONE);
                }
                holder.timeText.setText(CommonUtils.formatRelativeTime(msg.getCreateDt()));
                holder.titleText.setText(msg.getTitle());
                holder.contentText.setText(msg.getIntro());
                // The listener captures this msg at bind time; each rebind replaces it.
                holder.itemView.setOnClickListener(v -> {
                    onMessageClicked(msg, holder, v);
                });
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // 0 until a cache is loaded or the first reply arrives.
            return mMsgList != null && mMsgList.getList() != null ? mMsgList.getList().size() : 0;
        }

    }

}
