/*
 * Checks three things in ContactSelectActivity: tapping a contact row makes it the selected row,
 * the add button opens AddContactActivity, and a row shows the name given to the adapter.
 */
package com.pelsalin.jywl.ui.selectitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class ContactSelectActivityTest extends AppTestCase {

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound view holder, so
     * this throws unless the list has been laid out first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowIsSelectableAndAddOpensAddContact() {
        ContactSelectActivity activity = Robolectric.buildActivity(ContactSelectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_list);
        // Lets the list bind its rows before row() is called.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 1).findViewById(R.id.ll_item).performClick();
        // Runs whatever the click posted before the selection is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getAdapter().getSelectedPosition());
        assertTrue(row(list, 1).findViewById(R.id.iv_sel).isSelected());
        // Only the clicked row carries the selected marker.
        assertFalse(row(list, 0).findViewById(R.id.iv_sel).isSelected());

        activity.findViewById(R.id.tv_add).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rowShowsItsContact() {
        ContactSelectActivity activity = Robolectric.buildActivity(ContactSelectActivity.class).setup().get();
        activity.getAdapter().setData(Collections.singletonList("张三"));
        // The list returned here must have row 0 bound, since row() dereferences its view holder.
        RecyclerView list = laidOut(activity.findViewById(R.id.lv_list), 800);
        assertEquals("张三", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
