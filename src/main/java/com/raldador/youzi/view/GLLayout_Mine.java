/*
 * Builds the personal "mine" page. bindPlates inflates the layout, routes its click targets to
 * onClick, fills a tool grid through MineAdapter, appends a recent-games view for the first plate,
 * and registers a local broadcast receiver that refreshes the currency count. Shown values come
 * first from MMKV keys (userInfo, account, followNum, fansNum, unCompleteTaskNum, hasNewMessage,
 * umid), and network callbacks then write fresher values straight into the views. bindPlates must
 * run before onResume, refreshCurrency or addRecentPlate, because it creates the views, the tools
 * list and the adapter those methods use. On each return to the page the host calls onResume, and
 * it calls unregisterCurrencyReceiver to undo the registration.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.activity.AboutUsActivity;
import com.raldador.youzi.activity.AccountSerialActivity;
import com.raldador.youzi.activity.BagListActivity;
import com.raldador.youzi.activity.FansListActivity;
import com.raldador.youzi.activity.FeedbackActivity;
import com.raldador.youzi.activity.FollowListActivity;
import com.raldador.youzi.activity.MainActivity;
import com.raldador.youzi.activity.MessageListActivity;
import com.raldador.youzi.activity.PlayerInfoActivity;
import com.raldador.youzi.activity.ShoppingActivity;
import com.raldador.youzi.activity.UserRankActivity;
import com.raldador.youzi.activity.WelfareActivity;
import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.FansAndFollowCount;
import com.raldador.youzi.bean.HeadImg;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.util.AppUpdater;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.widget.ShareDialog;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的界面
 */
@SuppressLint("ViewConstructor")
public class GLLayout_Mine extends GLLayout_Baase implements View.OnClickListener {

    /**
     * View references found in bindPlates; they stay null until it runs.
     */
    TextView nameText, levelText, followNumText, fansNumText, accountNumText, taskNumText;
    ImageView headImg;
    /**
     * Set in bindPlates, not in the constructor, and used for every activity start and request
     * from this page.
     */
    Context context;
    List<Plate> plates2;
    Group fansGroup;

    /**
     * Last profile read from MMKV by refreshUserInfo; getUserInfoIfNull asks the server only while
     * this is null.
     */
    UserInfo userInfo;
    private RecyclerView toolsRecycler;
    private LinearLayout toolsContainer;
    private MineAdapter toolsAdapter;
    /**
     * Backing list for MineAdapter, created in bindPlates and filled once by initTools; its order
     * is the on-screen order.
     */
    private List<ToolItem> tools;
    /**
     * Time in milliseconds of the last successful fans/follow fetch; at 0, the throttle check in
     * onResume always passes.
     */
    public long lastFansUpdateTime;
    private String headUrl;
    ImageView boxImg;

    public GLLayout_Mine(Context context, List<Plate> plates) {
        super(context, plates);
    }

    /**
     * Replaced by getSystemHeadImgs when its request succeeds; empty until then.
     */
    List<HeadImg> headImgs = new ArrayList<>();

    private void checkUpdate(View v) {
        AppUpdater appUpdater = new AppUpdater(context);
        appUpdater.checkUpdate(true, () -> CommonUtils.showToast("已是最新版本"), null);
    }

    private void openRank(View v) {
        Intent intent = new Intent(context, UserRankActivity.class);
        context.startActivity(intent);
    }

    private void openAbout(View v) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the cached profile from MMKV. With one, it shows the nickname and loads the head
     * image; otherwise it shows the first six characters of the device id, which must be at least
     * six long or substring throws.
     */
    private void refreshUserInfo() {
        MMKV mmkv = MMKV.defaultMMKV();
        userInfo = mmkv.decodeParcelable("userInfo", UserInfo.class);
        if (userInfo != null) {
            nameText.setText(userInfo.getNickName());
            headUrl = userInfo.getHead();
            CommonUtils.loadCdnImage(context, userInfo.getHead(), headImg);
        } else {
            nameText.setText(MyApplication.getDid().substring(0, 6));
        }
    }

    /**
     * 获取用户的关注数和粉丝数
     */
    private void getFansAndFollowCount() {
        // Uses HttpMethods instance 4; the callback receives a FansAndFollowCount and writes both
        // counts into the views.
        HttpMethods methods = HttpMethods.getInstance(4);
        methods.getVersionInfo(new ProgressSubscriber<>(context, new RequestCallback<FansAndFollowCount>() {
            @Override
            public void onNext(FansAndFollowCount value) {
                if (value != null) {
                    followNumText.setText("" + value.getFollowCount());
                    fansNumText.setText("" + value.getFansCount());
                    // Stamped only on a non-null result, so after a null result or an error
                    // onResume fetches again once three minutes have passed since the last
                    // success, or at once if there was none.
                    lastFansUpdateTime = System.currentTimeMillis();
                    CommonUtils.syncAccountState(value.getCommon(), context);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the counts already on screen stay.
                CommonUtils.logDebug(this, "getUserRecommendList onError " + e.getMessage());
            }

        }, false, false));
    }

    /**
     * Builds the eight tool entries, each forwarding its click to one of the private open/check
     * methods; only the message entry can start with its badge showing.
     */
    private void initTools() {
        ToolItem bagItem = new ToolItem(R.mipmap.icon_me_bag, "我的背包", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBag(v);
            }
        });
        // read is the inverse of hasNewMessage, so a pending message leaves read false and shows
        // the badge.
        ToolItem messageItem = new ToolItem(R.mipmap.icon_me_message, "消息", !MMKV.defaultMMKV().decodeBool("hasNewMessage", false), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessage(v);
            }
        });
        ToolItem accountItem = new ToolItem(R.mipmap.icon_mine_account, "我的账户", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAccount(v);
            }
        });
        ToolItem feedItem = new ToolItem(R.mipmap.icon_feedback, "意见反馈", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeedback(v);
            }
        });
        ToolItem shareItem = new ToolItem(R.mipmap.icon_me_share, "分享", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShare(v);
            }
        });
        ToolItem updateItem = new ToolItem(R.mipmap.icon_me_update, "检测新版本", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate(v);
            }
        });
        ToolItem rankItem = new ToolItem(R.mipmap.icon_rank, "排行榜", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRank(v);
            }
        });
        ToolItem aboutItem = new ToolItem(R.mipmap.icon_about_us, "关于我们", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAbout(v);
            }
        });
        // The add order, not the construction order, sets the on-screen order: rank comes right
        // after account, and share after update.
        tools.add(bagItem);
        tools.add(messageItem);
        tools.add(accountItem);
        tools.add(rankItem);
        tools.add(feedItem);
        tools.add(updateItem);
        tools.add(shareItem);
        tools.add(aboutItem);
        // Needed because the adapter was attached in bindPlates while the list was still empty.
        toolsAdapter.notifyDataSetChanged();
    }

    /**
     * One tool cell. read false makes MineAdapter show the isClickAward badge, and onResume
     * rewrites read for the message entry.
     */
    static class ToolItem {
        int iconRes;
        String title;
        View.OnClickListener clickListener;
        boolean read;

        public ToolItem(int iconRes, String title, boolean read, View.OnClickListener clickListener) {
            this.iconRes = iconRes;
            this.title = title;
            this.read = read;
            this.clickListener = clickListener;
        }
    }

    /**
     * Inner class that reads the outer tools list directly and keeps no copy, so any change to
     * tools needs a notify call before it shows.
     */
    class MineAdapter extends RecyclerView.Adapter<MineAdapter.MyViewHolder> {
        private Context context;

        public MineAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_mine_tool, viewGroup, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            // Skips a position past the list end and leaves that holder unbound.
            if (tools.size() > i) {
                ToolItem item = tools.get(i);
                myViewHolder.toolLayout.setOnClickListener(item.clickListener);
                myViewHolder.iconImg.setImageResource(item.iconRes);
                myViewHolder.titleText.setText(item.title);
                // Both states are set explicitly because holders are recycled and may still carry
                // the previous item's badge visibility.
                if (item.read) {
                    myViewHolder.isClickAward.setVisibility(View.GONE);
                } else {
                    myViewHolder.isClickAward.setVisibility(View.VISIBLE);
                }
            }
        }


        @Override
        public int getItemCount() {
            return tools.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView iconImg, isClickAward;
            private TextView titleText;
            private RelativeLayout toolLayout;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                toolLayout = itemView.findViewById(R.id.toolLayout);
                isClickAward = itemView.findViewById(R.id.isClickAward);
                iconImg = itemView.findViewById(R.id.iconImg);
                titleText = itemView.findViewById(R.id.titleText);
            }
        }
    }

    private void openBag(View v) {
        Intent intent = new Intent(context, BagListActivity.class);
        context.startActivity(intent);
    }

    private void openMessage(View v) {
        Intent intent = new Intent(context, MessageListActivity.class);
        context.startActivity(intent);
    }

    private void openAccount(View v) {
        Intent intent = new Intent(context, AccountSerialActivity.class);
        context.startActivity(intent);
    }

    private void openFeedback(View v) {
        FeedbackActivity.Companion.startActivity(context, 1, -1);
    }

    private void openShare(View v) {
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.show2();

    }

    /**
     * Undoes the registration made in bindPlates; the null check makes this a no-op if bindPlates
     * has not run.
     */
    public void unregisterCurrencyReceiver() {
        if (currencyReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(currencyReceiver);
        }
    }

    /**
     * Refresh pass for each return to the page: profile, exposure report, message badge, throttled
     * fans/follow counts, a profile fetch if one is still missing, then the task count from MMKV.
     */
    public void onResume() {
        refreshUserInfo();
        reportIds(context,"exp","1901000088000000");
        for (ToolItem item : tools) {
            // Finds the message entry by its title text, so the title here must match the one set
            // in initTools.
            if (item.title != null && item.title.equals("消息")) {
                item.read = !MMKV.defaultMMKV().decodeBool("hasNewMessage", false);
                toolsAdapter.notifyDataSetChanged();
            }
        }
        // 3 * 60 * 1000 = 180000 ms: a resume 120000 ms after the last success skips the request,
        // and one 200000 ms after sends it.
        if (System.currentTimeMillis() - lastFansUpdateTime > 3 * 60 * 1000)
            getFansAndFollowCount();
        // Runs after refreshUserInfo, so a profile cached since the last pass makes userInfo
        // non-null and prevents a second request.
        getUserInfoIfNull();
        MMKV mmkv = MMKV.defaultMMKV();
        int unCompleteTaskNum = mmkv.decodeInt("unCompleteTaskNum", 0);
        taskNumText.setText(String.valueOf(unCompleteTaskNum));
    }

    /**
     * Shows the cached Account's currency through toString, or 0 when none is stored; bindPlates
     * and the currency receiver both call it.
     */
    public void refreshCurrency() {
        MMKV mmkv = MMKV.defaultMMKV();
        Account account = mmkv.decodeParcelable("account", Account.class);
        if (account != null) {
            accountNumText.setText(account.getCurrency().toString());
        } else {
            accountNumText.setText("0");
        }
    }

    /**
     * Created and registered in bindPlates; it stays registered with LocalBroadcastManager until
     * unregisterCurrencyReceiver runs.
     */
    BroadcastReceiver currencyReceiver;

    /**
     * Inflates the page and sets up all state, and the order of steps matters. The adapter is set
     * before initTools notifies it, toolsContainer is found before addRecentPlate adds to it, and
     * plates must hold at least one entry for plates.get(0).
     */
    @Override
    void bindPlates(Context context, List<Plate> plates) {
        this.context = context;
        this.plates2 = plates;
        View bodyView = View.inflate(context, R.layout.layout_plate_mine, null);
        // The box image, its background view and the receive view all lead to the box branch of
        // onClick.
        View boxView = bodyView.findViewById(R.id.boxImg);
        boxView.setOnClickListener(this);
        View bgBox = bodyView.findViewById(R.id.bgBoxView);
        bgBox.setOnClickListener(this);
        View receiveView = bodyView.findViewById(R.id.receive);
        receiveView.setOnClickListener(this);
        bodyView.findViewById(R.id.editInfo).setOnClickListener(this);
        bodyView.findViewById(R.id.userHeadImg).setOnClickListener(this);
        bodyView.findViewById(R.id.userName).setOnClickListener(this);
        bodyView.findViewById(R.id.followNum).setOnClickListener(this);
        bodyView.findViewById(R.id.follow).setOnClickListener(this);
        bodyView.findViewById(R.id.fansNum).setOnClickListener(this);
        bodyView.findViewById(R.id.fans).setOnClickListener(this);

        bodyView.findViewById(R.id.taskBg).setOnClickListener(this);
        bodyView.findViewById(R.id.shoppingBg).setOnClickListener(this);
        // Created before initTools so it fills a fresh, empty list.
        tools = new ArrayList<>();
        headImg = bodyView.findViewById(R.id.userHeadImg);
        nameText = bodyView.findViewById(R.id.userName);
        levelText = bodyView.findViewById(R.id.userLevel);
        toolsRecycler = bodyView.findViewById(R.id.toolsRecycler);
        toolsContainer = bodyView.findViewById(R.id.linearLayout);
        followNumText = bodyView.findViewById(R.id.followNum);
        fansNumText = bodyView.findViewById(R.id.fansNum);
        fansGroup = bodyView.findViewById(R.id.fansGroup);
        taskNumText = bodyView.findViewById(R.id.taskNum);
        accountNumText = bodyView.findViewById(R.id.accountNum);
        boxImg = bodyView.findViewById(R.id.boxImg);
        toolsAdapter = new MineAdapter(context);
        toolsRecycler.setAdapter(toolsAdapter);
        toolsRecycler.setLayoutManager(new ScrollGridLayoutManager(context, 4, false));

        initTools();


        // Shows the cached profile first; the stored followNum and fansNum fill the counts until
        // getFansAndFollowCount answers.
        refreshUserInfo();
        MMKV defaultMMKV = MMKV.defaultMMKV();
        followNumText.setText("" + defaultMMKV.decodeInt("followNum", 0));
        fansNumText.setText("" + defaultMMKV.decodeInt("fansNum", 0));
        fansGroup.setVisibility(View.VISIBLE);
        nameText.setSelected(true);
        levelText.setVisibility(View.GONE);
        getSystemHeadImgs();

        this.addView(bodyView);

        addRecentPlate(plates.get(0));

        // First counts fetch; its success sets lastFansUpdateTime, which throttles onResume.
        getFansAndFollowCount();

        MMKV mmkv = MMKV.defaultMMKV();
        int unCompleteTaskNum = mmkv.decodeInt("unCompleteTaskNum", 0);
        taskNumText.setText(String.valueOf(unCompleteTaskNum));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.raldador.youzi.action.RefreshCurrencyData");
        currencyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.raldador.youzi.action.RefreshCurrencyData")) {
                    refreshCurrency();
                }
            }
        };
        // Registered with LocalBroadcastManager, so only broadcasts sent in-process through
        // LocalBroadcastManager reach it.
        LocalBroadcastManager.getInstance(context).registerReceiver(currencyReceiver, filter);
        refreshCurrency();
        Glide.with(this)
                .load(R.mipmap.icon_box_animation)
                .into(boxImg);
        reportIds(context,"exp","1901000088000000");
    }

    /**
     * On success, stores the server's head image list in headImgs; errors are only logged and keep
     * the previous list.
     */
    public void getSystemHeadImgs() {
        HttpMethods methods = HttpMethods.getInstance(1);
        methods.getSystemHeadImgs(new ProgressSubscriber<>(context, new RequestCallback<List<HeadImg>>() {
            @Override
            public void onNext(List<HeadImg> value) {
                headImgs = value;
            }

            @Override
            public void onError(Throwable e) {
                CommonUtils.logDebug(this, "getSystemHeadImgs onError: " + e.getMessage());
            }

        }, false, true));
    }

    /**
     * Sends the request only while userInfo is null.
     */
    public void getUserInfoIfNull() {
        if (userInfo == null) {
            HttpMethods methods = HttpMethods.getInstance(4);
            methods.getSubChannelConfig(JsonObjectLog.getSubChannel(), new ProgressSubscriber<>(context, new RequestCallback<UserInfo>() {
                @Override
                public void onNext(UserInfo value) {
                    if (value != null) {
                        CommonUtils.syncAccountState(value.getCommon(), context);
                        // Saved under userInfo in MMKV but not assigned to the field, so userInfo
                        // stays null until the next refreshUserInfo reads it back.
                        MMKV.defaultMMKV().encode("userInfo", value);
                        nameText.setText(value.getNickName());
                        headUrl = value.getHead();
                        CommonUtils.loadCdnImage(context, value.getHead(), headImg);
                        // The age derived from the id birthday is cached as idCardAge only when
                        // the server sends a birthday.
                        if (value.getIdBirthday() != null) {
                            int idCardAge = CommonUtils.getAgeFromIdCard(value.getIdBirthday());
                            MMKV mmkv = MMKV.defaultMMKV();
                            mmkv.encode("idCardAge", idCardAge);
                        }
                    } else
                        nameText.setText(MyApplication.getDid().substring(0, 6));
                }

                @Override
                public void onError(Throwable e) {
                    // On error, falls back to the device id prefix, the same as for a null
                    // response.
                    nameText.setText(MyApplication.getDid().substring(0, 6));
                    CommonUtils.logDebug(this, "loginVisitor onError: " + e.getMessage());
                }

            }, false, false));
        }
    }

    /**
     * Dispatches by view id. Profile targets open PlayerInfoActivity, follow and fans targets open
     * their lists, the task and shopping backgrounds open their activities, and box targets run
     * MainActivity.doBoxTask; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.editInfo || v.getId() == R.id.userName || v.getId() == R.id.userHeadImg) {
            // The umid from MMKV, falling back to the device id, is passed as playerId to the
            // profile and list screens.
            String umid = MMKV.defaultMMKV().decodeString("umid", MyApplication.getDid());
            Intent intent = new Intent(context, PlayerInfoActivity.class);
            intent.putExtra("playerId", umid);
            getContext().startActivity(intent);
        } else if (v.getId() == R.id.followNum || v.getId() == R.id.follow) {
            Intent intent = new Intent(context, FollowListActivity.class);
            intent.putExtra("playerId", MMKV.defaultMMKV().decodeString("umid", MyApplication.getDid()));
            context.startActivity(intent);
        } else if (v.getId() == R.id.fansNum || v.getId() == R.id.fans) {
            Intent intent = new Intent(context, FansListActivity.class);
            intent.putExtra("playerId", MMKV.defaultMMKV().decodeString("umid", MyApplication.getDid()));
            context.startActivity(intent);
        } else if (v.getId() == R.id.taskBg) {
            Intent intent = new Intent(context, WelfareActivity.class);
            context.startActivity(intent);
        } else if (v.getId() == R.id.shoppingBg) {
            Intent intent = new Intent(context, ShoppingActivity.class);
            context.startActivity(intent);
        } else if (v.getId() == R.id.bgBoxView || v.getId() == R.id.receive || v.getId() == R.id.boxImg) {
            //宝箱
            if (context instanceof MainActivity) ((MainActivity) context).doBoxTask();
        }

    }

    /**
     * Appends a vertical recent-games view for the plate into toolsContainer; bindPlates does this
     * for plates.get(0).
     */
    public void addRecentPlate(Plate plate) {
        GLLayout_Recent_Vertical vertical = new GLLayout_Recent_Vertical(context, plate);
        toolsContainer.addView(vertical);
    }

    /**
     * Always returns null; this page builds no exposure map.
     */
    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        return null;
    }


}
