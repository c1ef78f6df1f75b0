/*
 * Tests promotions pushed into the live room. The stub room turns promotion on, and three icons
 * appear: a coupon first and a product third. The first test claims the coupon, moves on to the
 * deposit panel with its countdown, payment link and stored flag, and returns from paying. The
 * second test shows the coupon panel survives restoration from saved state. The third test picks a
 * province in the product panel and opens the cashier and the service agreement. The activity
 * controller is kept in a field so lifecycle steps act on the same screen.
 */
package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.live.views.CouponIcon;
import com.melsanor.live.views.ProductIcon;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import unnamed.GuideState;

public class LivePromoteTest extends LiveTestBase {

    /**
     * Controller of the screen under test; restored() replaces it with the controller of the new
     * screen.
     */
    private ActivityController<LiveActivity> live;

    /**
     * Shared setup: the guide is marked shown, the screen is opened, and the test waits for chat,
     * then for all 3 icons, then for the view model to hold the first promotion due.
     */
    private LiveActivity enterWithPromotion() throws Exception {
        GuideState.setGuideShown(true);
        live = screen("/live/lesson", config(9001, true));
        LiveActivity activity = live.get();
        until(() -> chatCount(activity) > 0);
        room(9001).promote(true);
        ViewGroup icons = activity.findViewById(R.id.promote_icon_container);
        until(() -> icons.getChildCount() == 3);
        // The provider scoped to the activity returns the same view model instance the screen
        // uses.
        LiveViewModel promotions = new ViewModelProvider(activity).get(LiveViewModel.class);
        until(() -> promotions.promoteLiveData.getValue() != null);   // the first panel due has opened
        return activity;
    }

    @Test
    public void pushedPromotionOpensCouponThenDeposit() throws Exception {
        LiveActivity activity = enterWithPromotion();
        // Baseline for deposit requests; the deposit panel adds two, checked below.
        int asked = Collections.frequency(server.handledPaths(), "sophon/order/getDeposit");
        ViewGroup icons = activity.findViewById(R.id.promote_icon_container);
        assertTrue(icons.getChildAt(0) instanceof CouponIcon);
        // The coupon panel is a support DialogFragment tagged "CouponFragment" that opens on its
        // own after promotion starts.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("CouponFragment") != null);
        View coupon = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CouponFragment")).getView();
        until(() -> "8折".equals(((TextView) coupon.findViewById(R.id.coupon_text)).getText().toString()));
        // Claiming shows the close button and marks the coupon icon as received.
        coupon.findViewById(R.id.coupon_button).performClick();
        until(() -> coupon.findViewById(R.id.coupon_close).getVisibility() == View.VISIBLE);
        assertTrue(((CouponIcon) icons.getChildAt(0)).couponReceived);

        coupon.findViewById(R.id.coupon_close).performClick();   // the next promotion: the deposit
        // The deposit views do not exist until the panel is inflated, so a null lookup is checked
        // before reading text.
        until(() -> activity.findViewById(R.id.deposit_amount) != null && text(activity, R.id.deposit_amount).equals("99"));
        // the panel asks when it opens and when it starts; both answers are in before signing up
        until(() -> Collections.frequency(server.handledPaths(), "sophon/order/getDeposit") == asked + 2);
        settle();
        assertEquals("立即报名", text(activity, R.id.deposit_button));
        assertEquals("29", text(activity, R.id.count_down_minute));   // counting down from half an hour
        activity.findViewById(R.id.deposit_button).performClick();
        until(() -> text(activity, R.id.deposit_button).equals("继续支付"));
        // Signing up opens the payment address as an ACTION_VIEW intent and flips the button to
        // continue paying.
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("https://pay.example.invalid/deposit/D9001", pay.getDataString());
        // Signing up stores a true flag under "P100" in the "deposit_sp" preferences.
        assertTrue(app.getSharedPreferences("deposit_sp", Context.MODE_PRIVATE).getBoolean("P100", false));
        live.pause().stop().start().resume();   // back from paying: the panel asks again
        settle();
        activity.findViewById(R.id.deposit_button).performClick();   // continue paying
        // Continuing to pay opens the same address as the first payment.
        assertEquals(pay.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());

        room(9001).promote(false);
        // Turning promotion off removes every icon.
        until(() -> icons.getChildCount() == 0);
    }

    @Test
    public void couponPanelComesBackWhenTheRoomIsRestored() throws Exception {
        LiveActivity activity = enterWithPromotion();
        ((CouponIcon) ((ViewGroup) activity.findViewById(R.id.promote_icon_container)).getChildAt(0)).performClick();
        until(() -> coupon(activity) != null);
        // The claimed-but-open coupon panel must reappear on the new screen with the same text.
        LiveActivity restored = restored();
        until(() -> coupon(restored) != null && "8折".equals(((TextView) coupon(restored).findViewById(R.id.coupon_text)).getText().toString()));
        room(9001).promote(false);
        // Ends the restored screen's lifecycle.
        live.pause().stop().destroy();
    }

    /** The room as the system brings it back after letting the process go: a new screen from the saved state. */
    private LiveActivity restored() {
        Bundle saved = new Bundle();
        // State is saved between pause and stop, in the same order the system uses. The old screen
        // is left stopped, not destroyed.
        live.pause().saveInstanceState(saved).stop();
        // The new controller gets the same intent and receives the bundle through setup, which
        // also becomes the field's value.
        live = Robolectric.buildActivity(LiveActivity.class, live.getIntent()).setup(saved);
        return live.get();
    }

    private static View coupon(LiveActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CouponFragment");
        // Null while the panel is absent, so callers can poll until it appears.
        return dialog == null ? null : dialog.getView();
    }

    @Test
    public void productPanelPaysAndShowsAgreement() throws Exception {
        LiveActivity activity = enterWithPromotion();
        ((ProductIcon) ((ViewGroup) activity.findViewById(R.id.promote_icon_container)).getChildAt(2)).performClick();
        until(() -> activity.findViewById(R.id.product_introduction) != null
                && text(activity, R.id.product_introduction).equals("行测系统班"));
        assertEquals("北京", text(activity, R.id.province));
        ((View) activity.findViewById(R.id.province).getParent().getParent()).performClick();   // pick another province
        // The region list opens in a dialog, reached as the most recently shown one.
        RecyclerView regions = ShadowDialog.getLatestDialog().findViewById(R.id.province_recycler);
        until(() -> regions.getChildCount() == 2);
        // The second region sets 上海 with a price of 1681.
        regions.getChildAt(1).performClick();
        assertEquals("上海", text(activity, R.id.province));
        assertEquals("1681", text(activity, R.id.payment_value));
        assertEquals("去支付", text(activity, R.id.sign_up_button));

        activity.findViewById(R.id.sign_up_button).performClick();
        // The cashier is started with a title and a web_url extra.
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertEquals("收银台", cashier.getStringExtra("web_title"));
        assertEquals("https://pay.example.invalid/order/I200", cashier.getStringExtra("web_url"));

        activity.findViewById(R.id.sign_up_protocol).performClick();
        // The agreement intent is read from the activity's shadow, and the protocol screen is
        // built from it.
        Intent protocol = shadowOf(activity).getNextStartedActivity();
        LiveServiceProtocolActivity page = Robolectric.buildActivity(LiveServiceProtocolActivity.class, protocol).setup().get();
        // The agreement is loaded with loadDataWithBaseURL, which may happen after setup returns,
        // so the test polls for it.
        until(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("行测系统班服务协议"));
    }
}
