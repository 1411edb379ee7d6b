/*
 * Exercises the generic CoreDaoImpl through a small Note entity, loaded from the Spring XML
 * note-context.xml against an in-memory H2 database. context() sets the app.env system property
 * only while the XML is loaded, so its placeholders resolve for that environment. The DAO test
 * inserts six notes, then checks condition queries, 1-based paging, the error for page 0, and
 * update, delete and lookup by id. The placeholder test builds one context with no property and
 * one with "qa". It then compares the title bean and the datasource URL of each context.
 */
package com.ralvotec.core.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvotec.core.dao.impl.CoreDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class CoreDaoImplTest {
	/**
	 * A plain bean with getter and setter pairs. id is a Long, so it is null before insert; the
	 * test expects insert to fill it in.
	 */
	public static class Note {
		private Long id;
		private String owner;
		private String title;

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public String getOwner() {
			return owner;
		}

		public void setOwner(String owner) {
			this.owner = owner;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * No methods of its own; NoteDao and NoteDaoImpl only fix the generic types to Note and Long,
	 * and the test expects getEntityClass to report Note.
	 */
	public interface NoteDao extends CoreDao<Note, Long> {
	}

	public static class NoteDaoImpl extends CoreDaoImpl<Note, Long> implements NoteDao {
	}

	private static ClassPathXmlApplicationContext context(String env) {
		if (env == null) {
			System.clearProperty("app.env");
		} else {
			System.setProperty("app.env", env);
		}
		// The finally block clears the property even when loading fails, so a later call with env
		// null really loads the default environment.
		try {
			return new ClassPathXmlApplicationContext("com/ralvotec/core/dao/note-context.xml");
		} finally {
			System.clearProperty("app.env");
		}
	}

	private static Note note(String owner, String title) {
		Note note = new Note();
		note.setOwner(owner);
		note.setTitle(title);
		return note;
	}

	private static List<String> titles(List<Note> notes) {
		List<String> titles = new ArrayList<String>();
		for (Note note : notes) {
			titles.add(note.getTitle());
		}
		return titles;
	}

	@Test
	public void daoCallsOnH2() {
		// Try-with-resources closes each context when its test ends.
		try (ClassPathXmlApplicationContext context = context(null)) {
			NoteDao dao = context.getBean(NoteDao.class);
			for (String title : new String[] {"n1", "n2", "n3", "n4", "n5"}) {
				assertNotNull(dao.insert(note("ann", title)).getId());
			}
			Note bob = dao.insert(note("bob", "b1"));
			Map<String, Object> ann = Collections.<String, Object>singletonMap("owner", "ann");

			assertEquals(List.of("n1", "n2", "n3", "n4", "n5"), titles(dao.queryByCondition(ann)));
			// Pages count from 1. Page 2 of size 2 skips n1 and n2 and gives n3, n4. Page 3 gives
			// the lone n5. Page 0 throws with the message checked below.
			assertEquals(List.of("n3", "n4"), titles(dao.queryByConditionByPage(ann, 2, 2)));
			assertEquals(List.of("n5"), titles(dao.queryByConditionByPage(ann, 3, 2)));
			try {
				dao.queryByConditionByPage(ann, 0, 2);
				fail("page 0 accepted");
			} catch (RuntimeException e) {
				assertEquals("pageIndex is invalide : 0", e.getMessage());
			}

			bob.setTitle("b1 edited");
			// update and delete both return true on success. After the delete, queryById returns
			// null rather than throwing.
			assertTrue(dao.update(bob));
			assertEquals("b1 edited", dao.queryById(bob.getId()).getTitle());
			assertTrue(dao.delete(bob));
			assertNull(dao.queryById(bob.getId()));
			assertEquals(Note.class, dao.getEntityClass());
		}
	}

	@Test
	public void placeholderPicksEnvironmentBySystemProperty() {
		try (ClassPathXmlApplicationContext context = context(null)) {
			// With no property, the dev values apply. Each environment gets its own H2 database
			// name, so the two contexts below do not share rows.
			assertEquals("Notes (dev)", context.getBean("title"));
			assertTrue(context.getBean(DriverManagerDataSource.class).getUrl().startsWith("jdbc:h2:mem:notes_dev;"));
		}
		try (ClassPathXmlApplicationContext context = context("qa")) {
			assertEquals("Notes (qa)", context.getBean("title"));
			assertTrue(context.getBean(DriverManagerDataSource.class).getUrl().startsWith("jdbc:h2:mem:notes_qa;"));
		}
	}
}
