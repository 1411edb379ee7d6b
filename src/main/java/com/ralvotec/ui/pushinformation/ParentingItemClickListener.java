/*
 * Opens a tapped list message in the web container activity. The message text is parsed as
 * infant-information JSON, and the URL it yields is passed on as the web_app_url extra.
 */
package com.ralvotec.ui.pushinformation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.R;
import com.ralvotec.data.InfantInformationData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.ui.webapp.CommonHtml5ContainerActivity;

final class ParentingItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ParentingknowledgeListActivity activity;

  ParentingItemClickListener(ParentingknowledgeListActivity paramParentingknowledgeListActivity)
  {
    this.activity = paramParentingknowledgeListActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ChatData localChatData = this.activity.chatAdapter.getMessage(paramInt);
    // The parse result is null when the text is not valid infant-information JSON.
    InfantInformationData localInfantInformationData = InfantInformationData.parseInfantInformationJSon(localChatData.contentClient.textContent);
    // When the parse fails, the tap does nothing and no screen opens.
    if (localInfantInformationData != null) {
      Intent localIntent = new Intent(this.activity, CommonHtml5ContainerActivity.class);
      localIntent.putExtra("web_app_url", localInfantInformationData.getMsgUrl());
      this.activity.startActivity(localIntent);
      // Applied right after startActivity so the new screen enters with the slide-left animation
      // pair.
      this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
  }
}
