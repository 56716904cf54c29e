package com.pelsalin.jywl.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelsalin.jywl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoDialogTest {

    @Test
    public void albumOptionSendsSecondWhat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> whats = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> whats.add(msg.what));

        PhotoDialog.show(activity, handler, "上传驾驶证", 1, 2);
        View decor = PhotoDialog.dialog.getWindow().getDecorView();
        assertEquals("上传驾驶证", ((TextView) decor.findViewById(R.id.start_account)).getText().toString());
        decor.findViewById(R.id.ll_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(2), whats);
        assertFalse(PhotoDialog.dialog.isShowing());
    }
}
