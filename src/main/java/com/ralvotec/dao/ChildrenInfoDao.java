/*
 * Keeps the t_user_children_info table of children linked to a parent, with rows keyed by the
 * child's userId and parent_id. Children are inserted in bulk inside one transaction, updated or
 * looked up by userId, and listed whole or by class. The writing methods create the table on
 * demand from ChildrenInfoTableSql, while the readers assume it already exists. Rows are mapped to
 * Student by a StudentRowMapper built with this DAO.
 */
package com.ralvotec.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.datainfo.Student;
import com.ralvotec.store.ChildrenInfoTableSql;
import com.ralvotec.store.SchoolDatabase;

import java.util.List;

public final class ChildrenInfoDao {

	private DbHelper sqlHelper;
	private final RowMapper<Student> studentMapper = new StudentRowMapper(this); 
	
	public ChildrenInfoDao(Context context) {
		SchoolDatabase.getInstance(context, ESchoolApplication.getDbName());
		sqlHelper = new DbHelper(SchoolDatabase.getOpenHelper());		
	}

	/**
     * 通过userId更新孩子信息
     * 
     * @param userId
     * @param contentValues
     * @return the number of rows affected
     */
    public final int updateChild(String userId, ContentValues contentValues) {
    	// Returns 0 when no row has this userId, because the update is only attempted after the
    	// existence check.
    	int ret = 0;
    	
    	/**
         * 判断指定的表是否存在，如果不存在，则创建它。
         */
    	SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
		boolean tabelExists = SchoolDatabase.tableExists("t_user_children_info");
		if(!tabelExists){
        	sqlHelper.getDatabase(true).execSQL(ChildrenInfoTableSql.createTableSql());
        }
		boolean b;
		// After the create above, this is false only when the table is still missing, and then no
		// update is tried.
		if(!SchoolDatabase.tableExists("t_user_children_info")){
        	b = false;
        }else{
        	StringBuilder sb = new StringBuilder();
        	sb.append("SELECT COUNT(*) FROM t_user_children_info WHERE userId =? ");
        	b = sqlHelper.exists(sb.toString(), new String[]{userId});
        }
        
        if (b) {
            ret = sqlHelper.updateById("userId", "t_user_children_info", userId, contentValues);
        } 
        return ret;
    }
    
    /**
     * 插入孩子列表，已存在的记录跳过
     * @param parentId
     * @param students
     * @return 插入成功的条数
     */
    public final int insertChildren(String parentId, List<Student> students) {
    	
    	/**
         * 判断指定的表是否存在，如果不存在，则创建它。
         */
    	SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
		boolean tableExists = SchoolDatabase.tableExists("t_user_children_info");
		if(!tableExists){
        	sqlHelper.getDatabase(true).execSQL(ChildrenInfoTableSql.createTableSql());
        }
    	
    	int ret = 0;
    	
    	SQLiteDatabase db = sqlHelper.getDatabase(true);

        try{
        	db.beginTransaction();
            // Walks the list from its last element to its first, so rows are inserted in reverse
            // list order.
            for (int i = students.size()-1 ; i >= 0 ; i--) {
            	Student entity = students.get(i);
                //判断孩子记录是否存在，比较id
            	String userId = entity.userId;
            	StringBuilder sb = new StringBuilder();
            	sb.append("SELECT COUNT(*) FROM t_user_children_info WHERE userId =? AND parent_id =?");
            	// A child is skipped only when a row already links this userId to this parentId;
            	// the same child under another parent is still inserted.
            	boolean exists = sqlHelper.exists(sb.toString(), new String[]{userId,parentId});
            	if(!exists) {
            		// Under CONFLICT_IGNORE a constraint clash returns -1 instead of throwing, so
            		// it is only logged and not counted.
            		if(-1 != db.insertWithOnConflict("t_user_children_info", null, Student.makeChildValues(parentId,entity), SQLiteDatabase.CONFLICT_IGNORE)){
                        ret ++;
                    }else{
                        Log.e("UserChildrenInfoDao", "cann't insert the UserChildrenInfo : " + entity.userId);
                    }
            	}
            }
            // Without this call, endTransaction rolls back every insert in the batch, for example
            // when makeChildValues throws.
            db.setTransactionSuccessful();
        }finally{
            db.endTransaction();
        }
        
        return ret;
    }
    
    /**
     * 查询出所有的孩子
     * @return
     */
    public final List<Student> getAllChildren() {
        return sqlHelper.queryList(studentMapper, "t_user_children_info", null, null, "");
    }

    /**
     * 根据班级查询孩子列表
     * @param classId
     * @return
     */
	public final List<Student> getChildrenByClass(String classId) {

		String selection = "classId = ? ";
		String[] selectionArgs = new String[] { classId };
		return sqlHelper.queryList(studentMapper,
				"t_user_children_info", selection, selectionArgs, "");
	}

	/**
	 * 根据用户Id查找孩子
	 * @param childId
	 * @return
	 */
	public final Student findChild(String childId){
		// Returns the first row whose userId matches, whichever parent it belongs to, or null when
		// there is none.
		return sqlHelper.queryFirst(studentMapper, "t_user_children_info", null, "userId = ?",
				new String[] { childId},"","1");
	}
	
	
	
    /**
     * 根据孩子的id删除孩子
     * @return the number of rows affected
     */
    public final int deleteByUser(String childId) {
    	String whereClause = "userId =?";
        return sqlHelper.getDatabase(true).delete("t_user_children_info", whereClause,
        		new String[] { childId});
    }
    
    public final int deleteByParent(String parentId) {
    	String whereClause = "parent_id =?";
    	// Removes all children of one parent and returns how many rows were deleted.
    	return sqlHelper.getDatabase(true).delete("t_user_children_info", whereClause,
    			new String[] { parentId});
    }
}
