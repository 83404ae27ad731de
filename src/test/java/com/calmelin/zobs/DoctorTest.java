/*
 * Exercises the doctor screen and the bookmarks list end to end. Each test launches the app, or
 * one activity, against the backend the base class starts for it. It clicks through real views and
 * checks the screen, the intents the activity started, and the backend itself through the same
 * form API the app calls. Tests that start an activity on its own first set the static
 * HomeActivity.userId, and tests needing more rows restart the backend with extra doctors before
 * launching.
 */
package com.calmelin.zobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.calmelin.zobs.controler.activity.DoctorActivity;
import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.controler.activity.MyMarkActivity;
import com.calmelin.zobs.controler.activity.OrderActivity;
import com.calmelin.zobs.controler.activity.SplashActivity;
import com.calmelin.zobs.databinding.ActivityDoctorBinding;

import org.json.JSONObject;
import org.junit.Test;

public class DoctorTest extends AppTest {

    /**
     * A view intent for a shared link naming doctor 5; tests start copies of it so that no test
     * changes the one static instance the others read.
     */
    private static final Intent LINK = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.medlist.example?doctorId=5"));

    /**
     * Two drawables inflated from the same resource share one ConstantState, so equal states mean
     * the view currently shows that resource; a view with no drawable throws here.
     */
    private static boolean shows(ImageView view, int drawable) {
        return view.getDrawable().getConstantState() == view.getResources().getDrawable(drawable).getConstantState();
    }

    /**
     * Reads a doctor's details as user 1 sees them; optJSONObject gives null if the answer lacks
     * the information object.
     */
    private JSONObject info(String doctorId) {
        return ((JSONObject) api("drinfo", "user_id", "1", "dr_id", doctorId)).optJSONObject("doctor information");
    }

    @Test
    public void doctorShowsInfoLikesMarksSharesAndOrdersChosenAddress() throws Exception {
        HomeActivity home = follow(launchAs("1", "تهران"), HomeActivity.class);
        // The third row of the latest list is doctor 1, as the share link checked below shows.
        row(home.getBinding().recyclerLatestDoctor, 2).findViewById(R.id.btn_submit).performClick();
        DoctorActivity doctor = follow(home, DoctorActivity.class);
        waitShown(doctor.findViewById(R.id.layout_main));
        ActivityDoctorBinding b = ActivityDoctorBinding.bind(((android.view.ViewGroup) doctor.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("دکتر علی رضایی", b.txtDoctorName.getText().toString());
        assertEquals("قلب و عروق", b.txtCatName.getText().toString());
        assertEquals("150000", b.txtVisit1.getText().toString());
        assertEquals("0", b.txtLike.getText().toString());
        assertEquals(View.VISIBLE, b.layoutSlider.getVisibility());
        assertEquals(2, b.slider.getAdapter().getItemCount());
        assertEquals("تهران، میدان ونک، ساختمان پزشکان", b.txtAddress2.getText().toString());

        // Like and bookmark change the icons and the count at once, before any answer arrives; the
        // backend is then polled until both requests are recorded.
        b.btnLike.performClick();
        b.imgMark.performClick();
        assertTrue(shows(b.btnLike, R.drawable.favorit));
        assertEquals("1", b.txtLike.getText().toString());
        assertTrue(shows(b.imgMark, R.drawable.fillbookmark));
        waitFor(() -> info("1").optBoolean("dr_like") && info("1").optBoolean("dr_mark"));
        assertEquals("1", info("1").getString("liked num"));

        b.imgShare.performClick();
        Intent share = shadowOf(doctor).getNextStartedActivity();
        assertEquals("sms:", share.getDataString());
        assertTrue(share.getStringExtra("sms_body").startsWith("https://app.medlist.example?doctorId=1\n"));

        // With no visit address chosen, submit only shows a toast and starts no order.
        b.btnSubmit.performClick();
        assertNotNull(lastToast());
        assertNull(shadowOf(doctor).getNextStartedActivity());
        // Choosing the second address after the first empties the first one's circle, and the
        // order then carries the second address.
        b.btnVisit1.performClick();
        b.btnVisit2.performClick();
        assertTrue(shows(b.btnVisit1, R.drawable.emptycircle));
        b.btnSubmit.performClick();
        Intent order = shadowOf(doctor).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("تهران، میدان ونک، ساختمان پزشکان", order.getStringExtra("doctorAddress"));
    }

    @Test
    public void tryAgainAfterFailedLikeShowsEachPictureOnce() throws Exception {
        // Started without the launcher, so the static user id is set to user 1 here.
        HomeActivity.userId = "1";
        DoctorActivity doctor = start(DoctorActivity.class, new Intent(context(), DoctorActivity.class).putExtra("doctorId", "1"));
        ActivityDoctorBinding b = ActivityDoctorBinding.bind(((android.view.ViewGroup) doctor.findViewById(android.R.id.content)).getChildAt(0));
        waitShown(b.layoutMain);
        // With nothing answering, the like request fails and the screen swaps to its error layout.
        offline();
        b.btnLike.performClick();
        waitShown(b.layoutError);
        online();
        b.btnTryAgain.performClick();
        waitShown(b.layoutMain);
        // Try again reloads the doctor; the slider must still hold two pictures, not the first
        // load's plus the reload's.
        assertEquals(2, b.slider.getAdapter().getItemCount());
    }

    @Test
    public void sharedLinkOpensDoctorForStoredUser() throws Exception {
        Intent link = new Intent(LINK);
        assertEquals(DoctorActivity.class.getName(),
                context().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The user exists only in preferences here; the screen is expected to copy it into
        // HomeActivity.userId.
        context().getSharedPreferences("myPref", 0).edit().putString("userId", "1").commit();
        // Doctor 5 is bookmarked on the backend first, so a filled bookmark icon shows that the
        // screen loaded this user's state.
        api("drmark", "user_id", "1", "dr_id", "5");
        DoctorActivity doctor = start(DoctorActivity.class, link);
        waitShown(doctor.findViewById(R.id.layout_main));
        assertEquals("دکتر نرگس موسوی", ((android.widget.TextView) doctor.findViewById(R.id.txt_doctor_name)).getText().toString());
        assertTrue(shows(doctor.findViewById(R.id.img_mark), R.drawable.fillbookmark));
        assertEquals("1", HomeActivity.userId);
    }

    @Test
    public void sharedLinkWithoutStoredUserAsksToLogIn() {
        // No user is stored, so the screen toasts, starts the splash screen and finishes instead
        // of loading.
        DoctorActivity doctor = start(DoctorActivity.class, new Intent(LINK));
        assertEquals("ابتدا وارد اپلیکیشن شوید", lastToast());
        assertEquals(SplashActivity.class.getName(), shadowOf(doctor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(doctor.isFinishing());
    }

    @Test
    public void bookmarksPageOnAlsoAfterTryAgain() throws Exception {
        // Copies with ids 101 to 125 are each bookmarked by user 1, so the list must page to 25
        // rows.
        startServer(seedWithCopies(25));
        for (int id = 101; id < 126; id++) {
            api("drmark", "user_id", "1", "dr_id", String.valueOf(id));
        }
        HomeActivity.userId = "1";
        MyMarkActivity marks = start(MyMarkActivity.class, new Intent(context(), MyMarkActivity.class));
        pagesAgainAfterRetry(marks.findViewById(android.R.id.content), R.id.recycler, 25);
    }

    @Test
    public void bookmarkRowWithoutPictureShowsNoneWhenRecycled() throws Exception {
        // Six copies, ids 101 to 106; the doctor at array index 6 loses its picture, and the test
        // expects it in the row at position 5.
        JSONObject seed = seedWithCopies(6);
        seed.getJSONArray("doctors").getJSONObject(6).remove("pic");
        startServer(seed);
        for (int id = 101; id < 107; id++) {
            api("drmark", "user_id", "1", "dr_id", String.valueOf(id));
        }
        HomeActivity.userId = "1";
        MyMarkActivity marks = start(MyMarkActivity.class, new Intent(context(), MyMarkActivity.class));
        androidx.recyclerview.widget.RecyclerView list = marks.findViewById(R.id.recycler);
        // The top row's picture must load first, so that a view which held a picture exists for
        // later rows to reuse.
        ImageView top = row(list, 0).findViewById(R.id.img_doctor);
        waitFor(() -> top.getDrawable() != null);
        scrollUntil(list, 6);
        // The row without a picture must show none, not a drawable left over from a reused view.
        assertNull(((ImageView) row(list, 5).findViewById(R.id.img_doctor)).getDrawable());
    }

    @Test
    public void bookmarksListMarkedDoctorsAndOpenThem() throws Exception {
        // Doctors 1 and 5 are bookmarked in that order, and the list is expected to show doctor 5
        // first.
        api("drmark", "user_id", "1", "dr_id", "1");
        api("drmark", "user_id", "1", "dr_id", "5");
        HomeActivity home = follow(launchAs("1", "تهران"), HomeActivity.class);
        home.getBinding().imgUser.performClick();
        // Lets the user tab's fragment transaction run before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        shown(home).getView().findViewById(R.id.btn_interests).performClick();
        MyMarkActivity marks = follow(home, MyMarkActivity.class);
        androidx.recyclerview.widget.RecyclerView list = marks.findViewById(R.id.recycler);
        View first = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("دکتر نرگس موسوی", ((android.widget.TextView) first.findViewById(R.id.txt_doctor_name)).getText().toString());
        first.findViewById(R.id.btn_submit).performClick();
        Intent doctor = shadowOf(marks).getNextStartedActivity();
        assertEquals(DoctorActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("5", doctor.getStringExtra("doctorId"));
    }
}
