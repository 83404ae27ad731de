package com.calmelin.zobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calmelin.zobs.controler.activity.LoginActivity;
import com.calmelin.zobs.controler.activity.SplashActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void launcherOpensLoginWithoutStoredUser() {
        SplashActivity splash = start(SplashActivity.class, new Intent(context(), SplashActivity.class));
        LoginActivity login = follow(splash, LoginActivity.class);
        assertEquals(true, splash.isFinishing());
    }
}
