package com.ralvotec.ui.wxclient.main.pulldown;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.model.QUserGood;
import com.ralvotec.service.SpaceService;
import com.ralvotec.service.UserGoodItem;
import com.ralvotec.ui.wxclient.background.FeedFragment;
import com.ralvotec.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Posts a praise for the first feed passed in, then reports the outcome with a toast. The dialog
 * is dismissed on both paths.
 */
public class MainPullDownAdapter$GoodAsync extends AsyncTask<QUserFeed, Void, MainPullDownAdapter$ApiResultGood>
{
	
	final MainPullDownAdapter adapter;
  
   public  MainPullDownAdapter$GoodAsync(MainPullDownAdapter adapter)  {
		this.adapter = adapter;
   }

  @Override
  protected MainPullDownAdapter$ApiResultGood doInBackground(QUserFeed... feeds)
  {
	  MainPullDownAdapter$ApiResultGood result = new MainPullDownAdapter$ApiResultGood(adapter);
    QUserGood good = new QUserGood();
    good.setUid(ESchoolApplication.getUserInfo().userId);
    good.setTargetid(feeds[0].getTargetid());
    good.setTargettype(feeds[0].getTargetidtype());
    Date goodDate = Calendar.getInstance().getTime();
    good.setGooddate(goodDate);
    UserGoodItem goodItem = null;
    // saveGood is tried first. If it throws or returns null, saveGoodAndComment runs instead, and
    // failures from that call are not caught here.
    try
    {
      goodItem = SpaceService.saveGood(good);
      result.ug = goodItem;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (goodItem == null)
    	result.num = SpaceService.saveGoodAndComment(good);
    return result;
  }

  @Override
  protected void onPostExecute(MainPullDownAdapter$ApiResultGood result)
  {
    if (result.ug == null)
    {
      // With no ug, the toast shows only when num's result code equals "200000".
      if ((result.num != null) && (result.num.getResultCode().equals("200000")))
        ToastUtil.show(adapter.context, adapter.context.getResources().getString(R.string.preparationgood), Toast.LENGTH_SHORT);
     adapter.dialog.dismiss();
    }
    else
    {
    	adapter.dialog.dismiss();
      ToastUtil.show(adapter.context, adapter.context.getResources().getString(R.string.goodsuccessed), Toast.LENGTH_SHORT);
      try
      {
        // Calls increaseGoodNum with position_praise on a newly created FeedFragment. Any
        // exception it throws is ignored.
        new FeedFragment().increaseGoodNum(adapter.position_praise);
      }
      catch (Exception e)
      {
      }
      super.onPostExecute(result);
    }
  }
}
