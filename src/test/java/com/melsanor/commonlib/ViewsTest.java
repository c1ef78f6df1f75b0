/*
 * Exercises custom views, the live loading view and dialog, and popup helpers inside an
 * AppCompatActivity built for each test. One attribute set carries attributes for four views, and
 * each view reads its own. Speed text is checked after byte counts are pushed through
 * TrafficMonitor's listeners. Popups are shown and their buttons clicked, then the recorded
 * callbacks and shown states are asserted.
 */
package com.melsanor.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.melsanor.commonlib.views.HiLightTextView;
import com.melsanor.commonlib.views.LiveLoadingView;
import com.melsanor.commonlib.views.MaxHeightRecyclerView;
import com.melsanor.commonlib.views.ShadowLayout;
import com.melsanor.commonlib.views.SingleUrlPopup;
import com.melsanor.commonlib.views.StateButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveLoadingDialog;
import unnamed.PopupUtils;
import unnamed.TrafficMonitor;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * JUnit creates a new test object for each test, so each test gets a freshly set-up activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void customViewsReadTheirStyleables() {
        // Values are given as strings with units, as in layout XML; px keeps the dimensions free
        // of density scaling.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hi_factor, "0.5").addAttribute(R.attr.maxHeight, "100px")
                .addAttribute(R.attr.shadowSide, "1").addAttribute(R.attr.shadowBlur, "10px")
                .addAttribute(R.attr.shadowXOffset, "4px").addAttribute(R.attr.state_text, "登录").build();
        assertEquals(0.5f, new HiLightTextView(activity, attrs).hiFactor, 0f);
        assertEquals(100, new MaxHeightRecyclerView(activity, attrs).maxHeight);
        // Expects a left padding of 6 from a blur of 10px and an x offset of 4px on shadow side 1.
        assertEquals(6, new ShadowLayout(activity, attrs).getPaddingLeft());
        assertEquals("登录", new StateButton(activity, attrs).getStateText());
    }

    @Test
    public void loadingViewAndDialogShowTheSpeed() {
        LiveLoadingView view = new LiveLoadingView(activity);
        view.setVisibility(android.view.View.VISIBLE);
        TrafficMonitor.getInstance().notifyListeners(3_000_000);
        // The expected texts agree with units of 1024: 3,000,000 / 1024 / 1024 ≈ 2.86 m/s, and
        // below, 2047 / 1024 ≈ 1.99 shown as 1 kb/s.
        assertEquals("2.86m/s", view.speedText.getText().toString());

        LiveLoadingDialog.showLoading(activity);
        // The dialog's view is created after it is shown, so the test polls until the static
        // instance's speed text exists.
        Await.until(() -> LiveLoadingDialog.instance.speedText != null);
        TrafficMonitor.getInstance().notifyListeners(2047);
        assertEquals("1kb/s", LiveLoadingDialog.instance.speedText.getText().toString());
        // Dismisses the static dialog so it does not stay open after the test.
        LiveLoadingDialog.dismissLoading();
    }

    @Test
    public void popupsShowAndRunTheirActions() {
        BasePopupView tips = PopupUtils.showTips(activity, "提示", "总分为所有题目加和");
        assertEquals("总分为所有题目加和", ((TextView) tips.findViewById(R.id.tips_content)).getText().toString());
        tips.findViewById(R.id.tips_close).performClick();
        assertFalse(tips.isShow());

        List<String> actions = new ArrayList<>();
        BasePopupView teacher = PopupUtils.showContactTeacher(activity, "联系老师", "扫码添加", "https://example.invalid/qr.png",
                () -> {
                    actions.add("teacher");
                    return null;
                }, null);
        assertEquals("扫码添加", ((TextView) teacher.findViewById(R.id.contact_teacher_subtitle)).getText().toString());
        teacher.findViewById(R.id.btn_contact_teacher).performClick();

        SingleUrlPopup single = new SingleUrlPopup(activity);
        single.setContainerUrl("https://example.invalid/gift.png");
        single.setOnContainerClick(() -> {
            actions.add("gift");
            return null;
        });
        single.show();
        single.findViewById(R.id.popup_single_url_get).performClick();
        // Teacher before gift proves that each click ran its own callback once, in click order.
        assertEquals(List.of("teacher", "gift"), actions);
        // Clicking each action button also dismisses its popup.
        assertTrue(!teacher.isShow() && !single.isShow());
    }
}
