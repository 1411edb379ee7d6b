/*
 * Shows three intro pages in a pager: the nursery layouts for a nursery school type, otherwise the
 * sketch1_t set, through the second pager adapter. nType, read from the extras in onCreate,
 * decides what the start button does. 0 opens the main client at page index 1 and then finishes,
 * and any other value just finishes.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SchoolType;
import com.ralvotec.ui.wxclient.ESchoolClient;

import java.util.ArrayList;

public class Whatsnew_t extends Activity {
	private ViewPager pager;
	private int pageType=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {         
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whatsnew); 
		pager = (ViewPager) findViewById(R.id.viewpager);
		Bundle b=getIntent().getExtras();
		// getInt returns 0 when nType is absent, which selects the main-client route.
		pageType=b.getInt("nType");		
		LayoutInflater inflater = LayoutInflater.from(this);
		ArrayList<View> pageViews = new ArrayList<View>(); 
		View view1,view2,view3;
		if (SchoolType.valueOf(ESchoolApplication.getSchoolType())==SchoolType.nursery){
			view1 = inflater.inflate(R.layout.sketch1_d, null);
			view2 = inflater.inflate(R.layout.sketch1_d_2, null);
			view3 = inflater.inflate(R.layout.sketch1_d_3, null);	
		}else{
			view1 = inflater.inflate(R.layout.sketch1_t, null);
			view2 = inflater.inflate(R.layout.sketch1_t_2, null);
			view3 = inflater.inflate(R.layout.sketch1_t_3, null);	
		}
		// add item view
		pageViews.add(view1);
		pageViews.add(view2);
		pageViews.add(view3);
		WhatsnewPagerAdapter2 pagerAdapter = new WhatsnewPagerAdapter2(Whatsnew_t.this, pageViews);
		pager.setAdapter(pagerAdapter);
	}
	public void startbutton(View v) {			
		// Only type 0 moves on to the main client, and every type closes this screen.
		if (pageType==0){
			Intent mainIntent = new Intent();
			mainIntent.setClass(Whatsnew_t.this, ESchoolClient.class);
			Bundle b = new Bundle();
			b.putInt("ui_maineschool_page_index", 1);
			mainIntent.putExtras(b);
			startActivity(mainIntent);
			overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
			pager.destroyDrawingCache();			
		}
		finish();
	}
}
