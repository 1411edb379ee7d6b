/*
 * Base for screens that have a left sliding menu and a custom action bar. onCreate sets up the
 * menu container and either creates the UserCenterFragment in it or restores it. It then tunes the
 * SlidingMenu and inflates the action-bar view, keeping its title, button, progress bar and
 * right-hand container in fields. The setters below use those fields directly, so subclasses may
 * call them only after super.onCreate has run. reCreateMenu2 swaps in a fresh menu fragment later
 * in the activity's life.
 */
package com.ralvotec.ui.wxclient;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.ralvotec.R;
import com.ralvotec.ui.wxclient.background.UserCenterFragment;

public class BaseActivity extends SlidingFragmentActivity
{
    private static final String TAG = BaseActivity.class.getSimpleName();
    
    public BaseActivity(int contentResId)
    {
    }
    
    /**
     * 左侧Menu
     */
    protected UserCenterFragment menuFragment;
    
    /**
     * 重置左侧Menu
     */
    public final void reCreateMenu2()
    {
        // Replaces whatever fragment is in the menu container with a new UserCenterFragment and
        // points menuFragment at it. commitAllowingStateLoss lets this run even after the activity
        // state has been saved, where commit would throw. The cost is that the change can be lost
        // if the activity is later restored from that state.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Log.d(TAG, "--reCreateMenu() mFrag = new MenuFragment()-");
        menuFragment = new UserCenterFragment();
        ft.replace(R.id.menu_frame_layout, menuFragment);
        ft.commitAllowingStateLoss();
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Provides the menu_frame_layout container that the fragment transaction below places the
        // menu into.
        setBehindContentView(R.layout.menu_frame_layout);
        
        // On a fresh start a new menu fragment is added. After recreation the FragmentManager has
        // already restored the old one, so it is looked up by container id instead. This avoids
        // adding a second copy and keeps menuFragment pointing at the live instance.
        if (savedInstanceState == null)
        {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Log.d(TAG, "--onCreate mFrag = new MenuFragment()-");
            menuFragment = new UserCenterFragment();
            ft.replace(R.id.menu_frame_layout, menuFragment);
            ft.commit();
        }
        else
        {
            menuFragment = (UserCenterFragment) this.getSupportFragmentManager()
                    .findFragmentById(R.id.menu_frame_layout);
        }
        
        // customize the SlidingMenu
        SlidingMenu sm = getSlidingMenu();
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadow);
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // Fade degree 0.35 partly fades the menu while it opens. Scroll scale 0 keeps the menu
        // still while the content slides over it. Full-screen touch mode lets a swipe anywhere on
        // the content open it.
        sm.setFadeDegree(0.35f);
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        sm.setBehindScrollScale(0f);
        
        // ActionBar init
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        
        // Inflated without a parent; the action bar lays the view out once it is set as the custom
        // view.
        View custom = LayoutInflater.from(this).inflate(
                R.layout.action_bar_custom_view_newstyle, null);
        actionBar.setCustomView(custom);
        ImageButton menuBarButton = (ImageButton) custom
                .findViewById(R.id.barMenu);
        menuBarButton.setOnClickListener(new ToggleClickListener(this));
        
        titleView = (TextView) custom.findViewById(R.id.barTitle);
        rightActionContainer = (ViewGroup) custom
                .findViewById(R.id.rightActionContainer);
        actionButton = (Button) custom.findViewById(R.id.actionButton);
        progressBar = (ProgressBar) custom.findViewById(R.id.actionProgress);
        
    }
    
    /**
     * All four views are looked up in onCreate and stay null until it has run.
     */
    private ProgressBar progressBar;
    private ViewGroup rightActionContainer;
    public Button actionButton;
    private TextView titleView;
    
    /**
     * INVISIBLE rather than GONE keeps the container's space, so the rest of the bar keeps its
     * layout when the buttons are cleared.
     */
    public final void clearRightActionButton()
    {
        rightActionContainer.removeAllViews();
        rightActionContainer.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Any previous view is removed first, so the container holds at most one action view.
     */
    public void setRightActionButton(View button)
    {
        rightActionContainer.removeAllViews();
        rightActionContainer.addView(button);
        rightActionContainer.setVisibility(View.VISIBLE);
    }
    
    /**
     * Shows exactly one of actionButton and progressBar: true hides the button and shows the
     * spinner, false does the reverse.
     */
    public final void setLoading(boolean loading)
    {
        if (loading)
        {
            actionButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        else
        {
            actionButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
    
    /**
     * Unlike setLoading(false), this hides both the action button and the progress bar, leaving
     * only the title visible.
     */
    public final void setTitle2(String title)
    {
        titleView.setText(title);
        actionButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
    
}
