/*
 * Handles an incoming peer-to-peer status report. When the report carries a non-empty message id
 * and its status equals StatusType.R's status, the stored message status is updated through the
 * worker manager's message helper. The report is then broadcast to listeners. Any other report is
 * dropped without logging.
 */
package com.ralvotec.service.business;

import android.content.Intent;
import android.util.Log;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.P2pStatusReport;
import com.ralvotec.data.chat.StatusType;

public final class P2pStatusReportHandler extends BaseBusinessTask
{
  final BusinessWorkerManager mWorkerManager;
  
  public P2pStatusReportHandler(final BusinessWorkerManager manager) {
	  super("p2pStatusReport");
	  mWorkerManager = manager;
  } 
  
  @Override
  public final void handle(final BaseData obj) {
    final P2pStatusReport p2pStatusReport = (P2pStatusReport)obj;
    if(p2pStatusReport.getMsgId().length() > 0) {
	    	if(p2pStatusReport.getStatus().equals(StatusType.R.getStatus())) {	    		 
	    		// A failure to update the stored status is logged and swallowed, so the broadcast
	    		// below still goes out.
	    		try{
		    		mWorkerManager.messageHelper.updateMessageStatus(p2pStatusReport.getMsgId(),p2pStatusReport.getStatus(),p2pStatusReport.sender.userId);
	            }
	            catch(Exception ex) {
	            	Log.e("BusinessWorkerManager","更新消息状态失败");
	            	ex.printStackTrace();
	            }

	            final Intent intent = new Intent("intent_message_p2p_status_report");
	            intent.putExtra("bundle_key_request_data",p2pStatusReport);
		    	mWorkerManager.application.sendBroadcast(intent);		    	 
	    	}
	    	
    }
  }
}
