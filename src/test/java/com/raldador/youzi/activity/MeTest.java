/*
 * Robolectric tests for the Me tab and its settings screens, run against the backend AppRun starts
 * once per class. fetch wraps any HttpMethods call in a ProgressSubscriber whose onNext stores the
 * result, then waits until the result arrives. With it, tests can set up or check server state
 * directly, and login uses it for the visitor login. A screen's next started intent is taken with
 * nextStarted and fed to Robolectric.buildActivity to drive the following screen. Several tests
 * read MMKV's default store to check what the app saved.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.bean.CheckIdCardResult;
import com.raldador.youzi.bean.PlayerInfo;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.util.AppUpdater;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.util.TaskRewardManager;
import com.raldador.youzi.widget.FeedbackDialog;
import com.raldador.youzi.widget.ShareDialog;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Me and settings: profile, messages, feedback, share, update check, identity, about. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @BeforeClass
    public static void backend() {
        AppRun.startBackend();
    }

    /** Runs one of the app's HttpMethods calls and returns what reached onNext. */
    static <T> T fetch(Consumer<ProgressSubscriber<T>> call) {
        // An AtomicReference holds the result because onNext may be called from another thread
        // than the one that waits.
        AtomicReference<T> result = new AtomicReference<>();
        call.accept(new ProgressSubscriber<>(RuntimeEnvironment.getApplication(), result::set));
        // A call that never reaches onNext, or hands it null, keeps this wait going.
        AppRun.waitFor(() -> result.get() != null);
        return result.get();
    }

    /** The visitor login the main screen does at start. */
    static UserInfo login() {
        return fetch(s -> HttpMethods.getInstance(4).getSubChannelConfig("default", s));
    }

    static Intent nextStarted(Activity activity) {
        // Robolectric removes each intent as it is returned, so repeated calls yield the next
        // started activity, or null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void editedNicknameSexAndAvatarAreSavedAndShownByUserDetail() {
        ActivityController<PersonalInformationActivity> profile = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        TextView name = profile.get().findViewById(R.id.textName);
        // The visitor's default name beginning with 游客 shows that the profile has loaded before
        // any row is tapped.
        AppRun.waitFor(() -> name.getText().toString().startsWith("游客"));

        profile.get().findViewById(R.id.flName).performClick();
        Intent edit = nextStarted(profile.get());
        assertEquals(InputActivity.class.getName(), edit.getComponent().getClassName());
        // The intent started by the name row is reused so InputActivity receives the same extras
        // the profile screen sent.
        InputActivity input = Robolectric.buildActivity(InputActivity.class, edit).setup().get();
        ((EditText) input.findViewById(R.id.user_name)).setText(" 柚子玩家 ");
        input.findViewById(R.id.sure).performClick();
        AppRun.waitFor(input::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        profile.get().findViewById(R.id.flSex).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.text_female).performClick();
        // Female is chosen and confirmed in the same dialog; the server later reports sex 0 for
        // this choice.
        picker.findViewById(R.id.zoom_button_sure).performClick();
        TextView sex = profile.get().findViewById(R.id.textSex);
        AppRun.waitFor(() -> "女".equals(sex.getText().toString()));

        profile.get().findViewById(R.id.flHeadPortrait).performClick();
        HeadPortraitActivity heads = Robolectric.buildActivity(HeadPortraitActivity.class, nextStarted(profile.get())).setup().get();
        RecyclerView systemHeads = heads.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> systemHeads.getAdapter().getItemCount() == 3);
        // The second wait is needed because getChildAt reads laid-out children, which can lag
        // behind the adapter's count.
        AppRun.waitFor(() -> systemHeads.getChildCount() == 3);
        // Picking the second of three heads stores head/2.png, which is checked on the server
        // below.
        systemHeads.getChildAt(1).findViewById(R.id.userHeadImg).performClick();
        heads.findViewById(R.id.sure).performClick();
        AppRun.waitFor(heads::isFinishing);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the profile reload, so the new nickname is read back from the
        // server.
        profile.pause().resume();
        AppRun.waitFor(() -> "柚子玩家".equals(name.getText().toString()));
        // Each edit is also checked through getUserByDid, the server's record of this device's
        // player.
        PlayerInfo player = fetch(s -> HttpMethods.getInstance(4).getUserByDid(MyApplication.getDid(), s));
        assertEquals("柚子玩家", player.getNickName());
        assertEquals(Integer.valueOf(0), player.getSex());
        assertEquals("head/2.png", player.getHead());
    }

    @Test
    public void birthdayAndCityArePickedOnTheirWheelsAndSaved() {
        ActivityController<PersonalInformationActivity> profile = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        TextView name = profile.get().findViewById(R.id.textName);
        AppRun.waitFor(() -> name.getText().toString().startsWith("游客"));
        profile.get().findViewById(R.id.flBirthday).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        NumberPicker year = date.findViewById(R.id.year);
        year.setValue(1995);
        // Idling lets the dialog lay out, so the tap lands on a measured wheel.
        shadowOf(Looper.getMainLooper()).idle(); // the dialog laid out
        MainJobsTest.tap(year);
        // month and day settle after the touch, and confirm comes before the wheels are read again
        ((NumberPicker) date.findViewById(R.id.month)).setValue(1);
        ((NumberPicker) date.findViewById(R.id.day)).setValue(1);
        date.findViewById(R.id.zoom_button_sure).performClick();
        profile.get().findViewById(R.id.flCity).performClick();
        // The city is confirmed without turning any wheel, so the default choice is saved.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        profile.pause().resume();
        TextView city = profile.get().findViewById(R.id.textCity);
        AppRun.waitFor(() -> "北京市 北京市 东城区".equals(city.getText().toString()));
        // Month and day set to 1 give 1995-01-01 once the profile has reloaded.
        assertEquals("1995-01-01", ((TextView) profile.get().findViewById(R.id.textBirthday)).getText().toString());
    }

    @Test
    public void emptyNicknameIsNotSent() {
        // With tagPage 1, InputActivity edits the nickname, as the toast below shows.
        Intent edit = new Intent().putExtra("tagPage", 1).putExtra("value", "");
        InputActivity input = Robolectric.buildActivity(InputActivity.class, edit).setup().get();
        ((EditText) input.findViewById(R.id.user_name)).setText("   ");
        input.findViewById(R.id.sure).performClick();
        // A nickname made only of spaces is refused and the screen stays open.
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
    }

    @Test
    public void aSpaceTypedInsideTheSignatureIsKept() {
        Intent edit = new Intent().putExtra("tagPage", 2).putExtra("value", "柚子");
        InputActivity input = Robolectric.buildActivity(InputActivity.class, edit).setup().get();
        EditText sign = input.findViewById(R.id.user_name);
        // Appending in two steps models typing; the inner space must survive while the text is
        // being entered.
        sign.append(" ");
        sign.append("玩家");
        assertEquals("柚子 玩家", sign.getText().toString());
    }

    @Test
    public void messagesAreListedOnceAndOpenTheirPage() {
        login();
        // Two watched videos give a puzzle piece, and the server tells of it in a message.
        for (int n = 0; n < 2; n++) fetch(s -> HttpMethods.getInstance(4).reportTask(1, 0, 0, -1, s));
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.messageRecyclerView);
        // One message, both in the adapter and as a bound row, so getChildAt(0) below is safe to
        // read.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("获得碎片", ((TextView) rows.getChildAt(0).findViewById(R.id.titleText)).getText().toString());

        rows.getChildAt(0).performClick();
        // Tapping the puzzle-piece message opens DebrisActivity.
        assertEquals(DebrisActivity.class.getName(), nextStarted(list).getComponent().getClassName());

        // Opened again: the cached message stays, read, and the server sends only newer ones.
        MessageListActivity again = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView rows2 = again.findViewById(R.id.messageRecyclerView);
        AppRun.waitFor(() -> rows2.getChildCount() == 1);
        // Letting a further second pass gives any later load time to add a duplicate row before
        // the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, rows2.getAdapter().getItemCount());
        // The cached row is shown as read, so its new-message marker is hidden.
        assertEquals(View.GONE, rows2.getChildAt(0).findViewById(R.id.isNewMessage).getVisibility());
    }

    @Test
    public void aNewMessageMarksMinesMessageToolUntilTheListIsOpened() {
        MainActivity main = MainJobsTest.main();
        main.findViewById(R.id.radioButton4).performClick();
        RecyclerView tools = main.findViewById(R.id.toolsRecycler);
        // Finds the 消息 tool row and returns its marker's visibility, or null while that row is not
        // bound yet.
        Supplier<Integer> marker = () -> {
            for (int n = 0; n < tools.getChildCount(); n++)
                if ("消息".equals(((TextView) tools.getChildAt(n).findViewById(R.id.titleText)).getText().toString()))
                    return tools.getChildAt(n).findViewById(R.id.isClickAward).getVisibility();
            return null;
        };
        // Integer.valueOf(...).equals tolerates the null the supplier returns before the row
        // exists.
        AppRun.waitFor(() -> Integer.valueOf(View.GONE).equals(marker.get()));
        // A second watched video gives a puzzle piece; its reply, taken as the welfare page takes it, tells of the message.
        fetch(s -> HttpMethods.getInstance(4).reportTask(1, 0, 0, -1, s));
        // TaskRewardManager handles the reward reply, and this handling sets hasNewMessage in
        // MMKV.
        new TaskRewardManager(main).claimReward(1, -1, 0L);
        // The default false means that only a stored true ends this wait.
        AppRun.waitFor(() -> MMKV.defaultMMKV().decodeBool("hasNewMessage", false));
        main.findViewById(R.id.radioButton1).performClick(); // Mine is refreshed when it is chosen again
        main.findViewById(R.id.radioButton4).performClick();
        AppRun.waitFor(() -> Integer.valueOf(View.VISIBLE).equals(marker.get()));
        RecyclerView rows = Robolectric.buildActivity(MessageListActivity.class).setup().get().findViewById(R.id.messageRecyclerView);
        // Here the default is true, so the wait ends only when opening the list has stored false.
        AppRun.waitFor(() -> rows.getChildCount() == 1 && !MMKV.defaultMMKV().decodeBool("hasNewMessage", true));
        main.findViewById(R.id.radioButton1).performClick();
        main.findViewById(R.id.radioButton4).performClick();
        // Switching tabs again refreshes Mine, and the marker goes back to GONE.
        AppRun.waitFor(() -> Integer.valueOf(View.GONE).equals(marker.get()));
    }

    @Test
    public void newestMessageIsListedFirstAndOnlyNewerOnesAreAdded() {
        ForumTest.login();
        // Every two watched videos give a puzzle piece, told in a message naming it: two messages, then one more.
        for (int pieces = 2; pieces <= 3; pieces++) {
            // Four reports make 2 pieces on the first pass; two more make 6 reports and 3 pieces
            // on the second.
            for (int n = 0; n < (pieces == 2 ? 4 : 2); n++) fetch(s -> HttpMethods.getInstance(4).reportTask(1, 0, 0, -1, s));
            // The loop variable is copied into a final local so the lambdas below can use it.
            int count = pieces;
            RecyclerView rows = Robolectric.buildActivity(MessageListActivity.class).setup().get().findViewById(R.id.messageRecyclerView);
            AppRun.waitFor(() -> rows.getAdapter().getItemCount() == count && rows.getChildCount() == count);
            // The first row names the newest piece count out of 4, which shows that the newest
            // message is listed first.
            assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.contentText)).getText().toString().endsWith("（" + count + "/4）"));
        }
    }

    @Test
    public void feedbackIsCheckedThenStoredByTheBackend() {
        login();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, new Intent().putExtra("tagPage", 1)).setup().get();
        EditText text = feedback.findViewById(R.id.user_name), contact = feedback.findViewById(R.id.eidt_phone);
        text.setText("好玩");
        feedback.findViewById(R.id.sure).performClick();
        // "好玩" is 2 characters, below the 5 the text needs.
        assertEquals("输入不能少于5个字符", ShadowToast.getTextOfLatestToast());
        text.setText("游戏加载有点慢，希望优化");
        contact.setText("123");
        feedback.findViewById(R.id.sure).performClick();
        // "123" is 3 characters, so the contact check fails even though the text now passes.
        assertEquals("联系方式少于5个字符", ShadowToast.getTextOfLatestToast());
        contact.setText("13800000000");
        feedback.findViewById(R.id.sure).performClick();
        // An 11-digit contact passes both checks; the activity finishes once the backend has
        // stored the feedback.
        AppRun.waitFor(feedback::isFinishing);
        assertEquals("反馈已提交，感谢您的建议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameFeedbackIsSentOnceAReasonIsChosen() {
        login();
        // FeedbackDialog is an activity, so it is built with the game id 103 passed in its intent.
        FeedbackDialog dialog = Robolectric.buildActivity(FeedbackDialog.class, new Intent().putExtra("gid", "103")).setup().get();
        View submit = dialog.findViewById(R.id.text_sure);
        MainJobsTest.tap(submit);
        long end = System.currentTimeMillis() + 1000;
        // Waiting one second by the wall clock gives a wrongly sent request time to finish the
        // dialog before the check below.
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(dialog.isFinishing());
        // Once a reason is chosen, the same tap sends the feedback and closes the dialog.
        dialog.findViewById(R.id.radioButton_three).performClick();
        MainJobsTest.tap(submit);
        AppRun.waitFor(dialog::isFinishing);
        assertEquals("反馈已提交，感谢您的建议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareReportsSuccessOrFailureAndCopiesTheLink() throws Exception {
        // WeChat is installed on this device, QQ is not.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        // The WeChat activity accepts ACTION_SEND for text/plain in the default category, so the
        // share intent resolves to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wechat, send);

        Activity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ShareDialog share = new ShareDialog(host);
        share.show2();
        // The same sheet object is used after each later show2 call, so its buttons are found
        // again without another lookup.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.wechatImg).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Intent sent = nextStarted(host);
        // The shared text carries this device's did as a link parameter.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("&did=" + MyApplication.getDid()));

        share.show2();
        sheet.findViewById(R.id.qqImg).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        share.show2();
        sheet.findViewById(R.id.copyText).performClick();
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link names the app's package.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("packageName=" + host.getPackageName()));
    }

    @Test
    public void updateDialogOnlyWhenTheBackendsVersionIsNewer() {
        Activity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Installed version 0, the backend's 1: the update dialog with its description.
        MMKV.defaultMMKV().encode("versionCode", "0");
        boolean[] latest = new boolean[1];
        // The callback marks the case where no update is needed; the test expects it to run only
        // when no dialog is shown.
        new AppUpdater(host).checkUpdate(true, () -> latest[0] = true, null);
        // Waits until a dialog holding updateMessage is showing, then returns it.
        Dialog update = AppRun.dialogWith(R.id.updateMessage);
        assertEquals("首个版本", ((TextView) update.findViewById(R.id.updateMessage)).getText().toString());
        assertFalse(latest[0]);

        // The downloaded APK is handed to the installer through the app's file provider.
        File apk = new File(host.getExternalCacheDir(), "youzi-1.apk");
        CommonUtils.installApk(host, apk.getAbsolutePath());
        Intent install = nextStarted(host);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's content URI uses the provider authority built from the package name
        // plus ".NMSSPFileProvider".
        assertEquals(host.getPackageName() + ".NMSSPFileProvider", install.getData().getAuthority());

        update.dismiss();
        // Equal versions: no dialog is shown and the no-update callback runs instead.
        MMKV.defaultMMKV().encode("versionCode", "1");
        new AppUpdater(host).checkUpdate(true, () -> latest[0] = true, null);
        AppRun.waitFor(() -> latest[0]);
        assertNull(AppRun.showing(R.id.updateMessage));
    }

    @Test
    public void identityCheckAcceptsAValidIdAndStoresTheAge() {
        login();
        HttpMethods identify = HttpMethods.getInstance(7);
        CheckIdCardResult wrong = fetch(s -> identify.verifyIdentity("张三", "110105194912310021", s));
        assertEquals(1, wrong.getCode());
        // The two ids differ only in their last character: the backend rejects the first with code
        // 1 and accepts the second with code 0.
        CheckIdCardResult ok = fetch(s -> identify.verifyIdentity("张三", "11010519491231002X", s));
        assertEquals(0, ok.getCode());

        // The profile now carries the id's birthday; the profile screen stores the age from it.
        Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        AppRun.waitFor(() -> MMKV.defaultMMKV().decodeInt("idCardAge", -1) >= 0);
        Calendar now = Calendar.getInstance();
        // The birthday on the id is the last day of December 1949. For example, if this year minus
        // 1949 is 80, the age is 79 on every day but that last day, when it is 80.
        int age = now.get(Calendar.YEAR) - 1949 - (now.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.DAY_OF_MONTH) == 31 ? 0 : 1);
        assertEquals(age, MMKV.defaultMMKV().decodeInt("idCardAge", -1));
    }

    @Test
    public void aboutUsShowsAppVersionAndChannel() {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView name = about.findViewById(R.id.appNameText), channel = about.findViewById(R.id.channelText);
        assertEquals(about.getString(R.string.app_name), name.getText().toString());
        // The channel text is only required to contain an underscore, whatever channel the build
        // has.
        assertTrue(channel.getText().toString().contains("_"));
    }
}
