/*
 * Lists gurudwaras for the hukamnama screen in a vertical RecyclerView, fed by HukamnamaViewModel.
 * Each list the view model emits is stored in gurudwarasList, and a new HukamnamaAdaptor is set
 * over that LiveData. The observer follows the activity lifecycle.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.DALNEREN.GurdwaraBanglaSahib.databinding.ActivityHukamnamaBinding;
import com.dalneren.gurdwarabanglasahib.adaptors.HukamnamaAdaptor;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.viewmodel.HukamnamaViewModel;

import java.util.List;

public final class HukamnamaActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ActivityHukamnamaBinding binding;

    /**
     * Starts empty and is filled only by the observer below; the adapter reads from this wrapper.
     */
    public MutableLiveData<List<Gurudwaras>> gurudwarasList = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =  DataBindingUtil.setContentView(this, R.layout.activity_hukamnama);

        recyclerView = binding.rv;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        HukamnamaViewModel viewModel = new ViewModelProvider(this).get(HukamnamaViewModel.class);

        // With this activity as owner, the callback is removed automatically at onDestroy, so no
        // manual unsubscribe is needed.
        viewModel.getHukamnamaGurdwaras$app_release().observe(this, new Observer<List<Gurudwaras>>() {
            @Override
            public void onChanged(List<Gurudwaras> it) {
                List<Gurudwaras> hukamnamaGurdwarasList = it;

                gurudwarasList.setValue(hukamnamaGurdwarasList);

                // The adapter is swapped rather than updated, so each emission discards the
                // previous adapter.
                recyclerView.setAdapter(new HukamnamaAdaptor(HukamnamaActivity.this, gurudwarasList));
            }
        });
    }
}
