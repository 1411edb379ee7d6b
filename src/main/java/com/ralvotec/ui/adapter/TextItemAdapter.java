/*
 * Feeds a fixed array of strings into a grid, one cell per string, using the view-holder pattern.
 * A new cell is inflated and searched for its child views once, and the resulting ItemHolder is
 * stored in its tag. A recycled cell gets its holder back from that tag, so every call only has to
 * set the title text.
 */
package com.ralvotec.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotec.R;

public final class TextItemAdapter
  extends BaseAdapter
{
  private Context context;
  private int itemHeight;
  private int itemWidth;
  private String[] items;
  
  public TextItemAdapter(Context paramContext, String[] paramArrayOfString)
  {
    this.context = paramContext;
    this.items = paramArrayOfString;
    this.itemWidth = 200;
    this.itemHeight = 200;
  }
  
  /**
   * One cell per array element, so the array passed to the constructor must be non-null.
   */
  public final int getCount()
  {
    return this.items.length;
  }
  
  public final Object getItem(int paramInt)
  {
    return null;
  }
  
  public final long getItemId(int paramInt)
  {
    return 0L;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ItemHolder localItemHolder;
    if (paramView == null)
    {
      localItemHolder = new ItemHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(R.layout.home_text_item_gridview_item, null);
      localItemHolder.container = ((RelativeLayout)paramView.findViewById(R.id.item_home_home_text_item_gridview_container));
      localItemHolder.title = ((TextView)paramView.findViewById(R.id.item_home_home_text_item_gridview_title));
      paramView.setTag(localItemHolder);
    }
    else
    {
      localItemHolder = (ItemHolder)paramView.getTag();
    }

    // Runs for both new and recycled cells, so a reused cell always shows the string for its
    // current position.
    localItemHolder.title.setText(this.items[paramInt]);

    return paramView;
  }
}
