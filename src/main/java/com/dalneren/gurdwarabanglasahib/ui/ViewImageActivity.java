/*
 * Shows one image from a URL. It inflates the data-bound layout, takes the URL from the "data"
 * string extra, hides the progress bar and has Picasso load the URL into the image view, with a
 * placeholder drawable shown meanwhile.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.databinding.ActivityViewImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewImageActivity extends AppCompatActivity {
    
    /**
     * Assigned first thing in onCreate; each null check below throws the Kotlin
     * uninitialized-property exception if it is read before then.
     */
    public ActivityViewImageBinding binding;
    public ProgressBar progressBar;
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding =
            (ActivityViewImageBinding)DataBindingUtil.setContentView(this, R.layout.activity_view_image);
        Intent intent = getIntent();
        // No check is made on the extra; whatever string or null it holds goes straight to
        // Picasso.load.
        String imageUrl = intent.getStringExtra("data");
        ActivityViewImageBinding activityViewImageBinding;
        activityViewImageBinding = this.binding;
        if (activityViewImageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = activityViewImageBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        this.progressBar = progressBar;
        // Fetch the image using Picasso and display it in the ImageView
        activityViewImageBinding = this.binding;
        if (activityViewImageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = activityViewImageBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        // The bar is hidden before the request starts, and nothing below shows it again.
        progressBar2.setVisibility(View.GONE);
        Picasso picasso =  Picasso.get();
        RequestCreator requestCreator = picasso.load(imageUrl);
        // The placeholder fills the view from the into call until the download is decoded.
        requestCreator.placeholder(R.drawable.placeholder);
        activityViewImageBinding = this.binding;
        if (activityViewImageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView2 = activityViewImageBinding.imageView;
        // A null callback means the activity hears of neither success nor failure.
        requestCreator.into(imageView2, null);
    }
}
