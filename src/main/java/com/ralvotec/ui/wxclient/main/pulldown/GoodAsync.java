package com.ralvotec.ui.wxclient.main.pulldown;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.model.QUserGood;
import com.ralvotec.service.SpaceService;
import com.ralvotec.ui.wxclient.PersonalSpaceActivity;
import com.ralvotec.util.ToastUtil;

import java.util.Calendar;

/**
 * 点赞操作：（新鲜事下面的赞）
 */
public class GoodAsync extends AsyncTask<QUserFeed, Void, ApiResultGood>
{
	final PersonalSpacePullDownAdapter adapter;

	public GoodAsync(PersonalSpacePullDownAdapter adapter) 
	{
		this.adapter = adapter;
	}
	
	/**
	 * params[0] is the liked feed. saveGood is tried first. If it throws or returns null,
	 * saveGoodWithCount runs and its response goes in num.
	 */
	@Override
    protected ApiResultGood doInBackground(QUserFeed... params)
    {
        ApiResultGood apiResult = new ApiResultGood(adapter);
        QUserGood good = new QUserGood();
        good.setUid(ESchoolApplication.getUserInfo().userId);
        good.setTargetid(params[0].getTargetid());
        good.setTargettype(params[0].getTargetidtype());
        good.setGooddate(Calendar.getInstance().getTime());
        
        try
        {
        	apiResult.ug = SpaceService.saveGood(good);
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        
        if(apiResult.ug==null)
        {
        	apiResult.num = SpaceService.saveGoodWithCount(good);
        }
        
        return apiResult;
    }
	
	/**
	 * adapter.dialog must already be showing, set by the like click. When ug is null, the
	 * already-praised toast appears only on result code 200000, a repeat. When ug is set, the
	 * praise was saved and the success toast shows, then postStatus runs with the stored feed index.
	 */
	@Override
    protected void onPostExecute(ApiResultGood apiResult)
    {
    	if(apiResult.ug==null)
		{
            if(apiResult.num!=null)
            {
                if(apiResult.num.getResultCode().equals("200000"))
                {
                    ToastUtil.show(adapter.context, adapter.context.getResources().getString(R.string.text_comment_item_hit_success),Toast.LENGTH_SHORT);
                }
            }
            adapter.dialog.dismiss();
		}
		else
		{
            adapter.dialog.dismiss();
            ToastUtil.show(adapter.context, adapter.context.getResources().getString(R.string.text_comment_item_hit_suc_own),Toast.LENGTH_SHORT);
            try
            {
                new PersonalSpaceActivity().postStatus(adapter.praise_position);
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
            super.onPostExecute(apiResult);
		}
    }
}
