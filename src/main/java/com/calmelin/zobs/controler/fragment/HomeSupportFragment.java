/*
 * Lets the user send a support ticket: four topic buttons pick a category, a text box holds the
 * message, and a send button posts both to a tickets endpoint. onClick(View) records the chosen
 * category in buttonClickedType and highlights it. The send handler turns that number into a fixed
 * title and calls callPostSendTicket, which reads the title and description fields the handler
 * leaves behind. Failures switch to an error layout through handleApiError. Other buttons open the
 * dialer or the user's ticket list, or remove this fragment and restore the host HomeActivity's
 * main layout.
 */
package com.calmelin.zobs.controler.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.calmelin.zobs.R;
import com.calmelin.zobs.controler.activity.HomeActivity;
import com.calmelin.zobs.controler.activity.MyTicketActivity;
import com.calmelin.zobs.databinding.FragmentHomeSupportBinding;
import com.calmelin.zobs.utilities.Connectivity;
import com.calmelin.zobs.utilities.MyToast;
import com.calmelin.zobs.utilities.api.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

public class HomeSupportFragment extends Fragment implements View.OnClickListener {

    private FragmentHomeSupportBinding binding;

    /**
     * Filled by the send button handler and read by callPostSendTicket; both start empty.
     */
    private String title="",description="";
    /**
     * Stays 0 until a topic button is pressed, and the send handler treats 0 as no topic chosen.
     * Values 1 to 4 match the four buttons in onClick(View).
     */
    private int buttonClickedType ;
    /**
     * Set by whichever of the constructor or onAttach runs last. onAttach replaces it with the
     * hosting context, which must be a HomeActivity or the cast throws ClassCastException.
     */
    private HomeActivity activity;

    /**
     * Used by the system when it recreates this fragment; the host is then taken in onAttach.
     */
    public HomeSupportFragment() {
    }

    /**
     * Stores the host before attachment; onAttach later overwrites it with the attached context.
     */
    public HomeSupportFragment(HomeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (HomeActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeSupportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnSpecialProblem.setOnClickListener(this);
        binding.btnReserveProblem.setOnClickListener(this);
        binding.btnAdvice.setOnClickListener(this);
        binding.btnOtherIssue.setOnClickListener(this);

        binding.btnSendTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a message of only spaces counts as empty and is
                // rejected with a toast before the topic is checked.
                description = binding.edtDescription.getText().toString().trim();
                if (description.length()!=0){
                    // Each branch sets a fixed title for its topic, swaps the send label for a
                    // spinner and posts. The title must be set before callPostSendTicket reads it.
                    if (buttonClickedType==1){
                        title = "گزارش مشکل خاص در اپلیکیشن";
                        binding.txtSendTicket.setVisibility(View.INVISIBLE);
                        binding.progressSendTicket.setVisibility(View.VISIBLE);
                        callPostSendTicket();
                    }else if (buttonClickedType==2){
                        title="بروز مشکل در ثبت نوبت";
                        binding.txtSendTicket.setVisibility(View.INVISIBLE);
                        binding.progressSendTicket.setVisibility(View.VISIBLE);
                        callPostSendTicket();
                    }else if (buttonClickedType==3){
                        title="انتقاد و پیشنهاد";
                        binding.txtSendTicket.setVisibility(View.INVISIBLE);
                        binding.progressSendTicket.setVisibility(View.VISIBLE);
                        callPostSendTicket();
                    }else if (buttonClickedType==4){
                        title="سایر موارد";
                        binding.txtSendTicket.setVisibility(View.INVISIBLE);
                        binding.progressSendTicket.setVisibility(View.VISIBLE);
                        callPostSendTicket();
                    }else{
                        // buttonClickedType is still 0, so nothing is sent and a toast asks for a
                        // topic.
                        MyToast.makeText(getContext(),"عنوان پیام خود را انتخاب کنید",Toast.LENGTH_SHORT);
                    }
                }else{
                    MyToast.makeText(getContext(),"پیام خود را بنویسید",Toast.LENGTH_SHORT);
                }
            }
        });

        binding.btnSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves the user to
                // place the call, so no call permission is needed.
                getActivity().startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:09000000000")));
            }
        });

        binding.btnMyTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), MyTicketActivity.class));
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal goes with resets on the host: its main layout is shown, its
                // container hidden, its background set to white and its fragment type set to 0.
                getActivity().getSupportFragmentManager().beginTransaction().remove(HomeSupportFragment.this).commit();
                activity.getBinding().layoutMain.setVisibility(View.VISIBLE);
                activity.getBinding().layoutContainer.setVisibility(View.GONE);
                activity.getBinding().layoutMain.setBackgroundColor(getResources().getColor(R.color.color_white));
                activity.setFragmentType(0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each of the four blocks marks one topic. It stores the topic's number, gives that button
        // the primary background and white text, and resets the other three to white backgrounds
        // and text colour, so one topic looks selected at a time.
        if (view == binding.btnSpecialProblem){
            buttonClickedType=1;
            binding.btnSpecialProblem.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_primary_round_4cdp));
            binding.btnReserveProblem.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));
            binding.btnAdvice.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));
            binding.btnOtherIssue.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));

            binding.txtSpecialProblem.setTextColor(getResources().getColor(R.color.color_white));
            binding.txtReserveProblem.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtOtherIssue.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtAdvice.setTextColor(getResources().getColor(R.color.color_text));
        }
        if (view==binding.btnReserveProblem){
            buttonClickedType=2;
            binding.btnReserveProblem.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_primary_round_4cdp));
            binding.btnSpecialProblem.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));
            binding.btnAdvice.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));
            binding.btnOtherIssue.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));

            binding.txtReserveProblem.setTextColor(getResources().getColor(R.color.color_white));
            binding.txtSpecialProblem.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtOtherIssue.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtAdvice.setTextColor(getResources().getColor(R.color.color_text));
        }
        if (view==binding.btnAdvice){
            buttonClickedType=3;
            binding.btnAdvice.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_primary_round_4cdp));
            binding.btnSpecialProblem.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));
            binding.btnReserveProblem.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));
            binding.btnOtherIssue.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));

            binding.txtAdvice.setTextColor(getResources().getColor(R.color.color_white));
            binding.txtReserveProblem.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtOtherIssue.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtSpecialProblem.setTextColor(getResources().getColor(R.color.color_text));
        }
        if (view==binding.btnOtherIssue){
            buttonClickedType=4;
            binding.btnOtherIssue.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_primary_round_4cdp));
            binding.btnSpecialProblem.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));
            binding.btnAdvice.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));
            binding.btnReserveProblem.setBackground(getResources().getDrawable(R.drawable.background_rectangle_color_white_round_4cdp));

            binding.txtOtherIssue.setTextColor(getResources().getColor(R.color.color_white));
            binding.txtReserveProblem.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtSpecialProblem.setTextColor(getResources().getColor(R.color.color_text));
            binding.txtAdvice.setTextColor(getResources().getColor(R.color.color_text));
        }
    }

    /**
     * Sends the title and description set by the send handler, along with the user id held
     * statically on HomeActivity. The spinner stays up until onResponse or handleApiError changes
     * the views.
     */
    private void callPostSendTicket() {
        HashMap<String ,String >hashMap = new HashMap<>();
        hashMap.put("apikey","YOUR_API_KEY");
        hashMap.put("user_id",HomeActivity.userId);
        hashMap.put("title",title);
        hashMap.put("description",description);
        AndroidNetworking.post("https://app.booking.example/api/tickets")
                .addBodyParameter(hashMap)
                .setOkHttpClient(ApiClient.client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // Only status "ok" restores the send label and shows the success
                            // toast. Any other status, or a reply without a status key, shows the
                            // error layout.
                            if (response.getString("status").equals("ok")){
                                binding.txtSendTicket.setVisibility(View.VISIBLE);
                                binding.progressSendTicket.setVisibility(View.GONE);
                                MyToast.makeText(getContext(),"پیام شما با موفقیت ارسال شد",Toast.LENGTH_SHORT);
                            }else {
                                handleApiError();
                            }
                        } catch (Exception e) {
                            handleApiError();
                        }

                    }
                    @Override
                    public void onError(ANError anError) {
                       handleApiError();
                    }
                });

    }
    /**
     * Hides the whole form. The typed message stays in the text box but can't be seen until retry.
     * The retry button restores the form and the send label only when a network is available. It
     * doesn't resend, so the user must press send again.
     */
    private void handleApiError() {
        binding.layoutMain.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isNetworkAvailable(getContext())){
                    binding.layoutMain.setVisibility(View.VISIBLE);
                    binding.layoutError.setVisibility(View.GONE);
                    binding.txtSendTicket.setVisibility(View.VISIBLE);
                    binding.progressSendTicket.setVisibility(View.GONE);
                }
            }
        });
    }

}
