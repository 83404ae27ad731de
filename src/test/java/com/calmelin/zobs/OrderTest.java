/*
 * Exercises booking a doctor's turn and the screens that list booked turns. A booking runs doctor
 * deep link, order screen, turn dialog, user-info dialog, then payment. ordered() seeds user 1 in
 * the preferences and walks from the doctor page to OrderActivity. pickTurn() and fillName() then
 * fill the order through the dialogs found by their fragment tags. book() and bookCopies() place
 * turns directly through the server's acc_turn call. Tests then compare the activity screens with
 * the wallet, turn and order data the server reports.
 */
package com.calmelin.zobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.zobs.controler.activity.DoctorActivity;
import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.controler.activity.MyOrderActivity;
import com.calmelin.zobs.controler.activity.MyWalletActivity;
import com.calmelin.zobs.controler.activity.OrderActivity;
import com.calmelin.zobs.controler.activity.ShowOrderActivity;
import com.calmelin.zobs.controler.fragment.HomeReportFragment;
import com.calmelin.zobs.databinding.ActivityOrderBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class OrderTest extends AppTest {

    /** Opens the doctor from the link that share sends, picks the first address and orders. */
    private OrderActivity order(String doctorId) {
        // Gives just the activity for tests that never recreate it.
        return ordered(doctorId).get();
    }

    private ActivityController<OrderActivity> ordered(String doctorId) {
        // commit() writes synchronously, so user "1" is stored before the doctor screen reads it.
        context().getSharedPreferences("myPref", 0).edit().putString("userId", "1").commit();
        DoctorActivity doctor = start(DoctorActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.medlist.example?doctorId=" + doctorId)));
        // Waiting for layout_main means the doctor's data arrived; the buttons below act on it.
        waitShown(doctor.findViewById(R.id.layout_main));
        doctor.findViewById(R.id.btn_visit_1).performClick();
        doctor.findViewById(R.id.btn_submit).performClick();
        // Returning the controller lets tests recreate the order screen mid-flow.
        ActivityController<OrderActivity> order = followed(doctor, OrderActivity.class);
        // layoutMain is shown only once the order screen has loaded, so callers can use its
        // binding at once.
        waitShown(order.get().getBinding().layoutMain);
        return order;
    }

    private static void pickTurn(OrderActivity order) {
        order.getBinding().btnDatePicker.performClick();
        // "tag4" is the turn-picker dialog; row 0 is the first free turn, which for doctor 1 is
        // 10:00.
        row(dialog(order, "tag4").getDialog().findViewById(R.id.recycler), 0).performClick();
    }

    /** Fills the user-info dialog and submits it; the dialog is returned as it is left. */
    private static Dialog fillName(OrderActivity order, String name, String lastName) {
        order.getBinding().btnUserInfo.performClick();
        // "tag5" is the user-info dialog; returning it lets a test check that it stays open on bad
        // input.
        Dialog info = dialog(order, "tag5").getDialog();
        ((EditText) info.findViewById(R.id.edt_name)).setText(name);
        ((EditText) info.findViewById(R.id.edt_last_name)).setText(lastName);
        info.findViewById(R.id.btn_submit).performClick();
        return info;
    }

    private static void pickTurnAndName(OrderActivity order) {
        pickTurn(order);
        fillName(order, "سارا", "کریمی");
    }

    private void book(String doctorId, String day, String time, String date) throws Exception {
        // The turn is booked straight on the server as user 1, bypassing the order screen.
        api("acc_turn", "user_id", "1", "user_name", "سارا کریمی", "doctor_id", doctorId, "day", day,
                "time", time, "dateturn", date, "address", "مطب", "visit", "100000");
    }

    /** Serves seed and books there the first turn of each of its count copies of doctor 1. */
    private void bookCopies(JSONObject seed, int count) throws Exception {
        startServer(seed);
        // Copies use ids from 101 up; a count of 6 books doctors 101 to 106, each at the same day,
        // time and date.
        for (int id = 101; id < 101 + count; id++) {
            api("acc_turn", "user_id", "1", "user_name", "سارا کریمی", "doctor_id", String.valueOf(id), "day", "شنبه",
                    "time", "10:00", "dateturn", "1405/10/06", "address", "مطب", "visit", "1000");
        }
    }

    private static String text(View row, int id) {
        // Reads a TextView inside a list row or screen by id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void orderPicksTurnAndNameAppliesDiscountAndPaysFromWallet() throws Exception {
        OrderActivity order = order("1");
        ActivityOrderBinding b = order.getBinding();
        assertEquals("دکتر علی رضایی", b.txtDoctorName.getText().toString());
        pickTurnAndName(order);
        assertEquals("10:00", b.txtTime.getText().toString());
        assertEquals("سارا کریمی", b.txtUserInfo.getText().toString());
        assertEquals(View.VISIBLE, b.layoutPayment.getVisibility());

        // OFF20 is a valid code; the discounted visit price becomes 120000.
        b.edtDiscount.setText("OFF20");
        b.btnDiscount.performClick();
        waitFor(() -> b.txtDiscountVisit.getText().toString().equals("120000"));
        // Once discounted, the original price is drawn with strike-through.
        assertTrue((b.txtVisit.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        b.btnPayment.performClick();
        ShowOrderActivity turns = follow(order, ShowOrderActivity.class);
        // The payment takes the discounted 120000 from the wallet, leaving 380000.
        assertEquals("380000", ((JSONObject) api("wallet", "user_id", "1")).getString("wallet"));
        // Booking removes the taken turn, so two of doctor 1's three turns remain.
        assertEquals(2, ((JSONObject) api("dr_turns", "doctor_id", "1")).getJSONArray("turns").length());
        View row = row(turns.findViewById(R.id.recycler), 0);
        assertEquals("دکتر علی رضایی", text(row, R.id.txt_doctor_name));
        assertEquals("120000", text(row, R.id.txt_visit));
        // A paid, uncancelled turn shows the in-progress status.
        assertEquals("در جریان", text(row, R.id.txt_status_1));
    }

    @Test
    public void doctorWithoutTurnsShowsNotice() {
        OrderActivity order = order("3");
        order.getBinding().btnDatePicker.performClick();
        Dialog turns = dialog(order, "tag4").getDialog();
        // Doctor 3 has no turns: the notice shows and the list stays hidden.
        waitShown(turns.findViewById(R.id.txt_not_more));
        assertEquals(View.GONE, turns.findViewById(R.id.recycler).getVisibility());
    }

    @Test
    public void emptyNameStaysAndBackStepsThroughLevels() {
        OrderActivity order = order("1");
        ActivityOrderBinding b = order.getBinding();
        pickTurn(order);
        // An empty last name keeps the dialog open and the payment section hidden.
        Dialog info = fillName(order, "سارا", "");
        assertTrue(info.isShowing());
        assertEquals(View.GONE, b.layoutPayment.getVisibility());
        ((EditText) info.findViewById(R.id.edt_last_name)).setText("کریمی");
        info.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, b.layoutPayment.getVisibility());

        // Each back undoes one level. Payment goes back to the user-info button with its default
        // label, then to the date-picker button with the time hidden. Only a third back finishes
        // the screen.
        b.btnBack.performClick();
        assertEquals(View.GONE, b.layoutPayment.getVisibility());
        assertEquals(View.VISIBLE, b.layoutBtnUserInfo.getVisibility());
        assertEquals("تکمیل فرم اطلاعات", b.txtUserInfo.getText().toString());
        b.btnBack.performClick();
        assertEquals(View.GONE, b.layoutUserInfo.getVisibility());
        assertEquals(View.VISIBLE, b.layoutBtnDatePicker.getVisibility());
        assertEquals(View.GONE, b.txtTime.getVisibility());
        assertFalse(order.isFinishing());
        b.btnBack.performClick();
        assertTrue(order.isFinishing());
    }

    @Test
    public void turnAndUserInfoDialogsSurviveRecreation() {
        ActivityController<OrderActivity> controller = ordered("1");
        controller.get().getBinding().btnDatePicker.performClick();
        // Confirms the turn dialog is showing before recreation, so the lookup after it tests
        // restoration under the same tag.
        dialog(controller.get(), "tag4");
        controller.recreate();
        // The dialog is found again on the new activity, and choosing from it still updates the
        // recreated screen.
        row(dialog(controller.get(), "tag4").getDialog().findViewById(R.id.recycler), 0).performClick();
        assertEquals("10:00", controller.get().getBinding().txtTime.getText().toString());

        controller.get().getBinding().btnUserInfo.performClick();
        dialog(controller.get(), "tag5");
        controller.recreate();
        OrderActivity order = controller.get();
        Dialog info = dialog(order, "tag5").getDialog();
        ((EditText) info.findViewById(R.id.edt_name)).setText("سارا");
        ((EditText) info.findViewById(R.id.edt_last_name)).setText("کریمی");
        info.findViewById(R.id.btn_submit).performClick();
        assertEquals("سارا کریمی", order.getBinding().txtUserInfo.getText().toString());
        assertEquals(View.VISIBLE, order.getBinding().layoutPayment.getVisibility());
    }

    @Test
    public void reportRowWithoutPictureShowsNoneWhenRecycled() throws Exception {
        // The doctor at index 6 in the seed loses its picture, so one booked row has none.
        JSONObject seed = seedWithCopies(6);
        seed.getJSONArray("doctors").getJSONObject(6).remove("pic");
        bookCopies(seed, 6);
        HomeActivity home = follow(launchAs("1", "تهران"), HomeActivity.class);
        home.getBinding().imgReport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((HomeReportFragment) shown(home)).getView().findViewById(R.id.recycler);
        android.widget.ImageView top = row(list, 0).findViewById(R.id.img_doctor);
        // Waiting for the top row's picture ensures images are loading before scrolling.
        waitFor(() -> top.getDrawable() != null);
        // Scrolling to six rows makes the list reuse row views that already showed a picture. Row
        // 5 must then have no drawable, not a leftover one.
        scrollUntil(list, 6);
        assertNull(((android.widget.ImageView) row(list, 5).findViewById(R.id.img_doctor)).getDrawable());
    }

    @Test
    public void badCodeAndTakenTurnAreToldByToast() throws Exception {
        OrderActivity order = order("1");
        ActivityOrderBinding b = order.getBinding();
        pickTurnAndName(order);
        b.edtDiscount.setText("NOPE");
        b.btnDiscount.performClick();
        waitFor(() -> "کد تخفیف معتبر نیست".equals(lastToast()));
        // A rejected code leaves the discounted price empty.
        assertEquals("", b.txtDiscountVisit.getText().toString());

        // Booking the turn the dialog picked makes it taken on the server before payment, so
        // payment fails with a toast and starts nothing.
        book("1", "شنبه", "10:00", "1405/10/06");
        b.btnPayment.performClick();
        waitFor(() -> "نوبت درخواستی شما وجود ندارد".equals(lastToast()));
        assertEquals(null, shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void lowWalletOffersTheWalletScreen() throws Exception {
        JSONObject seed = backend.StandInBackend.seed();
        // A wallet of 1000 is too low for the visit, so payment opens the "tag6" dialog instead of
        // paying.
        seed.getJSONArray("users").getJSONObject(0).put("wallet", 1000);
        startServer(seed);
        OrderActivity order = order("1");
        pickTurnAndName(order);
        order.getBinding().btnPayment.performClick();
        Dialog payment = dialog(order, "tag6").getDialog();
        payment.findViewById(R.id.btn_go_wallet).performClick();
        assertEquals(MyWalletActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        payment.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(payment.isShowing());
        // Going to the wallet or cancelling charges nothing; the balance stays 1000.
        assertEquals("1000", ((JSONObject) api("wallet", "user_id", "1")).getString("wallet"));
    }

    @Test
    public void reportTabListsTurnsWithTheirStatus() throws Exception {
        book("1", "شنبه", "10:00", "1405/10/06");
        book("2", "دوشنبه", "16:00", "1405/10/08");
        // show_turns lists the later booking first, so item 1 is doctor 1's turn, which is
        // cancelled here.
        String cancelled = ((JSONObject) api("show_turns", "user_id", "1", "page", "1"))
                .getJSONArray("items").getJSONObject(1).getString("order_id");
        api("delete_turn", "order_id", cancelled);

        HomeActivity home = follow(launchAs("1", "تهران"), HomeActivity.class);
        home.getBinding().imgReport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((HomeReportFragment) shown(home)).getView().findViewById(R.id.recycler);
        View open = row(list, 0);
        // Row 0 is the open turn booked with doctor 2, with no second status line.
        assertEquals("دکتر مریم احمدی", text(open, R.id.txt_doctor_name));
        assertEquals("در جریان", text(open, R.id.txt_status_1));
        assertEquals(View.GONE, open.findViewById(R.id.txt_status_2).getVisibility());
        View closed = row(list, 1);
        assertEquals("لغو شده", text(closed, R.id.txt_status_1));
        assertEquals("شما این نوبت را لغو کرده اید", text(closed, R.id.txt_status_2));
        closed.findViewById(R.id.btn_more_detail).performClick();
        // The detail button passes the row's order_id as the "orderId" extra.
        assertEquals(cancelled, shadowOf(home).getNextStartedActivity().getStringExtra("orderId"));
    }

    @Test
    public void paidTurnsPageAgainAfterTryAgain() throws Exception {
        bookCopies(seedWithCopies(25), 25);
        // ShowOrderActivity takes the user from the static HomeActivity.userId, so it is set
        // directly instead of through login.
        HomeActivity.userId = "1";
        ShowOrderActivity turns = start(ShowOrderActivity.class, new Intent(context(), ShowOrderActivity.class));
        // Twenty-five bookings are enough to need paging. The helper checks that loading continues
        // after a failed page is retried, until all 25 rows show.
        pagesAgainAfterRetry(turns.findViewById(android.R.id.content), R.id.recycler, 25);
    }

    @Test
    public void reportTabPagesAgainAfterTryAgain() throws Exception {
        bookCopies(seedWithCopies(25), 25);
        HomeActivity home = follow(launchAs("1", "تهران"), HomeActivity.class);
        home.getBinding().imgReport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Same paging check as above, on the home screen's report fragment instead of the
        // paid-turns screen.
        pagesAgainAfterRetry(shown(home).getView(), R.id.recycler, 25);
    }

    @Test
    public void turnDetailCancelsAndReturnsToReportTab() throws Exception {
        book("1", "شنبه", "10:00", "1405/10/06");
        HomeActivity home = follow(launchAs("1", "تهران"), HomeActivity.class);
        home.getBinding().imgReport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((HomeReportFragment) shown(home)).getView().findViewById(R.id.recycler);
        row(list, 0).findViewById(R.id.btn_more_detail).performClick();
        MyOrderActivity detail = follow(home, MyOrderActivity.class);
        waitShown(detail.findViewById(R.id.layout_main));
        View screen = detail.findViewById(R.id.layout_main);
        assertEquals("دکتر علی رضایی", text(screen, R.id.txt_doctor_name));
        assertEquals("10:00", text(screen, R.id.txt_time));
        assertEquals("سارا کریمی", text(screen, R.id.txt_patient));
        assertEquals("در جریان", text(screen, R.id.txt_status_1));

        // Cancelling refunds the wallet to 500000 and returns the turn, so doctor 1 again has
        // three. It then reopens home on the report tab, which is why layoutMain is hidden.
        detail.findViewById(R.id.btn_submit).performClick();
        HomeActivity back = follow(detail, HomeActivity.class);
        assertEquals("500000", ((JSONObject) api("wallet", "user_id", "1")).getString("wallet"));
        assertEquals(3, ((JSONObject) api("dr_turns", "doctor_id", "1")).getJSONArray("turns").length());
        RecyclerView report = ((HomeReportFragment) shown(back)).getView().findViewById(R.id.recycler);
        assertEquals("لغو شده", text(row(report, 0), R.id.txt_status_1));
        assertEquals(View.GONE, back.getBinding().layoutMain.getVisibility());
    }
}
