/*
 * Opens TipsActivity once for each state "0" to "3", passed as a string extra. It checks the hint
 * for each state, that the button shows only for states 0 and 1, and that clicking the button
 * starts AttestationActivity only for those two states.
 */
package com.pelsalin.jywl.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.ui.mine.AttestationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TipsActivityTest extends AppTestCase {

    @Test
    public void eachStateShowsItsTextAndOnlyPassedOrRejectedReopensVerification() {
        loginAs("drv001");
        String[] hints = {"恭喜您,审核通过!", "很遗憾,您的审核未通过!", "审核进行中,请耐心等待!", "提现成功，预计24小时到账"};
        for (int state = 0; state < hints.length; state++) {
            Intent intent = new Intent(app, TipsActivity.class).putExtra("data", String.valueOf(state));
            TipsActivity activity = Robolectric.buildActivity(TipsActivity.class, intent).setup().get();
            assertEquals(hints[state], ((TextView) activity.findViewById(R.id.tv_hint)).getText().toString());
            View button = activity.findViewById(R.id.tv_tipsbtn);
            assertEquals(state < 2 ? View.VISIBLE : View.GONE, button.getVisibility());
            // performClick runs even on a GONE button, so a null next intent for states 2 and 3
            // shows that no activity is started.
            button.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (state < 2) {
                assertEquals(AttestationActivity.class.getName(), next.getComponent().getClassName());
            } else {
                assertNull(next);
            }
        }
    }
}
