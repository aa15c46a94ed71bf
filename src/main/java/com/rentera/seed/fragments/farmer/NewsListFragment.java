/*
 * Shows news in a refreshable recycler and opens a detail screen when a row is clicked.
 * onCreateView binds the views, starts a load and then builds the adapter with this fragment as
 * its row callback. onViewCreated observes AppModel's news LiveData and passes each list to the
 * adapter. loadNews only refreshes that source, and its callbacks just stop the spinner or report
 * a failure. Pending loads are held in a CompositeDisposable that is disposed in onDestroy.
 */
package com.rentera.seed.fragments.farmer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentera.seed.R;
import com.rentera.seed.activities.farmer.NewsDetailActivity;
import com.rentera.seed.adapters.NewsRecyclerAdapter;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.data.vos.farmer.NewsVO;
import com.rentera.seed.fragments.BaseFragment;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;

public class NewsListFragment extends BaseFragment implements CallBackListener<NewsVO> {

    private CompositeDisposable disposer = new CompositeDisposable();

    private NewsRecyclerAdapter mAdapter;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_news)
    SmartRecyclerView rvNews;

    @BindView(R.id.empty_view)
    EmptyViewPod emptyViewPod;

    public static NewsListFragment newInstance() {
        return new NewsListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, root);
        // loadData uses only the swipe layout and AppModel, so it can run before mAdapter exists;
        // the observer that uses the adapter is added later, in onViewCreated.
        loadData(root.getContext());
        setupRecyclerView(root.getContext());
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh(root.getContext()));
        return root;
    }

    @Override
    public void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);

        getAppModel().getAllNews().observe(getViewLifecycleOwner(), news -> {
            mAdapter.setNewData(news);
        });
    }

    private void setupRecyclerView(Context context) {
        mAdapter = new NewsRecyclerAdapter(context, this);
        // The empty view shows the no-news text from the start; this fragment never sets a loading
        // text.
        emptyViewPod.setEmptyData(R.string.no_news, context);
        rvNews.setLayoutManager(new LinearLayoutManager(context));
        rvNews.setEmptyView(emptyViewPod);
        rvNews.setAdapter(mAdapter);
    }

    @Override
    public void onItemRowClick(NewsVO item) {
        // Passes only the item's id and false to the detail screen's intent factory.
        startActivity(NewsDetailActivity.newIntent(getContext(), item.id, false));
    }

    /**
     * Edit and delete belong to the callback contract but do nothing here.
     */
    @Override
    public void onItemRowEdit(NewsVO item) {

    }

    @Override
    public void onItemRowDelete(NewsVO item) {

    }

    private void onRefresh(Context context) {
        loadData(context);
    }

    private void loadData(final Context context) {
        // The spinner is turned on before the network check, so the offline branch has to turn it
        // off again.
        swipeRefreshLayout.setRefreshing(true);

        if(NetworkUtils.isOnline(context)) {
            // Success and error both stop the spinner, and an error is told. The news itself
            // reaches the adapter through the getAllNews observer.
            disposer.add(getAppModel().loadNews()
                    .subscribe(
                            () -> swipeRefreshLayout.setRefreshing(false),
                            o -> {
                                swipeRefreshLayout.setRefreshing(false);
                                Toast.makeText(context, R.string.fail_to_update, Toast.LENGTH_SHORT).show();
                            }
                    )
            );
        } else {
            // Unlike the failure toast, this message is a literal string rather than a string
            // resource.
            Toast.makeText(context,"No internet connection.",Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposer.dispose();
    }
}
