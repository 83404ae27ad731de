/*
 * Robolectric tests of the support tab and the wallet screen, driven by clicks on the real
 * activities and fragment, then checked against toasts, started intents, list rows and the
 * backend's own answers. The helpers home and support open the home screen as user 1 and switch it
 * to the support fragment. Tickets and wallet credits are seeded and read back through api, so the
 * assertions cover what reached the server as well as what the screen shows.
 */
package com.calmelin.zobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.controler.activity.MyTicketActivity;
import com.calmelin.zobs.controler.activity.MyWalletActivity;
import com.calmelin.zobs.databinding.FragmentHomeSupportBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SupportWalletTest extends AppTest {

    private HomeActivity home() {
        return follow(launchAs("1", "تهران"), HomeActivity.class);
    }

    private FragmentHomeSupportBinding support(HomeActivity home) {
        home.getBinding().imgSupport.performClick();
        // Idle the main looper so the fragment switch posted by the click has run before the shown
        // fragment's view is bound.
        shadowOf(Looper.getMainLooper()).idle();
        return FragmentHomeSupportBinding.bind(shown(home).getView());
    }

    @Test
    public void supportSendsTicketDialsAndListsTickets() throws Exception {
        HomeActivity home = home();
        FragmentHomeSupportBinding support = support(home);
        support.btnAdvice.performClick();
        // Choosing the advice subject turns its label white, and the ticket title asserted below
        // comes from this choice.
        assertEquals(home.getResources().getColor(R.color.color_white), support.txtAdvice.getCurrentTextColor());
        support.edtDescription.setText("نوبت دهی عالی است");
        support.btnSendTicket.performClick();
        // Sending is asynchronous, so wait for the success toast before asking the backend for the
        // ticket.
        waitFor(() -> "پیام شما با موفقیت ارسال شد".equals(lastToast()));
        JSONObject ticket = ((JSONObject) api("get_tickets", "user_id", "1", "page", "1")).getJSONArray("items").getJSONObject(0);
        assertEquals("انتقاد و پیشنهاد", ticket.getString("title"));
        assertEquals("نوبت دهی عالی است", ticket.getString("description"));

        support.btnSupport.performClick();
        // The support button starts a dial intent, not a call, so the number only appears in the
        // dialer.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09000000000", dial.getDataString());

        support.btnMyTicket.performClick();
        MyTicketActivity tickets = follow(home, MyTicketActivity.class);
        View row = row(tickets.findViewById(R.id.recycler_my_ticket), 0);
        assertEquals("انتقاد و پیشنهاد", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void ticketsPageAgainAfterTryAgain() throws Exception {
        // Seed 25 tickets through the backend before the screen opens, so the list has that many
        // rows to page through.
        for (int i = 0; i < 25; i++) {
            api("tickets", "user_id", "1", "title", "سایر", "description", "پیام " + i);
        }
        // Started directly, without home(), so HomeActivity.userId is set here to the user the
        // tickets belong to.
        HomeActivity.userId = "1";
        MyTicketActivity tickets = start(MyTicketActivity.class, new Intent(context(), MyTicketActivity.class));
        pagesAgainAfterRetry(tickets.findViewById(android.R.id.content), R.id.recycler_my_ticket, 25);
    }

    @Test
    public void transactionsPageAgainAfterTryAgain() throws Exception {
        for (int i = 0; i < 25; i++) {
            api("wallet_inc", "user_id", "1", "wallet_inc", "1000");
        }
        HomeActivity.userId = "1";
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent(context(), MyWalletActivity.class));
        pagesAgainAfterRetry(wallet.findViewById(android.R.id.content), R.id.recycler_transaction, 25);
    }

    @Test
    public void supportNeedsSubjectAndText() throws Exception {
        FragmentHomeSupportBinding support = support(home());
        // With nothing written and no subject chosen, the missing text is reported first.
        support.btnSendTicket.performClick();
        assertEquals("پیام خود را بنویسید", lastToast());
        support.edtDescription.setText("سلام");
        support.btnSendTicket.performClick();
        assertEquals("عنوان پیام خود را انتخاب کنید", lastToast());
        // Neither refused send reached the backend, so user 1 still has no tickets.
        assertEquals(0, ((JSONObject) api("get_tickets", "user_id", "1", "page", "1")).getJSONArray("items").length());
    }

    @Test
    public void walletCountsBalancePaysInAndShowsNewBalanceOnResume() throws Exception {
        // One credit of 1000 before the wallet opens gives the transaction row checked below and
        // lifts the balance to the 501000 awaited below.
        api("wallet_inc", "user_id", "1", "wallet_inc", "1000");
        HomeActivity home = home();
        home.getBinding().imgUser.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(home).getView().findViewById(R.id.btn_wallet).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Started through a controller so the activity can later be paused and resumed, as when
        // the user comes back from the browser.
        ActivityController<MyWalletActivity> controller = started(MyWalletActivity.class, intent);
        MyWalletActivity wallet = controller.get();
        TextView balance = wallet.findViewById(R.id.txt_balance);
        // The balance loads asynchronously, so wait until it shows.
        waitFor(() -> balance.getText().toString().equals("501000"));
        View transaction = row(wallet.findViewById(R.id.recycler_transaction), 0);
        assertEquals("1000", ((TextView) transaction.findViewById(R.id.txt_amount)).getText().toString());

        EditText amount = wallet.findViewById(R.id.edt_increase);
        // Both a huge amount and 4000 are refused with the range toast and open no payment page;
        // 20000 is accepted.
        amount.setText("99999999999");
        wallet.findViewById(R.id.btn_increase).performClick();
        assertEquals("مقدار وارد شده در بازه مجاز نمی باشد", lastToast());
        amount.setText("4000");
        wallet.findViewById(R.id.btn_increase).performClick();
        assertEquals("مقدار وارد شده در بازه مجاز نمی باشد", lastToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());

        amount.setText("20000");
        wallet.findViewById(R.id.btn_increase).performClick();
        // The payment page opens as a browser intent, and its wallet_inc is ten times the 20000
        // typed (200000), while the balance below rises by 20000, from 501000 to 521000.
        Uri page = shadowOf(wallet).getNextStartedActivity().getData();
        assertEquals("https", page.getScheme());
        assertEquals("/api/wallet_inc", page.getPath());
        assertEquals("200000", page.getQueryParameter("wallet_inc"));
        // The browser opens the payment page, then the user comes back to the app.
        get(server.url() + page.getPath() + "?" + page.getQuery());
        // Pause then resume stands for the return from the browser; the new balance is only
        // awaited after it, because the screen shows it on resume.
        controller.pause().resume();
        waitFor(() -> balance.getText().toString().equals("521000"));
    }
}
