/*
 * Home screen: hides the action bar, adds the app version to the subtitle, and shows
 * HomeListViewModel's items in a four-column grid. The adapter starts with an empty list and is
 * bound to the activity's itemsList LiveData. Each emission from the view model replaces that
 * value and refreshes the same adapter in full.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.DALNEREN.GurdwaraBanglaSahib.databinding.ActivityMainBinding;
import com.dalneren.gurdwarabanglasahib.adaptors.HomeListAdaptor;
import com.dalneren.gurdwarabanglasahib.models.HomeItems;
import com.dalneren.gurdwarabanglasahib.util.Util;
import com.dalneren.gurdwarabanglasahib.viewmodel.HomeListViewModel;

import java.util.ArrayList;
import java.util.List;

public final class MainActivity extends AppCompatActivity {

    public ActivityMainBinding binding;

    public RecyclerView itemsRecyclerView;

    public MutableLiveData<List<HomeItems>> itemsList = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the support action bar and the framework one are checked, because the theme decides
        // which one exists and either may be null.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.hide();
        }

        binding =  DataBindingUtil.setContentView(this, R.layout.activity_main);

        TextView belowTitleTextView = binding.belowTitleTextView;
        // Example: if the layout text is "Delhi " and getAppVersion returns "1.2", the result is
        // "Delhi [Ver - 1.2]"; no space is added before the bracket.
        belowTitleTextView.setText(binding.belowTitleTextView.getText().toString() + "[Ver - " + Util.INSTANCE.getAppVersion(this) + "]");

        ImageView topImageView = binding.topImageView;
        topImageView.setAdjustViewBounds(true);

        itemsRecyclerView = binding.mainItemsRecyclerView;
        itemsRecyclerView.setLayoutManager(new GridLayoutManager(this,4, RecyclerView.VERTICAL,false));

        // The empty list gives the adapter a non-null value to read before the view model's first
        // emission.
        List<HomeItems> tempList = new ArrayList<>();
        itemsList.setValue(tempList);

        itemsRecyclerView.setAdapter(new HomeListAdaptor(this, itemsList));

        HomeListViewModel viewModel = new ViewModelProvider(this).get(HomeListViewModel.class);

        viewModel.getDataItemsList$app_release().observe(this, new Observer<List<HomeItems>>() {
            @Override
            public void onChanged(List<HomeItems> it) {
                List<HomeItems> itemList = it;
                itemsList.setValue(itemList);

                // Unlike the list screens, this screen keeps the adapter created above and only
                // tells it to redraw every row.
                itemsRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
