/*
 * Shows historical gurudwaras in a vertical list. The activity gets a
 * HistoricalGurdwarasViewModel, observes its list, copies each emitted list into its own
 * MutableLiveData and gives that LiveData to a new HistoricalGurudwarasAdaptor. The observer is
 * tied to this activity's lifecycle, so updates arrive only while the activity is active.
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
import com.DALNEREN.GurdwaraBanglaSahib.databinding.ActivityHistororicalGurudwarasBinding;
import com.dalneren.gurdwarabanglasahib.adaptors.HistoricalGurudwarasAdaptor;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.viewmodel.HistoricalGurdwarasViewModel;

import java.util.List;

public final class HistoricalGurudwarasActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ActivityHistororicalGurudwarasBinding binding;

    /**
     * Holds the latest list from the view model; the adapter receives this LiveData itself, not a
     * plain list.
     */
    public MutableLiveData<List<Gurudwaras>> gurudwarasList = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =  DataBindingUtil.setContentView(this, R.layout.activity_histororical_gurudwaras);

        recyclerView = binding.rv;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // A provider scoped to this activity returns the same view model across configuration
        // changes such as rotation.
        HistoricalGurdwarasViewModel viewModel = new ViewModelProvider(this).get(HistoricalGurdwarasViewModel.class);

        viewModel.getHistoricalGurdwaras$app_release().observe(this, new Observer<List<Gurudwaras>>() {
            @Override
            public void onChanged(List<Gurudwaras> it) {
                List<Gurudwaras> historicalGurdwarasList = it;
                gurudwarasList.setValue(historicalGurdwarasList);

                // Every emission builds a new adapter and replaces the previous one, so the whole
                // list is bound again each time.
                recyclerView.setAdapter(new HistoricalGurudwarasAdaptor(HistoricalGurudwarasActivity.this, gurudwarasList));
            }
        });
    }
}
