package com.calmelin.zobs.controler.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.calmelin.zobs.R;
import com.calmelin.zobs.controler.fragment.LoginEntranceFragment;
import com.calmelin.zobs.databinding.ActivityLoginBinding;

/**
 * Hosts the login flow in layout_container. fragmentType 1 marks the entrance fragment, where back
 * leaves the activity. Types 2 and 3 return to the entrance on back. Any other value, including
 * the initial 0 before a fragment sets it, makes back do nothing.
 */
public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;

    private FragmentManager fragmentManager = getSupportFragmentManager();
    private int fragmentType;
    private LoginEntranceFragment loginEntranceFragment;
    private String userId = "";

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The user id that the code step verified. Not named getUserId, which ContextWrapper already
     * declares with another return type.
     */
    public String getVerifiedUserId() {
        return userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A recreated register step still submits the user that the code step verified.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId", "");
        }

        constructLoginEntranceFragment();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId", userId);
    }

    @Override
    public void onBackPressed() {

        switch (fragmentType) {
            case 1:
                super.onBackPressed();
                break;
            case 2:
            case 3:
                // Reuses the instance created in constructLoginEntranceFragment rather than
                // building a new one.
                fragmentManager.beginTransaction().replace(R.id.layout_container, loginEntranceFragment).commit();
                break;
        }

    }

    private void constructLoginEntranceFragment() {

        loginEntranceFragment = new LoginEntranceFragment(this);
        // Uses add, not replace, because the container is empty on first creation. After a
        // recreation the system has already restored the step that was showing.
        if (fragmentManager.findFragmentById(R.id.layout_container) == null) {
            fragmentManager.beginTransaction().add(R.id.layout_container, loginEntranceFragment).commit();
        }

    }

}
