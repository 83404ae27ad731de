/*
 * Shows one of four server-hosted pages, rules, privacy, questions or about us, in a WebView
 * chosen by the termsAndGuide intent extra, with caching turned off.
 */
package com.calmelin.zobs.controler.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.calmelin.zobs.databinding.ActivityTermsAndGuideBinding;

public class TermsAndGuideActivity extends AppCompatActivity {

    private ActivityTermsAndGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsAndGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With both settings off, no cached copy is shown, so each opening fetches the current
        // text from the server.
        binding.webView.getSettings().setAppCacheEnabled(false);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        String state = getIntent().getStringExtra("termsAndGuide");

        // A value other than the four cases loads nothing and leaves the WebView blank.
        switch (state) {
            case "terms":
                binding.webView.loadUrl("https:/api.clinic.example/api/show_rules");
                break;

            case "privacy":
                binding.webView.loadUrl("https:/api.clinic.example/api/show_privacy");
                break;

            case "questions":
                binding.webView.loadUrl("https:/api.clinic.example/api/show_questions");
                break;

            case "abouts":
                binding.webView.loadUrl("https:/api.clinic.example/api/show_aboutus");
                break;
        }
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, returning to whichever activity opened it.
                finish();
            }
        });
    }
}
