/*
 * Robolectric tests for the message screen, run as driver drv001 against the test server. Both
 * tests go through open(), which returns only after the list has rows. One test checks that the
 * rows match the server's notices. The other long-presses the second row and confirms the dialog,
 * then checks that the notice is gone from the adapter and from the server's store.
 */
package com.pelsalin.jywl.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.MessageVo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class MessageActivityTest extends AppTestCase {

    private MessageActivity open() throws Exception {
        loginAs("drv001");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The notices load asynchronously, so asserting before this wait would see an empty
        // adapter.
        waitFor(() -> activity.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void noticesAreListedFromServer() throws Exception {
        MessageActivity activity = open();
        assertEquals(10, activity.getAdapter().getItemCount());
        assertEquals(server.notices().get(0).get("content"), activity.getAdapter().getData().get(0).getContent());
    }

    @Test
    public void deletingSecondRowRemovesThatNotice() throws Exception {
        MessageActivity activity = open();
        String second = activity.getAdapter().getData().get(1).getTid();
        // The list is given an 800-pixel height so that rows get view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        RecyclerView list = laidOut(activity.findViewById(R.id.lv_list), 800);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getAdapter().getItemCount() == 9);
        for (MessageVo vo : activity.getAdapter().getData()) {
            assertFalse(second.equals(vo.getTid()));
        }
        // The server still holds 11 notices, more than the 9 rows shown, so its count is checked
        // separately from the list.
        assertEquals(11, server.notices().size());
        for (Map<String, Object> notice : server.notices()) {
            assertFalse(second.equals(notice.get("tid")));
        }
    }
}
