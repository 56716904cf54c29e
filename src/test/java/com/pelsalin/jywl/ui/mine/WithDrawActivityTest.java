/*
 * Tests withdrawal, opened with the intent that the wallet's withdraw button starts. The success
 * test picks the second card in BankListActivity, passes that activity's result back, and submits
 * 100.5. It then expects TipsActivity with state "3", a balance of 1180.00 and a new wallet
 * record. The refusal test checks the two-decimal limit on the amount and the toast for a missing
 * card, an empty amount and an amount over the balance, then checks that the server is unchanged.
 */
package com.pelsalin.jywl.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.DriverBankVo;
import com.pelsalin.jywl.ui.other.TipsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

public class WithDrawActivityTest extends AppTestCase {

    /** Opens withdrawal as the wallet's button does. */
    private WithDrawActivity open() {
        loginAs("drv001");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.ll_withdraw).performClick();
        // Building from the wallet's started intent gives the withdrawal screen exactly the extras
        // the wallet sends.
        return Robolectric.buildActivity(WithDrawActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pickedCardGetsWithdrawal() throws Exception {
        WithDrawActivity withdraw = open();
        withdraw.findViewById(R.id.ll_bankAccount).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(withdraw).getNextStartedActivityForResult();
        // The card picker is started with request code 10012, and its result below is delivered
        // against this same intent.
        assertEquals(10012, pick.requestCode);
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class, pick.intent).setup().get();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView rows = laidOut(list.findViewById(R.id.lv_list), 800);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        // Tapping a row sets a result and finishes the list; that result code and intent are then
        // handed to the withdrawal screen, as the system would do.
        assertTrue(list.isFinishing());
        shadowOf(withdraw).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("6222021202012345", ((TextView) withdraw.findViewById(R.id.tv_bankAccount)).getText().toString());

        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100.5");
        withdraw.findViewById(R.id.tv_submit).performClick();
        waitFor(withdraw::isFinishing);
        Intent tips = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(TipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("3", tips.getSerializableExtra("data"));
        // 1280.50 − 100.5 = 1180.00, which the server keeps as a two-decimal string.
        assertEquals("1180.00", server.driver("drv001").get("surplusAmt"));
        Map<String, Object> record = server.walletRecords("drv001").get(0);
        // The server stores feeType as a Long, hence 3L, and keeps the entered amount "100.5"
        // under platformFee.
        assertEquals(3L, record.get("feeType"));
        assertEquals("100.5", record.get("platformFee"));
    }

    @Test
    public void missingCardEmptyOrTooLargeAmountIsRefused() throws Exception {
        WithDrawActivity withdraw = open();
        EditText money = withdraw.findViewById(R.id.et_money);
        money.setText("12.345");
        // Typing 12.345 leaves 12.34, so the field keeps at most two decimals.
        assertEquals("12.34", money.getText().toString());
        withdraw.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择银行卡", latestToast());

        Gson gson = new Gson();
        // The server's card map goes through Gson into a DriverBankVo so it can be returned as the
        // "data" extra without opening the picker.
        DriverBankVo card = gson.fromJson(gson.toJson(server.bankCards("drv001").get(0)), DriverBankVo.class);
        withdraw.findViewById(R.id.ll_bankAccount).performClick();
        shadowOf(withdraw).receiveResult(shadowOf(withdraw).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("data", card));
        money.setText("");
        withdraw.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入提现金额", latestToast());
        // 1280.51 is one cent above the 1280.50 balance.
        money.setText("1280.51");
        withdraw.findViewById(R.id.tv_submit).performClick();
        assertEquals("账户余额不足！", latestToast());
        waitFor(() -> true);
        // After the wait the screen is still open, the balance is unchanged and there are still 13
        // records, so none of the refused submits reached the server.
        assertFalse(withdraw.isFinishing());
        assertEquals("1280.50", server.driver("drv001").get("surplusAmt"));
        assertEquals(13, server.walletRecords("drv001").size());
    }
}
