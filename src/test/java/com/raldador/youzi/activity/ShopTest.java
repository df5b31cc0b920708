/*
 * Drives the shop screens in Robolectric against the backend that AppRun starts once for the
 * class, using WelfareTest's helpers to log in, grant coins, read the balance and call endpoints
 * directly. Each flow goes from the goods list to the confirm form, then to the order detail, the
 * history and the statement. Every next screen is built from the intent the previous one started,
 * so each getNextStartedActivity call takes that intent off the queue. Only the form test omits
 * report(18); the others rely on it putting 1000 coins in a fresh balance.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.WelfareTest.call;
import static com.raldador.youzi.activity.WelfareTest.coins;
import static com.raldador.youzi.activity.WelfareTest.item;
import static com.raldador.youzi.activity.WelfareTest.login;
import static com.raldador.youzi.activity.WelfareTest.report;
import static com.raldador.youzi.activity.WelfareTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.bean.ExGoodOrderList;
import com.raldador.zgyjlxs.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 47-51: the shop, exchanging goods, the order history, the account statement, the leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Runs once before all tests of the class, so every test shares one backend and begins by
     * calling login().
     */
    @BeforeClass
    public static void backend() {
        AppRun.startBackend();
    }

    /**
     * The generic findViewById infers TextView here, so callers need no cast.
     */
    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    /** Opens the shop on the given tab and returns its goods list. */
    private static RecyclerView shop(ShoppingActivity shop, int tab) {
        // One RecyclerView serves every tab; a tab tap only swaps what its adapter holds.
        RecyclerView goods = shop.findViewById(R.id.goodsRecyclerView);
        // The first tab's row 0 is fetched before the tab tap so its goods have loaded; the
        // returned view is dropped.
        item(goods, 0);
        item(shop.findViewById(R.id.tabRecyclerView), tab).performClick();
        return goods;
    }

    /** Taps the goods' button in the shop and opens the confirm page it starts. */
    static ExConfirmActivity confirm(ShoppingActivity shop, int tab, int position) {
        // The button with id bugButton starts the confirm page. Taking that intent off the queue
        // and building an activity from it stands in for the system launching the page.
        item(shop(shop, tab), position).findViewById(R.id.bugButton).performClick();
        return Robolectric.buildActivity(ExConfirmActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
    }

    @Test
    public void shopShowsEachTabsGoods() {
        login();
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        RecyclerView goods = shop(shop, 0);
        // The first tab holds two goods; its first costs 100000 coins and is limited to 3 per
        // person.
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("话费", text(item(goods, 0), R.id.titleText).getText().toString());
        assertEquals("100000", text(item(goods, 0), R.id.accountCount).getText().toString());
        assertEquals("（每人限3份）", text(item(goods, 0), R.id.limitText).getText().toString());
        shop(shop, 1);
        // The new tab's goods arrive asynchronously, so wait until the adapter holds tab 1's three
        // goods. Reading row 0 before that would still show tab 0's first good.
        AppRun.waitFor(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("保温杯", text(item(goods, 0), R.id.titleText).getText().toString());
    }

    @Test
    public void exchangeSpendsCoinsAndIsRecordedInTheHistory() {
        login();
        // This grant is what pays for the 1000-coin skin below.
        report(18);
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        // Tab 1, position 1 is the skin whose form has the four virtual-goods fields filled in
        // next.
        ExConfirmActivity form = confirm(shop, 1, 1);
        assertEquals("花费1000红包币", ((TextView) form.findViewById(R.id.exConfirmValue)).getText().toString());
        int[] fields = {R.id.exVirtualEdit0, R.id.exVirtualEdit1, R.id.exVirtualEdit2, R.id.exVirtualEdit3};
        String[] values = {"13800000000", "player01", "一区", "柚子"};
        for (int n = 0; n < 4; n++) ((EditText) form.findViewById(fields[n])).setText(values[n]);
        form.findViewById(R.id.btConfirmEx).performClick();
        // peek leaves the intent queued, so the detail page can still be built from it afterwards.
        AppRun.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The 1000 granted minus the 1000 spent leaves 0.
        assertEquals(0, coins());

        ExDetailActivity detail = Robolectric.buildActivity(ExDetailActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals("交易处理中", ((TextView) detail.findViewById(R.id.exResultMsg)).getText().toString());
        assertEquals("player01", ((TextView) detail.findViewById(R.id.exVirtualContent1)).getText().toString());
        // Kept so the same order, reopened from the history, can be matched by its number.
        String orderNo = ((TextView) detail.findViewById(R.id.exOrderNum)).getText().toString();

        ExHistoryActivity history = Robolectric.buildActivity(ExHistoryActivity.class).setup().get();
        View row = item(history.findViewById(R.id.exRecordRecycleView), 0);
        assertEquals("游戏皮肤", text(row, R.id.exGoodTitle).getText().toString());
        assertEquals("1000红包币", text(row, R.id.exGoodValue).getText().toString());
        row.findViewById(R.id.exOrderItemBg).performClick();
        ExDetailActivity again = Robolectric.buildActivity(ExDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals(orderNo, ((TextView) again.findViewById(R.id.exOrderNum)).getText().toString());
        again.findViewById(R.id.btExNumCopy).performClick();
        assertEquals("订单编号复制成功", ShadowToast.getTextOfLatestToast());

        // One per person: the shop now marks it exchanged.
        ShoppingActivity later = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        // waitForText polls until the button's label changes, because the new screen loads its
        // goods asynchronously.
        waitForText(item(shop(later, 1), 1).findViewById(R.id.bugButton), "已兑换");
    }

    @Test
    public void exchangeFormChecksTheAccountAndTheBalance() {
        login();
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        // Tab 0, position 1 opens a form with two account fields, which must match each other.
        ExConfirmActivity form = confirm(shop, 0, 1);
        EditText account = form.findViewById(R.id.exAccountEdit0), again = form.findViewById(R.id.exAccountEdit1);
        account.setText("13800000000");
        again.setText("13800000001");
        form.findViewById(R.id.btConfirmEx).performClick();
        // The mismatch is caught on the form itself and shown as a toast.
        assertEquals("两次输入的账号不一致，请重新确认", ShadowToast.getTextOfLatestToast());
        again.setText("13800000000");
        form.findViewById(R.id.btConfirmEx).performClick();
        // Too few coins: no order is made and no detail page opens.
        AppRun.waitFor(() -> WelfareTest.<ExGoodOrderList>call((h, s) -> h.getBlockList(s)).getList().isEmpty());
        // peek rather than get, so nothing is taken off the queue while checking that no page
        // opened.
        assertNull(shadowOf(form).peekNextStartedActivity());
        // No coins were granted in this test, so the balance stays 0.
        assertEquals(0, coins());
    }

    @Test
    public void accountStatementShowsBalanceAndEveryCoinMove() {
        login();
        report(18);
        // Orders one unit of SKIN1 directly through the endpoint, spending the 1000 from
        // report(18) without going through the screens.
        call((h, s) -> h.createOrder("SKIN1", null, null, null, null, "{}", 1, s));
        AccountSerialActivity statement = Robolectric.buildActivity(AccountSerialActivity.class).setup().get();
        // 1000 granted minus 1000 spent shows 0.
        waitForText(statement.findViewById(R.id.tvMyCash), "0");
        RecyclerView rows = statement.findViewById(R.id.serialRecycleView);
        // Rows are newest first: row 0 is the exchange's debit and row 1 is the earlier grant.
        assertEquals("-1000 红包币", text(item(rows, 0), R.id.serialNum).getText().toString());
        assertEquals("兑换游戏皮肤1款", text(item(rows, 0), R.id.serialTitle).getText().toString());
        assertEquals("+1000 红包币", text(item(rows, 1), R.id.serialNum).getText().toString());
    }

    @Test
    public void leaderboardShowsMyPointsAndPaysForTheVisit() {
        login();
        report(18);
        UserRankActivity rank = Robolectric.buildActivity(UserRankActivity.class).setup().get();
        // Looking at the leaderboard is a one-time task worth 100.
        AppRun.waitFor(() -> coins() == 1100);
        // Asks for the list again after the reward, so my row shows 1100 rather than the value
        // from before the visit.
        rank.requestNationList();
        View me = rank.findViewById(R.id.infoLayout);
        waitForText(me.findViewById(R.id.gamePoint), "1100");
        // rankingOrderText holds my 1-based rank, so my row in the list sits at index mine - 1.
        int mine = Integer.parseInt(text(me, R.id.rankingOrderText).getText().toString());
        String did = com.raldador.youzi.MyApplication.getDid();
        // Guests are named 游客 followed by the last six characters of the did; substring assumes
        // the did has at least six.
        assertEquals("游客" + did.substring(did.length() - 6), text(item(rank.findViewById(R.id.rankRecyclerView), mine - 1), R.id.userName).getText().toString());
        rank.findViewById(R.id.operateNotice).performClick();
        // Tapping the notice must bring up a view holding the btClose button.
        assertTrue(WelfareTest.shown(R.id.btClose).isShown());
    }
}
