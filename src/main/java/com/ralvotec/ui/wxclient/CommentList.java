package com.ralvotec.ui.wxclient;

import com.ralvotec.model.QUserComment;

import java.util.ArrayList;

/**
 * 评论列表
 */
@SuppressWarnings("serial")
public class CommentList extends ArrayList<QUserComment> {
	
}
