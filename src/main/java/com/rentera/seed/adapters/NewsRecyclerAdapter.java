/*
 * Lists news items. Each NewsViewHolder sets the title and description text, logs the full image
 * address at debug level and loads that image with Glide. Its onClick passes the bound NewsVO to
 * the CallBackListener given to the adapter.
 */
package com.rentera.seed.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.data.vos.farmer.NewsVO;
import com.rentera.seed.viewholder.BaseViewHolder;

public class NewsRecyclerAdapter
        extends BaseRecyclerAdapter<NewsRecyclerAdapter.NewsViewHolder, NewsVO> {

    private CallBackListener<NewsVO> callBackListener;

    public NewsRecyclerAdapter(Context mContext, CallBackListener<NewsVO> callBackListener) {
        super(mContext);
        this.callBackListener = callBackListener;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.view_item_news,
                parent, false);
        return new NewsViewHolder(view);
    }

    public class NewsViewHolder extends BaseViewHolder<NewsVO> {

        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_des)
        TextView tvNewsDes;
        @BindView(R.id.iv_news)
        ImageView ivNews;

        /**
         * Built once per holder and reused on every bind: the image is fit-centred,
         * placeholder_portarit shows while loading and on error, all data is disk-cached, and
         * loading runs at high priority.
         */
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.placeholder_portarit)
                .error(R.drawable.placeholder_portarit)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        public NewsViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressLint("LogNotTimber")
        @Override
        public void bind(Context context) {
            tvNewsTitle.setText(mData.title);
            tvNewsDes.setText(mData.description);

            Log.d("News Data ", "News Data : " + com.rentera.seed.network.ServerSetting.baseUrl() + mData.image);

            // The address is the server base URL with image appended, so image must be a relative
            // path such as the one logged above.
            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load(com.rentera.seed.network.ServerSetting.baseUrl() + mData.image)
                    .into(ivNews);
        }

        /**
         * Reports the item from the most recent bind to the adapter's callBackListener, which must
         * be non-null by the time a row is tapped.
         */
        @Override
        public void onClick(View v) {
            callBackListener.onItemRowClick(mData);
        }
    }
}
