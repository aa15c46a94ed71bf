/*
 * Shows one news item. onCreate hides the content, shows a spinner, and observes the app model's
 * stored news for the id taken from the intent; each non-null item is drawn by loadNews, which
 * swaps the spinner for the content. When the screen is opened from a notification, it also asks
 * the app model to fetch that news. If the fetch reports failure, it shows a toast and reveals the
 * content area. The fetch subscription sits in a CompositeDisposable that onDestroy disposes.
 */
package com.rentera.seed.activities.farmer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rentera.seed.R;
import com.rentera.seed.activities.BaseActivity;
import com.rentera.seed.data.vos.farmer.NewsVO;
import com.rentera.seed.utils.FontConvertUtils;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class NewsDetailActivity extends BaseActivity {

    /**
     * Intent keys shared by newIntent and onCreate, so callers should build the intent with
     * newIntent rather than writing the keys by hand.
     */
    private static final String EXTRA_NEWS_ID = "id";
    private static final String EXTRA_NOTIFY = "news_notify";
    /**
     * Holds the notification fetch so onDestroy can cancel it before its callback touches views
     * that are gone.
     */
    private CompositeDisposable disposer = new CompositeDisposable();

    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;

    @BindView(R.id.tv_news_des)
    TextView tvNewsDes;

    @BindView(R.id.iv_news)
    ImageView ivNews;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapse_bar)
    CollapsingToolbarLayout collapsingBar;

    @BindView(R.id.pb_content_loading)
    ContentLoadingProgressBar loadingBar;

    @BindView(R.id.ll_news)
    LinearLayout llNews;

    /**
     * Pass true for isNotify only when the screen should also trigger a fetch from the app model.
     */
    public static Intent newIntent(Context context, String newsId, boolean isNotify) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_NEWS_ID, newsId);
        intent.putExtra(EXTRA_NOTIFY, isNotify);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this /*activity*/, this);
        setSupportActionBar(toolbar);
        setBackNavigation(true);
        // The content stays hidden until loadNews runs or a notification fetch reports failure.
        llNews.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);

        String newsId = getIntent().getStringExtra(EXTRA_NEWS_ID);
        // The flag defaults to false, so an intent without it only reads the stored news and never
        // fetches.
        boolean isNotification = getIntent().getBooleanExtra(EXTRA_NOTIFY, false);
        Timber.i("Notification Id %s", newsId);

        // Success needs no action here, because the observer below is what draws the item. This
        // branch only handles a false result, showing the empty content area instead of an endless
        // spinner.
        if (isNotification) {
            disposer.add(getAppModel().loadNews(newsId)
                    .subscribe(isSuccess -> {
                        if (!isSuccess) {
                            Toast.makeText(this, "Fail to load news", Toast.LENGTH_SHORT).show();
                            llNews.setVisibility(View.VISIBLE);
                            loadingBar.setVisibility(View.GONE);
                            Timber.i("Service %s", isSuccess);
                        }
                    }, Timber::e));
        }
        // The observer is bound to this activity's lifecycle. Null emissions are skipped, so the
        // spinner stays up until an item with this id exists.
        getAppModel().getNewsById(newsId).observe(this, newsVO -> {
            if (newsVO == null) {
                return;
            }
            loadNews(newsVO);
        });
    }

    private void loadNews(NewsVO newsVO) {
        llNews.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        // The collapsing bar gets the title after FontConvertUtils.convert, while the text views
        // below get it unchanged.
        collapsingBar.setTitle(FontConvertUtils.convert(newsVO.title));
        tvNewsTitle.setText(newsVO.title);
        tvNewsDes.setText(newsVO.description);
        // The image URL is the server base URL joined with the item's image path. The same
        // placeholder shows while loading and on error, and DiskCacheStrategy.ALL keeps both the
        // fetched data and the decoded result on disk.
        Glide.with(this)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.placeholder_portarit)
                        .error(R.drawable.placeholder_portarit)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH))
                .asBitmap()
                .load(com.rentera.seed.network.ServerSetting.baseUrl() + newsVO.image)
                .into(ivNews);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a fetch still in flight, so its toast and view changes cannot run after the
        // activity is destroyed.
        disposer.dispose();
    }
}
