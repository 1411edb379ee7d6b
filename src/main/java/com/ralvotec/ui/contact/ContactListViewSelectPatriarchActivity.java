/*
 * Hosts a single-choice contact list backed by ContactSelectionItem rows, with the same letter
 * sidebar and overlay window used by the other contact lists. onCreate binds a
 * PatriarchContactAdapter to items, which is empty at that point. Row clicks, sidebar touches, the
 * back button, confirm and hiding the overlay are handled by separate listener and task classes
 * that take this activity. setItemSelected changes one item's selected flag and redraws the list.
 * The overlay window added in onCreate is removed in onDestroy.
 */
package com.ralvotec.ui.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.ui.base.MyLetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class ContactListViewSelectPatriarchActivity extends Activity
{
  protected ListView listView;

  Context appContext;

  private Button backButton;

  private Button confirmButton;

  private MyLetterListView letterListView;

  PatriarchContactAdapter contactAdapter;

  Handler handler;

  HashMap<String, Integer> letterIndex;

  String[] letters;

  PatriarchHideTipTask overlayHandler;

  TextView letterOverlay;

  private WindowManager windowManager;

  private ArrayList<ContactViewData> contacts = new ArrayList<ContactViewData>();;

  List<ContactSelectionItem> items = new ArrayList<ContactSelectionItem>();

  int selectedCount = 0;

  HashMap<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();

  /**
   * This listener is built during field initialization, before onCreate runs, and is attached to
   * the confirm button there.
   */
  View.OnClickListener confirmListener = new PatriarchChatClickListener(this);

  // 取名字首字母，非英文字母时返回#
  static String getFirstLetter(String name)
  {
    // Returns the upper-cased first ASCII letter of the trimmed name, or "#" for null, blank or
    // non-letter starts. For example, "amy" gives "A" and "#1" gives "#".
    if (name != null && name.trim().length() != 0)
    {
      char first = name.trim().substring(0, 1).charAt(0);
      if (Pattern.compile("^[A-Za-z]+$").matcher(String.valueOf(first)).matches())
      {
        return String.valueOf(first).toUpperCase();
      }
    }
    return "#";
  }

  static void setItemSelected(ContactListViewSelectPatriarchActivity activity,
      int position, boolean selected)
  {
    // position must be a valid index into items; notifyDataSetChanged makes the adapter redraw the
    // changed row.
    activity.items.get(position).setSelected(selected);
    activity.contactAdapter.notifyDataSetChanged();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    appContext = this.getApplicationContext();

    this.setContentView(R.layout.activity_address_group);

    backButton = (Button) this.findViewById(R.id.back_button);
    backButton.setOnClickListener(new ToClassListClickListener(this));

    confirmButton = (Button) this.findViewById(R.id.confirm_button);

    // The back arrow and the confirm button are hidden by default in the shared layout, so both
    // are made visible here.
    ImageView arrow = (ImageView) findViewById(R.id.back_bar_image);
    arrow.setVisibility(View.VISIBLE);
    confirmButton.setVisibility(View.VISIBLE);

    confirmButton.setOnClickListener(confirmListener);

    letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);

    letterListView.setOnTouchingLetterChangedListener(new PatriarchSectionListener(this));

    letterIndex = new HashMap<String, Integer>();
    handler = new Handler();
    overlayHandler = new PatriarchHideTipTask(this);

    letterOverlay = (TextView) LayoutInflater.from(this).inflate(
        R.layout.overlay, null);

    letterOverlay.setVisibility(View.INVISIBLE);

    // The overlay window does not take touches or focus, so the list and sidebar stay usable while
    // it is shown.
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

    windowManager = (WindowManager) this
        .getSystemService(Context.WINDOW_SERVICE);
    windowManager.addView(letterOverlay, lp);
    listView = (ListView) this.findViewById(R.id.contact_list);
    // Single choice mode lets the list mark at most one row as checked.
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listView.setOnItemClickListener(new PatriarchItemClickListener(this));
    listView.setDivider(null);
    
    contactAdapter = new PatriarchContactAdapter(this,
        this.appContext, items);
    listView.setAdapter(contactAdapter);
  }

  @Override
  protected void onDestroy()
  {
    if (windowManager != null)
    {
      // Removing the overlay view here pairs with addView in onCreate; skipping it would leak the
      // window.
      windowManager.removeView(letterOverlay);
    }
    super.onDestroy();
  }

}
