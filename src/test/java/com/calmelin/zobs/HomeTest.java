/*
 * Drives the home screen and everything it opens: launching from stored preferences, the city
 * dialog, search, category filtering with paging, the user tab and the bottom tabs. Each test
 * works on the backend the base class starts, sometimes restarting it with a changed seed or
 * stopping it to force errors. It checks what the views show, which intents were started and what
 * was stored. Failures come from stopping the backend, pointing requests at a closed port or a
 * silent socket, or reporting no active network, and try again is then expected to reload or,
 * offline, to do nothing.
 */
package com.calmelin.zobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.calmelin.zobs.controler.activity.DoctorActivity;
import com.calmelin.zobs.controler.activity.FilterActivity;
import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.controler.activity.LoginActivity;
import com.calmelin.zobs.controler.activity.MyMarkActivity;
import com.calmelin.zobs.controler.activity.MyWalletActivity;
import com.calmelin.zobs.controler.activity.SearchActivity;
import com.calmelin.zobs.controler.activity.SplashActivity;
import com.calmelin.zobs.controler.activity.TermsAndGuideActivity;
import com.calmelin.zobs.controler.fragment.HomeDialogFragment;
import com.calmelin.zobs.controler.fragment.HomeReportFragment;
import com.calmelin.zobs.controler.fragment.HomeSupportFragment;
import com.calmelin.zobs.controler.fragment.HomeUserFragment;
import com.calmelin.zobs.databinding.ActivityHomeBinding;
import com.calmelin.zobs.databinding.FragmentHomeDialogBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;

public class HomeTest extends AppTest {

    /**
     * Logs in as user 1 through the launcher and waits for home's parent layout to show, as it
     * does after a successful load.
     */
    private HomeActivity home() {
        HomeActivity home = follow(launchAs("1", "تهران"), HomeActivity.class);
        waitShown(home.getBinding().layoutParent);
        return home;
    }

    /**
     * Resolves a color resource to its int value so it can be compared with a text view's current
     * color.
     */
    private static int color(HomeActivity home, int id) {
        return home.getResources().getColor(id);
    }

    @Test
    public void launcherOpensHomeForStoredUser() {
        // The splash screen must hand over to home and finish itself, so back does not return to
        // it.
        SplashActivity splash = launchAs("1", "تهران");
        follow(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsSliderCategoriesAndLatestDoctorsOfTheCity() {
        // For the stored city, the seed yields two slides, four categories and three latest
        // doctors.
        ActivityHomeBinding binding = home().getBinding();
        assertEquals("تهران", binding.txtCity.getText().toString());
        assertEquals(2, binding.slider.getChildCount());
        // Picasso loads the slide's picture from the stand-in, through ApiClient's client.
        ImageView slide = binding.slider.getChildAt(0).findViewById(R.id.img_home_slider);
        waitFor(() -> slide.getDrawable() != null);
        assertEquals(4, binding.recyclerCategories.getAdapter().getItemCount());
        assertEquals(3, binding.recyclerLatestDoctor.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.lastDoctorHeader.getVisibility());
    }

    @Test
    public void homeShowsErrorAndTryAgainReloads() throws Exception {
        // Stopping the backend before launch makes home's first load fail.
        server.stop();
        HomeActivity home = follow(launchAs("1", "تهران"), HomeActivity.class);
        ActivityHomeBinding binding = home.getBinding();
        waitShown(binding.layoutError);
        // Starts a fresh backend on a new free port; startServer also points ApiClient's property
        // at it, so try again reaches it.
        startServer();
        binding.btnTryAgain.performClick();
        waitShown(binding.layoutParent);
        assertEquals(View.GONE, binding.layoutError.getVisibility());
        assertEquals(3, binding.recyclerLatestDoctor.getAdapter().getItemCount());
    }

    @Test
    public void newerVersionOffersTheStorePage() throws Exception {
        JSONObject seed = backend.StandInBackend.seed();
        // A seed version of 1.1 is expected to make the app's version check report an update,
        // which home shows as the tag9 dialog.
        startServer(seed.put("version", "1.1"));
        HomeActivity home = follow(launchAs("1", "تهران"), HomeActivity.class);
        DialogFragment update = dialog(home, "tag9");
        // The update button must open the store page for this package.
        update.getDialog().findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.calmelin.zobs", store.getDataString());
        // Close dismisses the dialog, and the looper is idled so the removal is committed before
        // the check.
        update.getDialog().findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(update.isAdded());
    }

    @Test
    public void changeCityStoresItAndReloadsHome() throws Exception {
        HomeActivity home = home();
        home.getBinding().btnCity.performClick();
        FragmentHomeDialogBinding dialog = ((HomeDialogFragment) dialog(home, "tag")).getBinding();
        // Opening cities before a province only shows a toast, since the city list depends on the
        // province.
        dialog.spinnerCities.layoutHeader.performClick();
        assertEquals("ابتدا استان خود را انتخاب کنید", lastToast());

        // Province row 1 and then its first city picks the city that home and the preferences must
        // show afterwards.
        pick(dialog.spinnerProvinces, 1);
        pick(dialog.spinnerCities, 0);
        dialog.btnSubmit.performClick();
        // The success toast comes with the server's answer; home then reloads for the new city,
        // with two doctors and a different first one.
        waitFor(() -> "شهر شما با موفقیت ثبت شد".equals(lastToast()));
        waitShown(home.getBinding().layoutParent);
        assertEquals("اصفهان", home.getBinding().txtCity.getText().toString());
        assertEquals("اصفهان", context().getSharedPreferences("myPref", 0).getString("cityName", ""));
        assertEquals(2, home.getDoctorAdapter().getItemCount());
        assertEquals("دکتر نرگس موسوی", home.getDoctors().get(0).getName());
    }

    @Test
    public void changedCityRowDropsThePictureOfTheRowBefore() throws Exception {
        JSONObject seed = backend.StandInBackend.seed();
        // Backend and preferences both start user 1 on another city, so the later switch goes to
        // the first city of province 0.
        seed.getJSONArray("users").getJSONObject(0).put("city_id", "5");
        startServer(seed);
        HomeActivity home = follow(launchAs("1", "اصفهان"), HomeActivity.class);
        // The first row's picture loads before the switch, leaving a view with a drawable to be
        // reused.
        ImageView before = row(home.getBinding().recyclerLatestDoctor, 0).findViewById(R.id.img_doctor_home);
        waitFor(() -> before.getDrawable() != null);
        home.getBinding().btnCity.performClick();
        FragmentHomeDialogBinding dialog = ((HomeDialogFragment) dialog(home, "tag")).getBinding();
        pick(dialog.spinnerProvinces, 0);
        pick(dialog.spinnerCities, 0);
        dialog.btnSubmit.performClick();
        // Three doctors shows that the new city's list has replaced the old one; the reused row 0
        // view must then hold no drawable.
        waitFor(() -> home.getDoctors().size() == 3);
        // The newest doctor of Tehran has no picture.
        ImageView after = row(home.getBinding().recyclerLatestDoctor, 0).findViewById(R.id.img_doctor_home);
        assertEquals("دکتر سارا کریمی", home.getDoctors().get(0).getName());
        assertNull(after.getDrawable());
    }

    @Test
    public void refusedCityLeavesHomeAsItWas() throws Exception {
        HomeActivity home = home();
        home.getBinding().btnCity.performClick();
        FragmentHomeDialogBinding dialog = ((HomeDialogFragment) dialog(home, "tag")).getBinding();
        pick(dialog.spinnerProvinces, 1);
        pick(dialog.spinnerCities, 0);
        // The server no longer knows the city it listed.
        JSONObject seed = backend.StandInBackend.seed();
        // The seed loses a city only after the picks were made; startServer then points ApiClient
        // at a backend built from that seed before submit.
        seed.getJSONArray("cities").remove(4);
        startServer(seed);
        dialog.btnSubmit.performClick();
        waitShown(home.getBinding().layoutParent);
        // After the refusal, progress must be hidden and the city and the three doctors left as
        // they were.
        assertEquals(View.GONE, home.getBinding().layoutProgress.getVisibility());
        assertEquals("تهران", home.getBinding().txtCity.getText().toString());
        assertEquals(3, home.getDoctorAdapter().getItemCount());
    }

    @Test
    public void cityDialogClosedBeforeItsFailedAnswerLeavesHomeError() throws Exception {
        HomeActivity home = home();
        home.getBinding().btnCity.performClick();
        HomeDialogFragment city = (HomeDialogFragment) dialog(home, "tag");
        // A server that takes the request and answers only by closing.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The socket is bound with a backlog of one and never accepted, so the request
            // connects but gets no answer.
            System.setProperty(com.calmelin.zobs.utilities.api.ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            // The province dropdown is opened and the dialog closed while nothing has answered.
            city.getBinding().spinnerProvinces.layoutHeader.performClick();
            city.getBinding().btnClose.performClick();
            // The socket stays open until the dialog is gone; leaving the try closes it, so the
            // pending request fails only after that.
            waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("tag") == null);
        }
        // That late failure must surface on home's error layout.
        waitShown(home.getBinding().layoutError);
    }

    @Test
    public void cityDialogAndSupportTabSurviveRecreation() {
        ActivityController<HomeActivity> controller = followed(launchAs("1", "تهران"), HomeActivity.class);
        controller.get().getBinding().btnCity.performClick();
        dialog(controller.get(), "tag");
        // The city dialog is shown while the activity is recreated; the fragment manager restores
        // it under the same tag, and picks on the restored copy must still update the new home.
        controller.recreate();
        HomeActivity home = controller.get();
        FragmentHomeDialogBinding dialog = ((HomeDialogFragment) dialog(home, "tag")).getBinding();
        pick(dialog.spinnerProvinces, 1);
        pick(dialog.spinnerCities, 0);
        dialog.btnSubmit.performClick();
        waitFor(() -> "اصفهان".equals(home.getBinding().txtCity.getText().toString()));

        // The support tab is opened and committed before the second recreation, which must restore
        // it in the container.
        home.getBinding().imgSupport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        HomeActivity again = controller.get();
        // Its back button must remove it, leaving the container empty and the main layout visible.
        shown(again).getView().findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(again));
        assertEquals(View.VISIBLE, again.getBinding().layoutMain.getVisibility());
    }

    @Test
    public void searchListsMatchesAndOpensDoctor() {
        HomeActivity home = home();
        // A query of only spaces starts nothing.
        home.getBinding().edtSearch.setText("   ");
        home.getBinding().btnSearch.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        home.getBinding().edtSearch.setText("رضا");
        home.getBinding().btnSearch.performClick();
        SearchActivity search = follow(home, SearchActivity.class);
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.recycler);
        // Waiting for row 1 first makes sure the results have arrived before the count is checked.
        row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second match is doctor 6, whose id goes to the doctor screen as an extra.
        row(list, 1).performClick();
        Intent doctor = shadowOf(search).getNextStartedActivity();
        assertEquals(DoctorActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("6", doctor.getStringExtra("doctorId"));
    }

    @Test
    public void searchWithoutMatchShowsNotMore() {
        HomeActivity home = home();
        home.getBinding().edtSearch.setText("ناشناس");
        home.getBinding().btnSearch.performClick();
        SearchActivity search = follow(home, SearchActivity.class);
        // With no match, the not-more text shows over an empty list.
        waitShown(search.findViewById(R.id.txt_not_more));
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void categoryListsDoctorsWithGenderAndNameOrder() {
        HomeActivity home = home();
        row(home.getBinding().recyclerCategories, 0).performClick();
        // Category row 0 holds two doctors, with doctor 1 first in the default order.
        FilterActivity filter = follow(home, FilterActivity.class);
        waitFor(() -> filter.getDoctors().size() == 2);
        assertEquals("دکتر علی رضایی", filter.getDoctors().get(0).getName());

        filter.getBinding().btnSortNameFilter.performClick();
        // Name sorting is picked through the tag3 dialog; descending puts the other doctor first.
        dialog(filter, "tag3").getDialog().findViewById(R.id.btn_sort_name_desc).performClick();
        waitFor(() -> filter.getDoctors().size() == 2 && filter.getDoctors().get(0).getName().equals("دکتر مریم احمدی"));

        filter.getBinding().btnGenderFilter.performClick();
        // The gender dialog, tag2, keeps only the male doctor, doctor 1, whose row then opens his
        // screen.
        dialog(filter, "tag2").getDialog().findViewById(R.id.btn_gender_male).performClick();
        waitFor(() -> filter.getDoctors().size() == 1 && filter.getDoctors().get(0).getName().equals("دکتر علی رضایی"));

        row(filter.getBinding().recycler, 0).findViewById(R.id.btn_submit).performClick();
        Intent doctor = shadowOf(filter).getNextStartedActivity();
        assertEquals(DoctorActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("1", doctor.getStringExtra("doctorId"));
    }

    @Test
    public void categoryPagesAgainAfterTryAgain() throws Exception {
        // Twenty-three copies of doctor 1 join the category's two seeded doctors, so the list must
        // page to 25 rows after the retry.
        startServer(seedWithCopies(23));
        HomeActivity.userId = "1";
        // Category 1 is the one the copies share with doctor 1.
        FilterActivity filter = start(FilterActivity.class, new Intent(context(), FilterActivity.class).putExtra("doctorCatId", "1"));
        pagesAgainAfterRetry(filter.getBinding().getRoot(), R.id.recycler, 25);
    }

    @Test
    public void genderFilterRestartsPaging() throws Exception {
        JSONObject seed = seedWithCopies(23);
        // Changing the second seeded doctor's gender leaves no doctor for the female filter, as
        // the not-more check expects, and all 25 for the male one.
        seed.getJSONArray("doctors").getJSONObject(1).put("gender", "1");
        startServer(seed);
        HomeActivity.userId = "1";
        FilterActivity filter = start(FilterActivity.class, new Intent(context(), FilterActivity.class).putExtra("doctorCatId", "1"));
        scrollUntil(filter.getBinding().recycler, 25);
        // Scrolling at the end asks once more past the last page; its answer comes first.
        settle();
        filter.getBinding().btnGenderFilter.performClick();
        dialog(filter, "tag2").getDialog().findViewById(R.id.btn_gender_female).performClick();
        // No female doctor remains, so the not-more text shows.
        waitShown(filter.getBinding().txtNotMore);
        filter.getBinding().btnGenderFilter.performClick();
        dialog(filter, "tag2").getDialog().findViewById(R.id.btn_gender_male).performClick();
        // Switching back to male must restart paging from the first page and reach all 25 rows
        // again.
        scrollUntil(filter.getBinding().recycler, 25);
    }

    @Test
    public void searchPagesAgainAfterTryAgain() throws Exception {
        startServer(seedWithCopies(25));
        HomeActivity.userId = "1";
        // The query matches every copy's name, since seedWithCopies names each one with it plus
        // its id, giving 25 results.
        SearchActivity search = start(SearchActivity.class, new Intent(context(), SearchActivity.class).putExtra("search", "نمونه"));
        pagesAgainAfterRetry(search.findViewById(android.R.id.content), R.id.recycler, 25);
    }

    @Test
    public void filterDialogsSurviveRecreation() {
        HomeActivity.userId = "1";
        // Category 1 is started directly, and its gender dialog is shown before recreation.
        ActivityController<FilterActivity> controller =
                started(FilterActivity.class, new Intent(context(), FilterActivity.class).putExtra("doctorCatId", "1"));
        controller.get().getBinding().btnGenderFilter.performClick();
        dialog(controller.get(), "tag2");
        controller.recreate();
        FilterActivity filter = controller.get();
        // The recreated screen loads its first page again; the filter is picked once it shows.
        waitFor(() -> filter.getDoctors().size() == 2);
        // The restored tag2 dialog still works on the recreated screen and leaves one doctor.
        dialog(filter, "tag2").getDialog().findViewById(R.id.btn_gender_male).performClick();
        waitFor(() -> filter.getDoctors().size() == 1);

        filter.getBinding().btnSortNameFilter.performClick();
        dialog(filter, "tag3");
        // The sort dialog, tag3, is also restored after a second recreation, and descending order
        // puts the other doctor first.
        controller.recreate();
        FilterActivity again = controller.get();
        waitFor(() -> again.getDoctors().size() == 2);
        dialog(again, "tag3").getDialog().findViewById(R.id.btn_sort_name_desc).performClick();
        waitFor(() -> again.getDoctors().size() == 2 && again.getDoctors().get(0).getName().equals("دکتر مریم احمدی"));
    }

    @Test
    public void filteredRowDropsThePictureOfTheRowBefore() {
        HomeActivity.userId = "1";
        // The first row of category 2 has a picture, loaded before filtering so that its view can
        // be reused.
        FilterActivity filter = start(FilterActivity.class, new Intent(context(), FilterActivity.class).putExtra("doctorCatId", "2"));
        ImageView before = row(filter.getBinding().recycler, 0).findViewById(R.id.img_doctor);
        waitFor(() -> before.getDrawable() != null);
        filter.getBinding().btnGenderFilter.performClick();
        // The female filter leaves one doctor with no picture, and the reused row view must show
        // none.
        dialog(filter, "tag2").getDialog().findViewById(R.id.btn_gender_female).performClick();
        waitFor(() -> filter.getDoctors().size() == 1);
        ImageView after = row(filter.getBinding().recycler, 0).findViewById(R.id.img_doctor);
        assertEquals("دکتر سارا کریمی", filter.getDoctors().get(0).getName());
        assertNull(after.getDrawable());
    }

    @Test
    public void categoryWithoutDoctorsShowsNotMore() {
        HomeActivity home = home();
        // Category row 3 has no doctors in the seed.
        row(home.getBinding().recyclerCategories, 3).performClick();
        FilterActivity filter = follow(home, FilterActivity.class);
        waitShown(filter.getBinding().txtNotMore);
        assertEquals(0, filter.getDoctors().size());
    }

    @Test
    public void userTabOpensItsScreensAndLogsOut() throws Exception {
        HomeActivity home = home();
        home.getBinding().imgUser.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper commits the user tab fragment, which is then read from the container.
        View user = ((HomeUserFragment) shown(home)).getView();

        user.findViewById(R.id.btn_wallet).performClick();
        assertEquals(MyWalletActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        user.findViewById(R.id.btn_interests).performClick();
        assertEquals(MyMarkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        user.findViewById(R.id.btn_terms).performClick();
        // Terms and questions open the same screen, told apart by the termsAndGuide extra.
        assertEquals("terms", shadowOf(home).getNextStartedActivity().getStringExtra("termsAndGuide"));
        user.findViewById(R.id.btn_questions).performClick();
        assertEquals("questions", shadowOf(home).getNextStartedActivity().getStringExtra("termsAndGuide"));
        user.findViewById(R.id.btn_abouts).performClick();
        TermsAndGuideActivity about = follow(home, TermsAndGuideActivity.class);
        // About loads the backend's about page into the web view, and the backend serves that page
        // with the expected text.
        String url = shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/api/show_aboutus"));
        assertTrue(get(server.url() + "/api/show_aboutus").contains("درباره ما"));

        user.findViewById(R.id.btn_exit).performClick();
        // Exit leaves no stored user id before returning to the splash screen.
        assertEquals("", context().getSharedPreferences("myPref", 0).getString("userId", ""));
        SplashActivity splash = follow(home, SplashActivity.class);
        assertTrue(home.isFinishing());
        // With no stored user, splash now leads to login.
        follow(splash, LoginActivity.class);
    }

    @Test
    public void tabsSwitchPartAndHighlightAndBackReturnsHome() {
        HomeActivity home = home();
        ActivityHomeBinding binding = home.getBinding();
        // Each tab replaces the main layout with a fragment in the container and colors only its
        // own text with the primary color.
        binding.txtSupport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof HomeSupportFragment);
        assertEquals(View.GONE, binding.layoutMain.getVisibility());
        assertEquals(color(home, R.color.color_primary), binding.txtSupport.getCurrentTextColor());
        assertEquals(color(home, R.color.color_text), binding.txtHome.getCurrentTextColor());

        // Switching tabs moves the highlight from support to report.
        binding.imgReport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof HomeReportFragment);
        assertEquals(color(home, R.color.color_primary), binding.txtReport.getCurrentTextColor());
        assertEquals(color(home, R.color.color_text), binding.txtSupport.getCurrentTextColor());

        // Back from a tab returns to home's main layout, hides the container and restores the home
        // highlight without finishing.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(home));
        assertEquals(View.VISIBLE, binding.layoutMain.getVisibility());
        assertEquals(View.GONE, binding.layoutContainer.getVisibility());
        assertEquals(color(home, R.color.color_primary), binding.txtHome.getCurrentTextColor());
        assertFalse(home.isFinishing());
    }

    @Test
    public void tryAgainDoesNothingOffline() throws Exception {
        // The first load fails against a stopped backend, and a new one is started so that only
        // the missing network blocks the retry.
        server.stop();
        HomeActivity home = follow(launchAs("1", "تهران"), HomeActivity.class);
        ActivityHomeBinding binding = home.getBinding();
        waitShown(binding.layoutError);
        startServer();
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Connectivity.isNetworkAvailable returns false, so try again must
        // not send a request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        binding.btnTryAgain.performClick();
        // A second of looper time lets any delayed work run; the error must stay shown and
        // progress hidden.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, binding.layoutError.getVisibility());
        assertEquals(View.GONE, binding.layoutProgress.getVisibility());
    }
}
