package com.pelsalin.jywl.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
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
public class HintDialogTest {

    @Test
    public void agreementLinksAskForServiceThenPrivacyContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> whats = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> whats.add(msg.what));

        HintDialog.showAgreementDialog(activity, handler, "服务协议和隐私协议", "", "暂不使用", "同意");
        TextView content = HintDialog.dialog.getWindow().getDecorView().findViewById(R.id.tv_hintcontent);
        Spanned text = (Spanned) content.getText();
        // 《服务协议》在 4..10，《隐私协议》在 11..17
        text.getSpans(5, 5, ClickableSpan.class)[0].onClick(content);
        text.getSpans(12, 12, ClickableSpan.class)[0].onClick(content);
        shadowOf(Looper.getMainLooper()).idle();

        // HomeMessageCallback: 7 载入服务协议，6 载入隐私协议
        assertEquals(Arrays.asList(7, 6), whats);
    }
}
