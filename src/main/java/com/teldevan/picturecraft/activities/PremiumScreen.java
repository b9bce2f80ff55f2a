/*
 * Shows a subscription offer screen: a looping muted video, plan prices from a shared price
 * holder, and three plan cards that set the product id sent to billing when Continue is pressed.
 * Tapping a card updates planChoosen and produtID together and moves the highlight. Continue hands
 * the id to BillingSubscription, which is created in onCreate and resumed in onResume. Restore
 * asks billing to restore, then reads a stored premium flag to choose between a toast and a
 * dialog. A connectivity receiver, registered in onCreate and unregistered in onDestroy, shows or
 * dismisses a non-cancelable no-internet bottom sheet.
 */
package com.teldevan.picturecraft.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.picturecraft.IAP.BillingSubscription;
import com.teldevan.picturecraft.IAP.ProductPrice;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.data.RootData;
import com.teldevan.picturecraft.services.LocaleHelper;
import com.teldevan.picturecraft.services.NetworkUtils;

public class PremiumScreen extends AppCompatActivity {
    RelativeLayout weekly,monthly,yearly;
    TextView Continue,head,fea1,fea2,fea3,fea4,week,month,year,cancelText,Restore;
    ImageView on_back_prem;
    String planChoosen;
    private String produtID ;
    VideoView premiumVideo;
    TextView freeTrial;
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_screen);

        // The Restore, Continue and onResume paths all skip billing work when this helper is null,
        // so it is built first.
        billingSubscription = new BillingSubscription(this, this);

        // Firebase
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        // One bundle is shared by every click handler; each plan, restore and continue tap
        // overwrites its "content_type" key, so it holds only the latest action.
        premiumScreenAnlyticsBundle.putString("Activity", "PremiumScreen");



        // Register our network change receiver
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver stays registered for the activity's whole life and is released in
        // onDestroy; leaving out either call breaks the pairing.
        registerReceiver(networkChangeReceiver, intentFilter);

        weekly=findViewById(R.id.premium_weekly_sel_lay);
        monthly=findViewById(R.id.premium_monthly_sel_lay);
        yearly=findViewById(R.id.premium_yearly_sel_lay);
        Continue=findViewById(R.id.continue_subcription);
        head=findViewById(R.id.head_text);
        fea1=findViewById(R.id.fea1);
        fea2=findViewById(R.id.fea2);
        fea3=findViewById(R.id.fea3);
        fea4=findViewById(R.id.fea4);
        week=findViewById(R.id.perWeek);
        month=findViewById(R.id.perMonth);
        year=findViewById(R.id.perYear);
        cancelText = findViewById(R.id.cancel_txt);
        Restore = findViewById(R.id.pro_restore);
        on_back_prem = findViewById(R.id.on_back_prem);

        // A TextView with marquee ellipsizing only scrolls while selected, so the selected state
        // is set once here on each label.
        week.setSelected(true);
        month.setSelected(true);
        year.setSelected(true);
        Continue.setSelected(true);
        cancelText.setSelected(true);
        Restore.setSelected(true);

        premiumVideo = findViewById(R.id.video_view_sub);
        freeTrial = findViewById(R.id.free_trial);

        // With no remote config loaded, the trial label keeps the visibility set in its layout;
        // otherwise isFreeTrial alone decides it.
        if (RootData.getOurRemote() != null) {
            if (RootData.getOurRemote().isFreeTrial()){
                freeTrial.setVisibility(View.VISIBLE);
            }else{
                freeTrial.setVisibility(View.GONE);
            }
        }

        fea1.setSelected(true);
        fea2.setSelected(true);
        fea3.setSelected(true);
        fea4.setSelected(true);



        // Video Handling (raw resource referenced by its numeric id)
        String videoUri = "android.resource://" + getPackageName() + "/2131951625";

        MediaController mc = new MediaController(this);
        mc.setAnchorView(premiumVideo);
        // Passing null leaves the video with no playback controls.
        premiumVideo.setMediaController(null);
        premiumVideo.setVideoURI(Uri.parse(videoUri));

        // Start playback after video is ready
        premiumVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                premiumVideo.start();
            }
        });

        // Loop video
        premiumVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Seeking to 0 and starting again on each completion makes the clip loop with no
                // end.
                premiumVideo.seekTo(0); // Go back to the start
                premiumVideo.start(); // Start playing again
            }
        });

        // Handle errors
        premiumVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("VideoError", "Error during video playback - what: " + what + ", extra: " + extra);
                // After logging, returning false leaves the error to VideoView's default handling.
                return false; // Return false to indicate the error is not handled
            }
        });



        // Each label is filled only when the price holder and that plan's price are both loaded;
        // otherwise the layout text stays. The price and unit string are joined with no separator,
        // so a year price "9.99" is followed directly by the year string.
        if ((ProductPrice.productPrice !=null)&&(ProductPrice.productPrice.getYearprice()!=null)){
            year.setText(ProductPrice.productPrice.getYearprice()+getResources().getString(R.string.year));
        }
        if ((ProductPrice.productPrice !=null)&&(ProductPrice.productPrice.getWeekprice()!=null)){
            week.setText(ProductPrice.productPrice.getWeekprice()+getResources().getString(R.string.week));
        }
        if ((ProductPrice.productPrice !=null)&&(ProductPrice.productPrice.getMontlyprice()!=null)){
            month.setText(ProductPrice.productPrice.getMontlyprice()+getResources().getString(R.string.month));
        }




        on_back_prem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Weekly is the default, so Continue has a product id before any card is tapped; the card
        // backgrounds are not touched here, so the first highlight comes from the layout.
        planChoosen = "WEEKLY";
        produtID = PRODUCT_ID_WEEKLY ;
        // Each card listener sets the plan name and product id as a pair, gives its own card
        // premium_gradient and the other two premium_gradient_month, so after any tap exactly one
        // card is highlighted.
        weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planChoosen = "WEEKLY";
                produtID = PRODUCT_ID_WEEKLY;
                premiumScreenAnlyticsBundle.putString("content_type", "Weekly");
                weekly.setBackgroundResource(R.drawable.premium_gradient);
                monthly.setBackgroundResource(R.drawable.premium_gradient_month);
                yearly.setBackgroundResource(R.drawable.premium_gradient_month);
            }

        });

        monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planChoosen = "MONTHLY";
                produtID = PRODUCT_ID_MONTHLY;
                premiumScreenAnlyticsBundle.putString("content_type", "Monthly");
                weekly.setBackgroundResource(R.drawable.premium_gradient_month);
                monthly.setBackgroundResource(R.drawable.premium_gradient);
                yearly.setBackgroundResource(R.drawable.premium_gradient_month);
            }
        });

        yearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planChoosen = "YEARLY";
                produtID = PRODUCT_ID_YEARLY;
                premiumScreenAnlyticsBundle.putString("content_type", "Yearly");
                weekly.setBackgroundResource(R.drawable.premium_gradient_month);
                monthly.setBackgroundResource(R.drawable.premium_gradient_month);
                yearly.setBackgroundResource(R.drawable.premium_gradient);
            }
        });


        Restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (billingSubscription != null) {
                    // The restore request is sent before the stored flag is read below.
                    billingSubscription.restorePurchases(PremiumScreen.this);
                }
                premiumScreenAnlyticsBundle.putString("content_type", "Restore");
                // Reads "GO_PREMIUM" at click time with a default of false, so a missing value
                // leads to the restore dialog rather than the success toast.
                sharedPrefer = getSharedPreferences("Picture_Craft_S_Pref", Context.MODE_PRIVATE);
                if (sharedPrefer.getBoolean("GO_PREMIUM", false)) {
                    Toast.makeText(PremiumScreen.this, "Successfully Restored", Toast.LENGTH_SHORT).show();

                } else {
                    restoreDialog();

                }

            }
        });

        Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // produtID starts as the weekly id and every card listener assigns a non-null id.
                if (produtID != null) {
                    initiateBilling(planChoosen, produtID);
                    // The analytics tag joins the plan name and "Clicked", for example
                    // "YEARLYClicked".
                    premiumScreenAnlyticsBundle.putString("content_type", planChoosen + "Clicked");

                } else {
                    Toast.makeText(PremiumScreen.this, "Select Any one of the plan", Toast.LENGTH_SHORT).show();
                }


            }
        });

        Window window = this.getWindow();
        // change the status bar color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background));

    }





    Dialog restore;

    private void restoreDialog() {
        // Skips building a dialog for an activity that is already ending.
        if (isFinishing()) {
            return;
        }
        // Each call builds a new dialog into the shared field; the OK handler dismisses whichever
        // dialog the field holds when tapped.
        restore = new Dialog(this);
        restore.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restore.setContentView(R.layout.restore_dialog);
        // Window layout is applied after setContentView so the dialog spans the full width,
        // centered, over a transparent background.
        restore.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        restore.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        restore.getWindow().setGravity(Gravity.CENTER);
        // Non-cancelable, so only the OK button closes it.
        restore.setCancelable(false);
        TextView ok = restore.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore.dismiss();
            }
        });
        restore.show();
    }



    private void initiateBilling(String planName, String product_id) {
        if (billingSubscription != null) {
            // Only the product id reaches the billing helper.
            billingSubscription.getBillingConnection(this,product_id);
        }
    }


    /**
     * Product ids the card listeners assign to produtID; they must match the subscription ids
     * BillingSubscription looks up.
     */
    private final String PRODUCT_ID_WEEKLY = "weekly_subscription";
    private final String PRODUCT_ID_MONTHLY = "monthly_subscription";
    private final String PRODUCT_ID_YEARLY = "yearly_subscription";
    BillingSubscription billingSubscription;
    public FirebaseAnalytics mFirebaseAnaytics;
    Bundle premiumScreenAnlyticsBundle = new Bundle();
    private SharedPreferences sharedPrefer;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation is applied right after super finishes the back action, so it
        // replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        // Billing is resumed before super.onResume on each return to the screen.
        if (billingSubscription != null) {
            billingSubscription.onResume();
        }
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped by LocaleHelper before the activity uses it, so resources load in
        // the chosen locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }



    // NETWORK CHANGER
    private BottomSheetDialog noInternetBottomSheet;

    /**
     * Network loss shows the sheet unless the activity is finishing; a restored network dismisses
     * it only if it is showing.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (!isFinishing()) {
                    noInternetDialog();
                }
            } else {
                if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
                    noInternetBottomSheet.dismiss();
                }
            }
        }
    }

    private void noInternetDialog() {
        if (isFinishing()) {
            return;
        }

        // A call while the sheet is showing leaves it up instead of stacking a second sheet.
        if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
            // The network is still down, so the warning stays
        } else {
            // A fresh sheet is built only when none is showing; being non-cancelable, it leaves
            // only when the receiver sees the network return.
            noInternetBottomSheet = new BottomSheetDialog(this);
            noInternetBottomSheet.setContentView(R.layout.no_internet_dialog);
            noInternetBottomSheet.setCancelable(false);

            // The button lookup runs after setContentView and is null-checked, since the sheet's
            // layout may lack that id.
            TextView turnOnButton = noInternetBottomSheet.findViewById(R.id.turnOnButton);
            if (noInternetBottomSheet != null) {
                noInternetBottomSheet.show();
            }
            if (turnOnButton != null) {
                turnOnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the system wireless settings while the sheet stays up behind it.
                        Intent panelIntent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(panelIntent);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate.
        unregisterReceiver(networkChangeReceiver);
    }
}
