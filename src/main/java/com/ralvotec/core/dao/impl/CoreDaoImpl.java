/*
 * Implements CoreDao over a MyBatis SqlSession: each public method appends a fixed statement id to
 * NAMESPACE and hands its argument to the session. NAMESPACE is derived in the constructor from
 * the first interface the concrete class declares, so a UserDaoImpl implementing UserDao runs
 * statements such as UserDao.insert. Protected overloads take an explicit statement id so
 * subclasses can reuse the null-on-failure, row-count and paging logic with their own SQL. The
 * session factory must be injected through setSuperSqlSessionFactory before any call.
 */
package com.ralvotec.core.dao.impl;

import com.ralvotec.core.dao.CoreDao;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.RowBounds;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.stereotype.Repository;
import org.springframework.util.Assert;

@Repository
public class CoreDaoImpl<T, PK extends Serializable> extends
		SqlSessionDaoSupport implements CoreDao<T, PK> {

	protected static Logger logger = LoggerFactory.getLogger(CoreDaoImpl.class);

	/**
	 * mybatis namespace 命名空间 <br />
	 * 
	 * This property must be the fully qualified name with a period , eg :
	 * "package.Interface."
	 */
	protected String NAMESPACE;

	/**
	 * Stays null when the runtime class does not bind T to a concrete type, e.g. when CoreDaoImpl
	 * itself is instantiated.
	 */
	private Class<T> entityClass = null;

	public CoreDaoImpl() {

		inspectNamespace();

	}

	/**
	 * 初始化namespace：取当前类实现的第一个接口，以其全名作为命名空间
	 */
	@SuppressWarnings("unchecked")
	private void inspectNamespace() {

		// getInterfaces lists only interfaces declared directly on the runtime class, so the DAO
		// interface must be in that subclass's implements clause; an empty array fails the assert
		// with IllegalArgumentException.
		Class<?>[] interfaces = this.getClass().getInterfaces();

		Assert.notEmpty(interfaces, "Custom dao interface must implements CoreDao interface");

		Class<?>[] typeArgs = GenericTypeResolver.resolveTypeArguments(this.getClass(), CoreDaoImpl.class);

		this.entityClass = typeArgs == null ? null : (Class<T>) typeArgs[0];

		this.NAMESPACE = interfaces[0].getName();

		Assert.notNull(NAMESPACE, "Custom dao interface must implements CoreDao interface");

		logger.info("load custom dao with namespace : [" + NAMESPACE + "] ok.");

		// The trailing period lets methods append a bare id: "com.example.UserDao." plus "insert".
		NAMESPACE += ".";

	}

	public boolean delete(T data) {

		int execute = getSqlSession().delete(NAMESPACE.concat("delete"), data);

		return execute > 0;
	}

	public int deleteByCondition(Map<String, Object> condition) {

		int ex = getSqlSession().delete(NAMESPACE + "deleteByCondition",
				condition);

		return ex;
	}

	public boolean deleteById(PK id) {

		int ex = getSqlSession().delete(NAMESPACE + "deleteById", id);

		return ex > 0;
	}

	public Class<T> getEntityClass() {
		return entityClass;
	}

	public T insert(T data) {

		return insert(NAMESPACE + "insert", data);
	}

	/**
	 * 插入单条记录 <br />
	 * 
	 * @return 返回插入后结果，若是成功，返回与参数data相等，否则返回null
	 */
	protected T insert(String statement, T data) {

		int ex = getSqlSession().insert(statement, data);

		// Returns the same instance it was given, so any key the statement writes back into data
		// is visible to the caller; zero affected rows gives null.
		return ex <= 0 ? null : data;
	}

	/**
	 * 批量插入处理
	 * 
	 * @return 返回插入后结果，若是成功，返回与参数list相等，否则返回null
	 */
	protected List<T> insertList(String statement, List<T> list) {

		int ex = getSqlSession().insert(statement, list);

		// Succeeds only when the reported count equals the list size: 5 items with 5 rows returns
		// the list; 4 rows, or an empty list, returns null.
		return ex <= 0 || ex != list.size() ? null : list;
	}

	@Override
	public List<T> insertList(List<T> list) {

		return insertList(NAMESPACE + "insertList", list);
	}

	@Override
	public List<T> queryByCondition(Map<String, Object> condition) {

		return getSqlSession().selectList(NAMESPACE + "queryByCondition",
				condition);
	}

	protected List<T> queryByConditionByPage(String statement,
			Map<String, Object> condition, int pageIndex, int pageSize) {

		if (pageIndex <= 0) {
			throw new RuntimeException("pageIndex is invalide : " + pageIndex);
		}

		if (pageSize <= 0) {
			throw new RuntimeException("pageSize is invalide : " + pageSize);
		}

		// Turns the 1-based page into an offset: page 3 of size 20 gives offset 40 and limit 20,
		// i.e. rows 41 to 60.
		RowBounds rowBounds = new RowBounds((pageIndex - 1) * pageSize,
				pageSize);

		return getSqlSession().selectList(statement, condition, rowBounds);
	}

	@Override
	public List<T> queryByConditionByPage(Map<String, Object> condition,
			int pageIndex, int pageSize) {

		return this.queryByConditionByPage(NAMESPACE + "queryByConditionByPage", condition,
				pageIndex, pageSize);
	}

	@SuppressWarnings("unchecked")
	public T queryById(PK id) {

		// selectOne gives null when no row matches and throws when more than one does.
		return (T) getSqlSession().selectOne(NAMESPACE + "queryById", id);
	}

	protected List<T> queryByObjectByPage(String statement, T t, int pageIndex,
			int pageSize) {

		if (pageIndex <= 0) {
			throw new RuntimeException("pageIndex is invalide : " + pageIndex);
		}

		if (pageSize <= 0) {
			throw new RuntimeException("pageSize is invalide : " + pageSize);
		}

		RowBounds rowBounds = new RowBounds((pageIndex - 1) * pageSize,
				pageSize);

		return getSqlSession().selectList(statement, t, rowBounds);
	}

	@SuppressWarnings("unchecked")
	public T queryOne(T entity) {

		return (T) getSqlSession().selectOne(NAMESPACE + "queryOne", entity);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T queryOneByCondition(Map<String, Object> condition) {

		return (T) getSqlSession().selectOne(NAMESPACE + "queryOneByCondition",
				condition);
	}

	@Autowired
	public void setSuperSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {

		super.setSqlSessionFactory(sqlSessionFactory);

	}

	public boolean update(T data) {

		return update(NAMESPACE + "update", data);
	}

	/**
	 * 根据传入的statement去更新
	 */
	protected boolean update(String statement, T data) {

		int ex = getSqlSession().update(statement, data);

		return ex > 0;
	}

	/**
	 * 更新或允许更新成null
	 * 
	 */
	@Override
	public boolean updateWithNull(T data) {

		int ex = getSqlSession().update(NAMESPACE + "updateWithNull", data);

		return ex > 0;
	}
}
