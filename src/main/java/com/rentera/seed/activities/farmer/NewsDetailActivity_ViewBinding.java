/*
 * Fills NewsDetailActivity's seven annotated view fields by looking up each id in a source view,
 * and unbind sets them back to null. The one-argument constructor uses the activity window's decor
 * view as the source. Each lookup requires the view to exist with the stated type, and the
 * description string names the field in the failure message. Only one unbind is allowed, because
 * it clears target first.
 */
package com.rentera.seed.activities.farmer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rentera.seed.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; that is how a second unbind call is detected.
   */
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The decor view holds the whole content set by setContentView, so it must be called before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsDes = Utils.findRequiredViewAsType(source, R.id.tv_news_des, "field 'tvNewsDes'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingBar = Utils.findRequiredViewAsType(source, R.id.collapse_bar, "field 'collapsingBar'", CollapsingToolbarLayout.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.pb_content_loading, "field 'loadingBar'", ContentLoadingProgressBar.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A repeated unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsTitle = null;
    target.tvNewsDes = null;
    target.ivNews = null;
    target.toolbar = null;
    target.collapsingBar = null;
    target.loadingBar = null;
    target.llNews = null;
  }
}
