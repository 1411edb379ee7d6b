package com.ralvotec.ui.contact;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 联系人界面基类
 */
public abstract class ContactBase extends Activity
{
    /** 搜索输入区 */
    protected EditText searchBox;
    /** 显示列表 */
    protected ListView listView;
    /** 是否准备好 */
    boolean ready = true;
    /** 列表头部 */
    private TextView headerView = null;
    
    /**
     * 设定为准备好
     * @param base 联系人界面
     */
    static void markReady(ContactBase base)
    {
        base.ready = true;
    }
    
    /**
     * 获取联系人列表
     * @return 联系人列表
     */
    protected abstract ListView getListView();
    
    /**
     * 过滤联系人数据
     * @param constraint 搜索条件
     */
    protected abstract void filter(String constraint);
    
    /**
     * 设定正在加载
     * @param loading 加载状态
     */
    protected abstract void setLoading(boolean loading);
    
    /**
     * 获取搜索框对象
     * @return 搜索框对象
     */
    protected abstract EditText getSearchBox();
    
    /**
     * 初始化组件
     */
    public void initViews()
    {
        listView = getListView();
        // searchBox belongs to this instance, so each screen clears only its own box.
        searchBox = getSearchBox();
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
        headerView = null;
    }
    
    /**
     * 删除按钮处理事件
     * @param v 删除按钮对象
     */
    public void delete(View v)
    {
       try {
           // Clearing the text also notifies the SearchTextWatcher attached in initViews.
           if (searchBox != null) {
               searchBox.setText("");
           }
       } catch(Exception e) {
           e.printStackTrace();
       }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        // initViews must run before onStart, or searchBox may be null. Each start clears the
        // search and marks the screen not ready until markReady.
        ready = false;
        searchBox.setText("");
        markReady(this);
    }
}
