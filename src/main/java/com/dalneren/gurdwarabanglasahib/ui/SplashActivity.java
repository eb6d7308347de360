/*
 * Splash screen that hides both action bars, binds its layout and hands the view model's data to a
 * SplashStatusObserver built with this activity. Separately, when the stored "fcmToken" preference
 * is blank, null or empty, it requests a Firebase instance ID in the background. A failure stores
 * an empty token and stops there; a success stores the token and passes it to
 * Util.saveMobileInfoAndFcmToken.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil;
import com.dalneren.gurdwarabanglasahib.util.Util;
import com.dalneren.gurdwarabanglasahib.viewmodel.SplashViewModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import app.databinding.ActivitySplashBinding;
import app.ui.imageloading.SplashStatusObserver;

/**
 * First activity, shown for a short time.
 *
 * - If the fcm token is not there or blank,
 * fetch one and save it.
 */
public final class SplashActivity extends AppCompatActivity {

    public ActivitySplashBinding binding;
    public ProgressBar progressBar;

    /**
     * Returns the field as it stands, which is still null before onCreate assigns it.
     */
    public static ProgressBar getProgressBar(SplashActivity activity) {
        return activity.progressBar;
    }

    public SplashViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The support bar and the framework bar are each hidden if present, whichever one the
        // theme provides.
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        progressBar = binding.progressBar;

        viewModel = new ViewModelProvider(
                this
        ).get(SplashViewModel.class);

        viewModel.getData(this).observe(this, new SplashStatusObserver<>(this));

        String fcmToken = PrefeUtil.INSTANCE.getValueString("fcmToken");
        if (ContextExtensionsKt.isBlankNullEmpty(fcmToken)) {

            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            // The listener runs when the request completes, after onCreate has returned.
            instanceId.getInstanceId().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    ContextExtensionsKt.infoError("In App class FirebaseInstanceId.getInstance failed " + task.getException());
                    // On failure an empty token is stored and the listener returns before mobile
                    // info is saved.
                    PrefeUtil.INSTANCE.save("fcmToken", "");
                    return;
                }

                InstanceIdResult result = task.getResult();
                String token = result != null ? result.getToken() : null;
                // Only whether a token arrived is logged, never its value.
                ContextExtensionsKt.info(" In App class FirebaseInstanceId.getInstance token =  "
                        + (token != null ? "received" : null));
                if (token != null) {
                    PrefeUtil.INSTANCE.save("fcmToken", token);
                    // SplashActivity.this is needed here because inside the lambda it is the
                    // listener context, not a separate object.
                    Util.INSTANCE.saveMobileInfoAndFcmToken(SplashActivity.this, token);
                }
            });
        }
    }
}
