/*
 * Declares the generic CRUD contract for an entity type T keyed by PK, with conditions given as
 * maps of column name to value; CoreDaoImpl implements each method by running a same-named MyBatis
 * statement.
 */
package com.ralvotec.core.dao;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface CoreDao<T, PK extends Serializable> {

	/**
	 * 删除单个对象
	 */
	public boolean delete(T entity);

	/**
	 * 根据key-value条件删除对象 , condition map中的key、value对是对应的DB查询列名和值
	 * 
	 * @param condition
	 *            删除条件
	 */
	public int deleteByCondition(Map<String, Object> condition);

	/**
	 * 根据ID删除对象
	 */
	public boolean deleteById(PK id);

	/**
	 * 获取持久化对象的Class
	 */
	public Class<T> getEntityClass();

	/**
	 * 插入单个对象,返回对象插入后的状态
	 * 
	 * <pre>
	 * 其中包括了新增后的数据库id列值
	 * </pre>
	 */
	public T insert(final T data);

	/**
	 * 插入List , 注意BATCH
	 */
	public List<T> insertList(List<T> list);

	/**
	 * 根据条件map来查询相关数据
	 */
	public List<T> queryByCondition(Map<String, Object> condition);

	/**
	 * pageIndex counts from 1; in CoreDaoImpl a pageIndex or pageSize of 0 or less throws a
	 * RuntimeException.
	 */
	public List<T> queryByConditionByPage(Map<String, Object> condition,
			int pageIndex, int pageSize);

	/**
	 * 根据ID来查询，必须要做主键的唯一性约束，否则应该抛出异常
	 */
	public T queryById(PK id);

	/**
	 * 根据对象完全匹配查询，对象里面剩余的属性都没有置空或置零
	 * 
	 * <pre>
	 * 若是出现了查询多个，就抛出了异常
	 * </pre>
	 */
	public T queryOne(T entity);

	/**
	 * 根据某个map装载好的条件查询出，一条或者0条记录
	 */
	public T queryOneByCondition(Map<String, Object> condition);

	/**
	 * 根据对象KEY更新相关数据
	 */
	public boolean update(T entity);

	/**
	 * Runs the updateWithNull statement and reports true when at least one row changed.
	 */
	public boolean updateWithNull(T entity);
}
