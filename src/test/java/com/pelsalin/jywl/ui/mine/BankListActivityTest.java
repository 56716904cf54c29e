/*
 * Walks the wallet to the bank-card list, adds a card through AddBankActivity and checks that the
 * list grows. Robolectric does not link these activities, so each next screen is built from the
 * intent the previous one started. The add screen's result is then handed back to the list by
 * hand. The first submit leaves the bank name empty and must be refused before the second one
 * succeeds.
 */
package com.pelsalin.jywl.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class BankListActivityTest extends AppTestCase {

    @Test
    public void addedCardIsListedOnReturn() throws Exception {
        loginAs("drv001");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // tv_titlesave on the wallet opens the card list, and on the list it opens the add screen
        // for a result.
        wallet.findViewById(R.id.tv_titlesave).performClick();
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // drv001 starts with 2 cards on the test server.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.tv_titlesave).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        AddBankActivity addBank = Robolectric.buildActivity(AddBankActivity.class, add.intent).setup().get();
        ((EditText) addBank.findViewById(R.id.et_name)).setText("张建国");
        ((EditText) addBank.findViewById(R.id.et_bankAccount)).setText("6228480012345678");
        ((EditText) addBank.findViewById(R.id.et_openBankArea)).setText("浙江省杭州市");
        addBank.findViewById(R.id.tv_submit).performClick();
        // With the bank name empty the submit is refused by a toast, and the server still holds 2
        // cards.
        assertEquals("请填写开户银行", latestToast());
        assertEquals(2, server.bankCards("drv001").size());

        ((EditText) addBank.findViewById(R.id.et_openBank)).setText("中国农业银行");
        addBank.findViewById(R.id.tv_submit).performClick();
        waitFor(addBank::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(addBank).getResultCode());
        // The add screen's result is delivered to the list manually, which is expected to make it
        // reload and show 3 cards.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(addBank).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The new card is expected at position 2, the end of the list.
        assertEquals("6228480012345678", list.getAdapter().getData().get(2).getBankAccount());
    }
}
