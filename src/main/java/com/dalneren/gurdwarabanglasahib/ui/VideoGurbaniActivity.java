/*
 * Lists gurudwaras with live video from VideoViewModel. Each emission from the view model is
 * posted into one shared LiveData holder and a new VideoAdaptor over that holder is attached to
 * the RecyclerView.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.adaptors.VideoAdaptor;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.viewmodel.VideoViewModel;

import app.databinding.ActivityVideoGurbaniBinding;

import java.util.List;

public final class VideoGurbaniActivity extends AppCompatActivity {

    public RecyclerView rv;
    public ActivityVideoGurbaniBinding binding;

    public MutableLiveData<List<Gurudwaras>> gurudwarasList = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_gurbani);
        rv = binding.rv;
        rv.setLayoutManager(new LinearLayoutManager(this));

        new ViewModelProvider(
                this
        ).get(VideoViewModel.class).getLiveVideoGurudwaras$app_release().observe(
                this, it -> {
                    // postValue applies the list on a later main-thread pass, so it is not yet set
                    // when setAdapter runs on the next line.
                    gurudwarasList.postValue(it);
                    // A fresh adaptor is built on every emission, each over the same holder.
                    rv.setAdapter(
                            new VideoAdaptor(
                                    this,
                                    gurudwarasList
                            ));
                });
    }
}
