/*
 * Binds the news row's title, description and image views onto a NewsViewHolder and clears them
 * again in unbind, which throws if called a second time.
 */
package com.rentera.seed.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.seed.R;

public class NewsRecyclerAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private NewsRecyclerAdapter.NewsViewHolder target;

  public NewsRecyclerAdapter$NewsViewHolder_ViewBinding(NewsRecyclerAdapter.NewsViewHolder target,
                                                        View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the TextView or ImageView named
    // here, so layout mismatches surface when the holder is created.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsDes = Utils.findRequiredViewAsType(source, R.id.tv_news_des, "field 'tvNewsDes'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecyclerAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsTitle = null;
    target.tvNewsDes = null;
    target.ivNews = null;
  }
}
