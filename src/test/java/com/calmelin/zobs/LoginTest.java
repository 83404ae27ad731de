/*
 * Drives the login flow end to end on Robolectric: from the splash screen to the phone step, the
 * code step, the register step and finally the home screen. The private helpers chain in a fixed
 * order. login() is needed first, then sendNumber() must run before sendCode(), because each
 * helper finds its views in whichever step fragment shown() reports at that moment. Each test
 * builds its own flow against the server that AppTest provides and checks results on screen, in
 * the stored preferences and through direct api() calls.
 */
package com.calmelin.zobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.controler.activity.LoginActivity;
import com.calmelin.zobs.controler.activity.SplashActivity;
import com.calmelin.zobs.controler.activity.TermsAndGuideActivity;
import com.calmelin.zobs.controler.fragment.LoginEntranceFragment;
import com.calmelin.zobs.controler.fragment.LoginRegisterFragment;
import com.calmelin.zobs.controler.fragment.LoginVerifyFragment;
import com.calmelin.zobs.databinding.FragmentLoginEntranceBinding;
import com.calmelin.zobs.databinding.FragmentLoginRegisterBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends AppTest {

    /**
     * Eleven-digit number absent from the seed data, so verifying it creates a new user, whose id
     * is "2".
     */
    private static final String PHONE = "09121234567";

    private LoginActivity login() {
        // Starting from the splash screen reaches login only when no userId is stored, so tests
        // using this helper rely on a fresh preferences state.
        return follow(start(SplashActivity.class, new Intent(context(), SplashActivity.class)), LoginActivity.class);
    }

    private FragmentLoginEntranceBinding entrance(LoginActivity login) {
        // The cast only holds while the phone step is on screen; calling this after sendNumber()
        // throws ClassCastException.
        return ((LoginEntranceFragment) shown(login)).getBinding();
    }

    private void sendNumber(LoginActivity login, String phone) {
        entrance(login).edtPhoneNumber.setText(phone);
        entrance(login).btnSubmit.performClick();
        // Blocking until the verify fragment shows is what lets sendCode() find edt_code in
        // shown(login)'s view right after.
        waitFor(() -> shown(login) instanceof LoginVerifyFragment);
    }

    private void sendCode(LoginActivity login, String code) {
        // Whatever step is current supplies the view, so this must run while the verify step is
        // shown. It does not wait for the outcome, so callers wait for a toast or the register
        // step themselves.
        View verify = shown(login).getView();
        ((android.widget.EditText) verify.findViewById(R.id.edt_code)).setText(code);
        verify.findViewById(R.id.btn_submit).performClick();
    }

    /** Logs in as a new user and returns the register step. */
    private FragmentLoginRegisterBinding registerStep(LoginActivity login) {
        sendNumber(login, PHONE);
        // codeSentTo reads the code the server issued for the number, so the test never hard-codes
        // it.
        sendCode(login, codeSentTo(PHONE));
        waitFor(() -> shown(login) instanceof LoginRegisterFragment);
        return ((LoginRegisterFragment) shown(login)).getBinding();
    }

    @Test
    public void launcherOpensLoginWithoutStoredUser() {
        SplashActivity splash = start(SplashActivity.class, new Intent(context(), SplashActivity.class));
        follow(splash, LoginActivity.class);
        // The splash screen must finish itself after handing over, or back would return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void phoneStepSendsNumberAndOpensVerifyStep() {
        LoginActivity login = login();
        sendNumber(login, PHONE);
        // The issued code has four characters, which is also the length sendCode() submissions are
        // checked against.
        assertEquals(4, codeSentTo(PHONE).length());
    }

    @Test
    public void codeStepVerifiesNewUserAndOpensRegisterStep() throws Exception {
        LoginActivity login = login();
        registerStep(login);
        // The seeded user is "1", so "2" shows a fresh account was made for PHONE.
        assertEquals("2", login.getVerifiedUserId());
    }

    @Test
    public void registerStepPicksCityAndHomeStoresIt() throws Exception {
        LoginActivity login = login();
        FragmentLoginRegisterBinding register = registerStep(login);

        // Index 1 in the provinces list is Isfahan.
        pick(register.spinnerProvinces, 1);
        assertEquals("اصفهان", register.spinnerProvinces.txtHeader.getText().toString());
        // Opening the provinces again and closing them keeps the cities to the chosen province.
        register.spinnerProvinces.layoutHeader.performClick();
        // Waiting for the progress to hide and the list to show before closing stops the second
        // click from landing while provinces are still loading.
        waitFor(() -> register.progress.getVisibility() == View.GONE);
        waitShown(register.spinnerProvinces.recycler);
        register.spinnerProvinces.layoutHeader.performClick();
        waitFor(() -> register.spinnerProvinces.recycler.getVisibility() == View.GONE);
        pick(register.spinnerCities, 0);
        assertEquals("اصفهان", register.spinnerCities.txtHeader.getText().toString());
        register.btnSubmit.performClick();

        HomeActivity home = follow(login, HomeActivity.class);
        assertEquals("اصفهان", home.getBinding().txtCity.getText().toString());
        // Mode 0 is MODE_PRIVATE; the id lands under "userId" in "myPref", the same key ordered()
        // writes in OrderTest.
        assertEquals("2", context().getSharedPreferences("myPref", 0).getString("userId", ""));
        // change_city stored Isfahan before the home page was asked for: its two doctors show.
        waitShown(home.getBinding().layoutParent);
        assertEquals(2, home.getDoctorAdapter().getItemCount());
        // The server answers homepage for user 2 with the same two doctors the adapter shows,
        // tying the UI count to the stored city.
        assertEquals(2, ((JSONObject) api("homepage", "user_id", "2")).getJSONArray("lastes_drs").length());
    }

    @Test
    public void loginStepsSurviveRecreation() throws Exception {
        ActivityController<LoginActivity> controller =
                followed(start(SplashActivity.class, new Intent(context(), SplashActivity.class)), LoginActivity.class);
        controller.recreate();
        LoginActivity login = controller.get();
        // Exactly one fragment after recreation means the restored entrance fragment was not
        // stacked with a new one.
        assertEquals(1, login.getSupportFragmentManager().getFragments().size());
        sendNumber(login, PHONE);

        controller.recreate();
        LoginActivity verify = controller.get();
        // Sending the code through the recreated activity proves the verify step and its phone
        // number survived recreation.
        sendCode(verify, codeSentTo(PHONE));
        waitFor(() -> shown(verify) instanceof LoginRegisterFragment);

        controller.recreate();
        LoginActivity again = controller.get();
        FragmentLoginRegisterBinding register = ((LoginRegisterFragment) shown(again)).getBinding();
        pick(register.spinnerProvinces, 1);
        pick(register.spinnerCities, 0);
        register.btnSubmit.performClick();
        // The home screen is started with the verified id as the "userId" extra.
        assertEquals("2", shadowOf(again).getNextStartedActivity().getStringExtra("userId"));
        // Back from the register step skips the verify step and returns straight to the phone
        // step.
        again.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(again) instanceof LoginEntranceFragment);
    }

    @Test
    public void backReturnsToPhoneStepAndLeavesFromIt() {
        LoginActivity login = login();
        sendNumber(login, PHONE);
        login.onBackPressed();
        // Idling the main looper lets the fragment pop triggered by back complete before the shown
        // fragment is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(login) instanceof LoginEntranceFragment);
        assertFalse(login.isFinishing());
        // With only the phone step left, a second back finishes the activity instead of popping.
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void termsOpenTheServersPage() throws Exception {
        LoginActivity login = login();
        entrance(login).btnTerms.performClick();
        TermsAndGuideActivity terms = follow(login, TermsAndGuideActivity.class);
        String url = shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL is passed as the failure message, so a mismatch shows what was actually loaded.
        assertTrue(url, url.endsWith("/api/show_rules"));
        // The page fetched straight from the server carries the rules text, so the WebView points
        // at real content.
        assertTrue(get(server.url() + "/api/show_rules").contains("قوانین"));
    }

    @Test
    public void phoneStepRejectsShortNumberAndShowsErrorWhenServerIsDown() {
        LoginActivity login = login();
        FragmentLoginEntranceBinding entrance = entrance(login);
        // Four digits is too short; the check happens before any request, so the submit label
        // stays visible rather than a progress state.
        entrance.edtPhoneNumber.setText("0912");
        entrance.btnSubmit.performClick();
        assertEquals("شماره خود را کامل وارد کنید", lastToast());
        assertEquals(View.VISIBLE, entrance.txtSubmit.getVisibility());

        // With the server stopped the request fails, the error layout replaces the main one, and
        // "try again" restores main with the phone field cleared.
        server.stop();
        entrance.edtPhoneNumber.setText(PHONE);
        entrance.btnSubmit.performClick();
        waitShown(entrance.layoutError);
        assertEquals(View.GONE, entrance.layoutMain.getVisibility());
        entrance.btnTryAgain.performClick();
        assertEquals(View.VISIBLE, entrance.layoutMain.getVisibility());
        assertEquals("", entrance.edtPhoneNumber.getText().toString());
    }

    @Test
    public void codeStepRejectsWrongCodeAndLengthAndLetsKnownUserIn() {
        LoginActivity login = login();
        // This number belongs to the seeded user with id "1".
        sendNumber(login, "09120000001");
        // "12" is shorter than the four-character code and is rejected on the device with a toast.
        sendCode(login, "12");
        assertEquals("کد ارسال شده را وارد نمائید", lastToast());
        String code = codeSentTo("09120000001");
        // Picks a four-digit code that cannot match the real one: "1111" if the real code is
        // "0000", else "0000".
        sendCode(login, code.equals("0000") ? "1111" : "0000");
        waitFor(() -> "کد را صحیح وارد کنید".equals(lastToast()));
        sendCode(login, code);
        waitFor(() -> shown(login) instanceof LoginRegisterFragment);
        // Even a known user is routed to the register step, keeping its own id "1".
        assertEquals("1", login.getVerifiedUserId());
    }

    @Test
    public void registerStepNeedsProvinceBeforeCityAndBothToSubmit() {
        LoginActivity login = login();
        FragmentLoginRegisterBinding register = registerStep(login);

        // Opening cities before any province is chosen only shows a toast.
        register.spinnerCities.layoutHeader.performClick();
        assertEquals("ابتدا استان خود را انتخاب کنید", lastToast());
        pick(register.spinnerProvinces, 0);
        register.btnSubmit.performClick();
        // With a province but no city, submit starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
