/*
 * Shows news and events fetched through NewsAndEventsViewModel, with a progress bar for the first
 * load and pull-to-refresh for later ones. onCreate binds the views, posts an empty list into a
 * LiveData holder that is handed to the adaptor, then calls loadNewsAndEvents; each swipe calls it
 * again. Results update the screen only by posting into that same holder, so the adaptor is never
 * replaced. The observer switches on the resource status to choose between the progress bar, the
 * list and an error toast.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.adaptors.NewsAndEventsAdaptor;
import com.dalneren.gurdwarabanglasahib.models.NewsAndEvents;
import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;
import com.dalneren.gurdwarabanglasahib.viewmodel.NewsAndEventsViewModel;

import app.databinding.ActivityNewsAndEventsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity holding the list of {@link NewsAndEvents}.
 */
public final class NewsAndEventsActivity extends AppCompatActivity {

    public static final int initialIndex = 0;

    public ActivityNewsAndEventsBinding binding;

    public SwipeRefreshLayout swipeLayout;
    public ProgressBar progressBar;
    public RecyclerView rvNewsAndEvents;

    public NewsAndEventsAdaptor adaptor;

    /**
     * Shared with the adaptor; new results are delivered by posting into this holder rather than
     * by building a new adaptor.
     */
    public MutableLiveData<List<NewsAndEvents>> newsAndEvents = new MutableLiveData<>();

    public NewsAndEventsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_and_events);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Gives the holder a non-null empty list before any result arrives; postValue applies it
        // on a later main-thread pass, not at once.
        newsAndEvents.postValue(new ArrayList<>());

        // The provider is scoped to this activity, so the same view model instance is returned
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(NewsAndEventsViewModel.class);

        binding.rvNewsAndEvents.setLayoutManager(new LinearLayoutManager(this));

        swipeLayout = binding.swipeLayout;
        progressBar = binding.progressBar;
        rvNewsAndEvents = binding.rvNewsAndEvents;
        adaptor = new NewsAndEventsAdaptor(this, newsAndEvents);
        rvNewsAndEvents.setAdapter(adaptor);

        loadNewsAndEvents();

        swipeLayout.setOnRefreshListener(() -> loadNewsAndEvents());
    }

    public final void loadNewsAndEvents() {
        // Observes the LiveData returned by this call, bound to the activity lifecycle so delivery
        // stops once the activity is destroyed.
        viewModel.getNewsAndEvents(this).observe(this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case ERROR: {
                        stopRefreshing();
                        // The list is shown again even on failure, so items loaded earlier stay
                        // visible.
                        rvNewsAndEvents.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        String message = resource.getMessage();
                        if (message != null) {
                            ContextExtensionsKt.toastInfo(message);
                        }
                        // String.valueOf logs a null message as the text "null", while the toast
                        // above is skipped for null.
                        ContextExtensionsKt.info(String.valueOf(resource.getMessage()));
                        break;
                    }
                    case SUCCESS: {
                        rvNewsAndEvents.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        // The data is posted as returned, so a null result reaches the adaptor's
                        // holder unchanged.
                        newsAndEvents.postValue(resource.getData());
                        stopRefreshing();
                        break;
                    }
                    case LOADING: {
                        // While pull-to-refresh shows its own indicator, keep the list visible
                        if (!swipeLayout.isRefreshing()) {
                            progressBar.setVisibility(View.VISIBLE);
                            rvNewsAndEvents.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        });
    }

    private void stopRefreshing() {
        // Turns the swipe indicator off only when it is running; called on success and error,
        // while LOADING never stops it.
        if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
    }
}
