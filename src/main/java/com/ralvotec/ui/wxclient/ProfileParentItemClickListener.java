/*
 * Opens the ProfileStudent screen for the tapped student row, passing that row's studentId under
 * KEY_STUDENT_ID, with a push-left transition.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import com.ralvotec.R;

final class ProfileParentItemClickListener implements AdapterView.OnItemClickListener {

    final ProfileParent parent;

    ProfileParentItemClickListener(ProfileParent profileParent) {
        this.parent = profileParent;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // this.parent is the screen, while the parameter parent is the list view. position must be
        // valid for studentAdapter, and overridePendingTransition below has to follow
        // startActivity to take effect.
        StudentItem friend = (StudentItem) this.parent.studentAdapter.getItem(position);
        Intent intent = new Intent(this.parent, ProfileStudent.class);
        intent.putExtra("KEY_STUDENT_ID", friend.studentId);

        this.parent.startActivity(intent);

        this.parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }
}
