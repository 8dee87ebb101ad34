/*
 * Gives the app one access point to its local SQLite store of books, chapters, questions and the
 * signed-in user's notes, collections, errors, exercises and purchases. The query and save methods
 * lock on the shared DBManager object, reopen the connection if close() left it shut, and run
 * their SQL inside a transaction that a finally block ends. Errors raised inside their try blocks
 * are logged and become an empty list, zero, false or an empty string rather than being thrown.
 * Rows are scoped by the uid from UserInfoUtils and by the current book, catalogue and buid ids
 * from SystemHelper, so results follow whatever those hold at call time. Larger reads such as
 * getErrors, getChapters and getQuestions collect rows first and then fill each entry by calling
 * the count and flag methods, which take the same lock again, while UpDataDataBase copies rows
 * from a second database into this one.
 */
package com.pellavia.mfexam.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gutils.GUtils;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.CollectionEntity;
import com.pellavia.mfexam.entity.MineErrorEntity;
import com.pellavia.mfexam.entity.NoteEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.TitleCatalogueEntity;
import com.pellavia.mfexam.entity.table.BuyBooksLogEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Each instance keeps its own db handle but locks on the object DBManager.getInstance returns, so
 * instances that get the same manager serialize against each other.
 */
public class DBHelper {

	/**
	 * Source of both connections, and the monitor that every synchronized block in this class
	 * uses.
	 */
	private DBManager	helper;
	/**
	 * Main connection. close() may shut it, so each locked block checks isOpen() and takes a fresh
	 * one from helper before use.
	 */
	private SQLiteDatabase	db;
	/**
	 * Tag passed to GUtils.Log for SQL text and exception messages.
	 */
	private static final String	TAG	= "database";

	/**
	 * Opens the writable main connection right away. The copy source from getNetWritableDatabase
	 * is opened only inside UpDataDataBase.
	 */
	public DBHelper(Context context) {
		helper = DBManager.getInstance(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Closes only the main connection. The next locked call reopens it through the isOpen() check,
	 * so the instance stays usable after close().
	 */
	public void close() {
		if (db != null) {
			db.close();
		}
	}

	/**
	 * Copies the rows of each table named in the source database's sqlite_sequence into the table
	 * of the same name here. SQLite keeps a row there for an AUTOINCREMENT table once it has had
	 * an insert. Returns true only if both the read and the replay succeed. All insert statements
	 * and their argument arrays are built first and the source is closed before any write starts,
	 * so the lock on helper is held only for the writes.
	 */
	public boolean UpDataDataBase() {
		// Parallel lists: sqlArgs.get(i) holds the bound values for sqls.get(i).
		List<String> sqls = new ArrayList<String>();
		List<Object[]> sqlArgs = new ArrayList<Object[]>();
		SQLiteDatabase sd=null;
		try {
			// sb collects the quoted column names and cs the matching ? marks for one row. Both
			// are cleared after each row so the next row starts empty.
			StringBuffer sb = new StringBuffer();
			StringBuffer cs = new StringBuffer();
		    sd = helper.getNetWritableDatabase();
			// The source transaction only wraps reads; nothing in the source is written.
			sd.beginTransaction();
			String tables = "select name from sqlite_sequence";
			Cursor tablec = sd.rawQuery(tables, null);
			while (tablec.moveToNext()) {
				String name = tablec.getString(0);
				// Table names come from the database itself, so they are quoted with
				// quoteIdentifier and written into the text, because SQLite binds only values, not
				// identifiers.
				String sql = String.format("select * from %s", quoteIdentifier(name));
				Cursor c = sd.rawQuery(sql, null);
				while (c.moveToNext()) {
					List<Object> args = new ArrayList<Object>();
					// Each column except id is copied, so the target table assigns fresh ids.
					// Every value is read with getString, so it is bound as text.
					for (int i = 0; i < c.getColumnCount(); i++) {
						String value = c.getString(i);
						String key = c.getColumnName(i);
						if (key.equals("id")) {
							continue;
						}
						cs.append("?");
						// A NULL cell is bound as NULL.
						args.add(removeSingleQuotes(value));
						sb.append(quoteIdentifier(key));
						// A comma follows a column only when it is not the last index. With
						// columns id,name,age, id at index 0 is skipped, name at index 1 gets a
						// comma and age at index 2 does not.
						if (i < c.getColumnCount() -1) {
							sb.append(",");
							cs.append(",");
						}
					}
					// Example: a table t with columns id,a,b produces insert into "t" ( "a","b" )
					// values ( ?,? ), with a and b's values bound for each row.
					String ins = String.format("insert into %s ( %s ) values ( %s )", quoteIdentifier(name), sb.toString(), cs.toString());
					
					sqls.add(ins);
					sqlArgs.add(args.toArray());
					sb.delete(0, sb.length());
					cs.delete(0, cs.length());
				}
				c.close();
			}
			tablec.close();
			sd.setTransactionSuccessful();
		} catch (Exception e) {
			// A failure while reading returns false before any statement runs on db, so the main
			// database is left as it was.
			e.printStackTrace();
			GUtils.Log(TAG, e.getMessage());
			return false;
		} finally {
			// sd stays null if getNetWritableDatabase threw. Otherwise the source transaction is
			// ended and the source is closed whether or not the read succeeded.
			if (sd != null) {
				try {
					sd.endTransaction();
					sd.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Second phase: replays the buffered statements under the lock in a single transaction. An
		// exception skips setTransactionSuccessful, so endTransaction rolls back every insert
		// already made and nothing is half-written.
		synchronized (helper) {
			// close() may have shut db, so it is reopened before use. The same check starts every
			// locked block below.
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				for (int i = 0; i < sqls.size(); i++) {
					db.execSQL(sqls.get(i), sqlArgs.get(i));
				}
				db.setTransactionSuccessful();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				GUtils.Log(TAG, e.getMessage());
				return false;
			} finally {
				try {
					if (db != null) {
						db.endTransaction();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Removes every single quote from a copied value. For example, it's becomes its. The values
	 * are bound as arguments, not spliced into the SQL text. null stays null.
	 */
	private String removeSingleQuotes(String text) {
		if (text != null && text.contains("'")) {
			text = text.replace("'", "");
		}
		return text;
	}

	/**
	 * Wraps a name in double quotes and doubles any quote inside it, so a table named my"tab
	 * becomes "my""tab" and is read as one identifier.
	 */
	private static String quoteIdentifier(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Turns a comma-separated id list into bind arguments with spaces trimmed, so "3, 4,5" gives
	 * 3, 4 and 5. String.valueOf turns null into the text null, which becomes a single id. Java's
	 * split drops trailing empty strings, so "3,4," yields two ids.
	 */
	private static String[] splitIds(String ids) {
		String[] parts = String.valueOf(ids).split(",");
		for (int i = 0; i < parts.length; i++) {
			parts[i] = parts[i].trim();
		}
		return parts;
	}

	/**
	 * Builds count ? marks separated by commas, so 3 gives ?,?,?. Callers pass the length of the
	 * splitIds array, so the IN list has one bound slot per id.
	 */
	private static String placeholders(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("?");
		}
		return sb.toString();
	}

	/**
	 * Lists every row of the books table. buy is 1 when the signed-in user has at least one
	 * buy_books_log row for that book, and 0 otherwise or when nobody is signed in. The login
	 * check comes first, so readUserInfo is reached only for a signed-in user. On error, the rows
	 * gathered so far are returned.
	 */
	public List<BookEntity> getBooks() {
		List<BookEntity> list = new ArrayList<BookEntity>();
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				// The column list is a fixed literal written into the text. Only the ids in the
				// purchase lookup below are bound.
				String sql = String.format("select %s from %s", "id,price,catname,num", TABLENAME.BOOKS);
				Cursor cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					BookEntity entity = new BookEntity();
					entity.id = cursor.getString(cursor.getColumnIndex("id"));
					entity.price = cursor.getString(cursor.getColumnIndex("price"));
					entity.catname = cursor.getString(cursor.getColumnIndex("catname"));
					entity.num = cursor.getString(cursor.getColumnIndex("num"));

					if (UserInfoUtils.getInstance().getUserLoginStatus()) {
						String sqll = String.format("select * from %s where bookid=? and uid=?", TABLENAME.BUY_BOOK);
						Cursor bookcursor = db.rawQuery(sqll, new String[] { entity.id, String.valueOf(UserInfoUtils.getInstance()
								.readUserInfo().uid) });
						// getCount shows whether any purchase row exists without stepping through
						// the cursor.
						if (bookcursor.getCount() != 0) {
							entity.buy = 1;
						} else {
							entity.buy = 0;
						}
						bookcursor.close();
					} else {
						entity.buy = 0;
					}

					list.add(entity);
				}
				cursor.close();
				db.setTransactionSuccessful();
				return list;
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return list;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * Counts buy_books_log rows for the user and the book SystemHelper currently holds. count(*)
	 * yields exactly one row, so a zero result leaves count at 0. getErrors and getChapters treat
	 * 0 as not bought.
	 */
	public int getBuyBookCount() {
		int count = 0;
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			// beginTransaction sits outside the try, so if it throws, the finally block is not
			// reached and no endTransaction runs for a transaction that never began.
			db.beginTransaction();
			try {
				String sqll = String.format("select count(*) from %s where uid=? and bookid=?", TABLENAME.BUY_BOOK);
				Cursor bookcursor = db.rawQuery(sqll, new String[] { String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid),
						String.valueOf(SystemHelper.getInstance().getBookId()) });
				while (bookcursor.moveToNext()) {
					if (bookcursor.getInt(0) > 0) {
						count = bookcursor.getInt(0);
						break;
					}
				}
				bookcursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		return count;
	}

	/**
	 * Counts the user's error rows under one buid across all books. getErrors uses it as
	 * alreadycount for each buid group.
	 */
	public int getErrorCount(String buid) {
		int count = 0;
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sqll = String.format("select count(*) from %s where uid=? and buid=?", TABLENAME.USER_ERROR);
				Cursor bookcursor = db.rawQuery(sqll, new String[] { String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid),
						buid });
				while (bookcursor.moveToNext()) {
					if (bookcursor.getInt(0) > 0) {
						count = bookcursor.getInt(0);
						break;
					}
				}
				bookcursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		return count;
	}

	/**
	 * Returns the num column, not a row count. This is the repeat counter that saveQuestionError
	 * keeps for one question in the current book, taken from the first row whose num is above 0,
	 * or 0 when there is none.
	 */
	public int getQErrorCount(String qid) {
		int count = 0;
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sqll = String.format("select %s from %s where uid=? and bookid=? and qid=? and is_test=0", "num", TABLENAME.USER_ERROR);
				Cursor bookcursor = db.rawQuery(sqll, new String[] { String.valueOf(UserInfoUtils.getInstance()
						.readUserInfo().uid), String.valueOf(SystemHelper.getInstance().getBookId()), qid });
				while (bookcursor.moveToNext()) {
					if (bookcursor.getInt(0) > 0) {
						count = bookcursor.getInt(0);
						break;
					}
				}
				bookcursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		return count;
	}

	/**
	 * Counts the user's exercise rows whose buid matches. getChapters passes a chapter id here and
	 * getTestPapers a paper id.
	 */
	public int getExerciseCount(String buid) {
		int count = 0;
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sqll = String.format("select count(*) from %s where uid=? and buid=?", TABLENAME.USER_EXERCISE);
				Cursor bookcursor = db.rawQuery(sqll, new String[] { String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid),
						buid });
				while (bookcursor.moveToNext()) {
					if (bookcursor.getInt(0) > 0) {
						count = bookcursor.getInt(0);
						break;
					}
				}
				bookcursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
		return count;
	}

	/**
	 * True when the user has at least one non-test collect row for qid in the current book.
	 * count(*) returns a row holding 0, not an empty cursor, when nothing matches.
	 */
	public boolean isCollected(String qid) {
		boolean b = false;
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sqll = String.format("select count(*) from  %s  where uid=? and bookid=? and qid=? and is_test=0", TABLENAME.USER_COLLECT);
				Cursor bookcursor = db.rawQuery(sqll, new String[] { String.valueOf(UserInfoUtils
						.getInstance().readUserInfo().uid), String.valueOf(SystemHelper.getInstance().getBookId()), qid });
				while (bookcursor.moveToNext()) {
					if (bookcursor.getInt(0) > 0) {
						b = true;
						break;
					}
				}
				bookcursor.close();
				db.setTransactionSuccessful();
				return b;
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return b;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}

		}
	}

	/**
	 * Same test as isCollected, run against user_exercise. getQuestions turns the result into
	 * fuxi.
	 */
	public boolean isExercised(String qid) {
		boolean b = false;
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sqll = String.format("select count(*) from  %s  where uid=? and bookid=? and qid=? and is_test=0", TABLENAME.USER_EXERCISE);
				Cursor bookcursor = db.rawQuery(sqll, new String[] { String.valueOf(UserInfoUtils
						.getInstance().readUserInfo().uid), String.valueOf(SystemHelper.getInstance().getBookId()), qid });
				while (bookcursor.moveToNext()) {
					if (bookcursor.getInt(0) > 0) {
						b = true;
						break;
					}
				}
				bookcursor.close();
				db.setTransactionSuccessful();
				return b;
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return b;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}

		}
	}

	/**
	 * catid may list several ids separated by commas, each bound into the IN list. For example,
	 * "7,9" counts questions whose catid is 7 or 9. Returns 0 on error.
	 */
	public int getQuestionsCount(String catid) {
		int count = 0;
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				String[] catids = splitIds(catid);
				String sqll = String.format("select count(*) from  %s  where catid in ( %s ) ", TABLENAME.QUESTION, placeholders(catids.length));
				Cursor bookcursor = db.rawQuery(sqll, catids);
				if (bookcursor.moveToNext()) {
					count = bookcursor.getInt(0);
				}
				bookcursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}

		}
		return count;
	}

	/**
	 * Returns the first matching note's content. Returns an empty string when the user has no note
	 * on qid in the current book or the query fails.
	 */
	public String getNote(String qid) {
		String content = "";
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sqll = String.format("select %s from  %s  where uid=? and bookid=? and qid=?", "content", TABLENAME.NOTE);
				Cursor bookcursor = db.rawQuery(sqll, new String[] { String.valueOf(UserInfoUtils
						.getInstance().readUserInfo().uid), String.valueOf(SystemHelper.getInstance().getBookId()), qid });
				if (bookcursor.moveToNext()) {
					content = bookcursor.getString(bookcursor.getColumnIndex("content"));
				}
				bookcursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}

		}
		return content;
	}

	/**
	 * Counts exercise rows in buid with whetherType 1. getChapters reports this as correct, next
	 * to the total from getExerciseCount.
	 */
	public int getExerciseMasterCount(String buid) {
		int count = 0;
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sqll = String.format("select count(*) from %s where uid=? and whetherType=1 and buid=?", TABLENAME.USER_EXERCISE);
				Cursor bookcursor = db.rawQuery(sqll, new String[] { String.valueOf(UserInfoUtils.getInstance()
						.readUserInfo().uid), buid });
				while (bookcursor.moveToNext()) {
					if (bookcursor.getInt(0) > 0) {
						count = bookcursor.getInt(0);
						break;
					}
				}
				bookcursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		return count;
	}

	/**
	 * Inserts one purchase row with every value bound. A null entity returns false without
	 * touching the database. uid, addtime and price pass through String.valueOf, so they are bound
	 * as text.
	 */
	public boolean saveBuyBookLog(BuyBooksLogEntity entity) {
		if (entity != null) {
			synchronized (helper) {
				if (db.isOpen() == false) {
					db = helper.getWritableDatabase();
				}
				db.beginTransaction();
				try {
					String name = "uid,subjectid,bookid,status,addtime,price";
					String value = "?,?,?,?,?,?";
					String ins = String.format("insert into %s ( %s ) values ( %s )", TABLENAME.BUY_BOOK, name, value);
					db.execSQL(ins, new Object[] { String.valueOf(entity.uid), entity.subjectid, entity.bookid, entity.status,
							String.valueOf(entity.addtime), String.valueOf(entity.price) });
					db.setTransactionSuccessful();
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					GUtils.Log(TAG, e.getMessage());
					return false;
				} finally {
					if (db != null) {
						db.endTransaction();
					}
				}
			}
		}
		return false;
	}

	/**************************************笔记**************************************/
	public int getNoteCount() {
		int count = 0;
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				String sql = String.format("select count(*) from %s where uid=? and bookid=? ", TABLENAME.NOTE);
				GUtils.Log(TAG, sql);
				Cursor c = db.rawQuery(sql, new String[] { String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid),
						String.valueOf(SystemHelper.getInstance().getBookId()) });
				while (c.moveToNext()) {
					count = c.getInt(0);
				}
				c.close();
				db.setTransactionSuccessful();
				return count;
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return count;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * Returns page pager, counted from 1, of the user's notes in the current book: pager 1 reads
	 * from offset 0 and pager 3 from offset 2 × PAGESIZE. A second pass looks up each note's
	 * question title and stores it in catname; if no question matches, catname is left unset.
	 */
	public List<NoteEntity> getNotes(int pager) {
		int pagers = (pager - 1) * Constant.PAGESIZE;
		List<NoteEntity> notels = new ArrayList<NoteEntity>();
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				// Offset and page size are ints formatted with %d, so only digits reach the SQL
				// text.
				String sql = String.format("select %s from %s where uid=? and bookid=? limit %d,%d", //
						"id,qid,content,addtime", //
						TABLENAME.NOTE, pagers, Constant.PAGESIZE);
				GUtils.Log(TAG, sql);
				Cursor c = db.rawQuery(sql, new String[] { String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid),
						String.valueOf(SystemHelper.getInstance().getBookId()) });
				while (c.moveToNext()) {
					NoteEntity entity = new NoteEntity();
					entity.qid = c.getString(c.getColumnIndex("qid"));
					entity.id = c.getString(c.getColumnIndex("id"));
					entity.content = c.getString(c.getColumnIndex("content"));
					entity.addtime = c.getLong(c.getColumnIndex("addtime"));
					notels.add(entity);
				}
				c.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		// The title lookup runs in its own transaction after the notes are read, so a failure here
		// still returns the notes with whatever titles were already filled.
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				for (int i = 0; i < notels.size(); i++) {
					NoteEntity entity = notels.get(i);
					String sql = String.format("select %s from %s where id=?", //
							"title", // 
							TABLENAME.QUESTION);
					Cursor c = db.rawQuery(sql, new String[] { entity.qid });
					while (c.moveToNext()) {
						entity.catname = c.getString(0);
					}
					c.close();
				}
				db.setTransactionSuccessful();
				return notels;
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return notels;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * Returns true whenever the delete runs without an exception, including when no row has that
	 * id.
	 */
	public boolean deleteNote(String id) {
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sql = String.format("delete from %s where id=?", TABLENAME.NOTE);
				GUtils.Log(TAG, sql);
				db.execSQL(sql, new Object[] { id });
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return false;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
		return true;
	}

	/**
	 * Pages the user's collect rows like getNotes, but filters by uid alone, so collections from
	 * every book appear. Question titles are filled in a second pass.
	 */
	public List<CollectionEntity> getCollections(int pager) {
		int pagers = (pager - 1) * Constant.PAGESIZE;
		List<CollectionEntity> collels = new ArrayList<CollectionEntity>();
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				String sql = String.format("select %s from %s where uid=? limit %d,%d", //
						"id,qid", //
						TABLENAME.USER_COLLECT, pagers, Constant.PAGESIZE);
				GUtils.Log(TAG, sql);
				Cursor c = db.rawQuery(sql, new String[] { String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid) });
				while (c.moveToNext()) {
					CollectionEntity entity = new CollectionEntity();
					entity.qid = c.getString(c.getColumnIndex("qid"));
					entity.id = c.getString(c.getColumnIndex("id"));
					collels.add(entity);
				}
				c.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				for (int i = 0; i < collels.size(); i++) {
					CollectionEntity entity = collels.get(i);
					String sql = String.format("select %s from %s where id=?", //
							"title", // 
							TABLENAME.QUESTION);
					Cursor c = db.rawQuery(sql, new String[] { entity.qid });
					while (c.moveToNext()) {
						entity.catname = c.getString(0);
					}
					c.close();
				}
				db.setTransactionSuccessful();
				return collels;
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return collels;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * Same contract as deleteNote, on the collect table.
	 */
	public boolean deleteCollection(String id) {
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sql = String.format("delete from %s where id=?", TABLENAME.USER_COLLECT);
				GUtils.Log(TAG, sql);
				db.execSQL(sql, new Object[] { id });
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return false;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
		return true;
	}

	/**************************************错题**************************************/
	public List<MineErrorEntity> getErrors(int pager) {
		int pagers = (pager - 1) * Constant.PAGESIZE;
		List<MineErrorEntity> mistakeEntitys = new ArrayList<MineErrorEntity>();
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				// group by buid collapses several errors in one buid into a single row.
				String sql = String.format("select %s from %s where uid=? and bookid=? group by buid ", "buid", TABLENAME.USER_ERROR);
				GUtils.Log(TAG, sql);
				Cursor c = db.rawQuery(sql, new String[] { String.valueOf(UserInfoUtils
						.getInstance().readUserInfo().uid), String.valueOf(SystemHelper.getInstance().getBookId()) });
				while (c.moveToNext()) {
					MineErrorEntity mistakeEntity = new MineErrorEntity();
					mistakeEntity.buid = c.getString(c.getColumnIndex("buid"));
					mistakeEntitys.add(mistakeEntity);
				}
				c.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				// getBuyBookCount and getErrorCount lock helper and begin a transaction again
				// while this block already holds both. Java monitors are reentrant and Android
				// nests SQLite transactions, so these calls do not block.
				int count = getBuyBookCount();
				for (int i = 0; i < mistakeEntitys.size(); i++) {
					MineErrorEntity mistakeEntity = mistakeEntitys.get(i);
					int alreadycounts = getErrorCount(mistakeEntity.buid);
					String csql = String.format("select %s from %s where id=?", //
							"catname,url,num"//
							, TABLENAME.CATS);
					Cursor cursor = db.rawQuery(csql, new String[] { mistakeEntity.buid });
					// If no category_5 row matches the buid, the entry keeps only buid and its
					// other fields stay unset.
					while (cursor.moveToNext()) {
						mistakeEntity.catname = cursor.getString(cursor.getColumnIndex("catname"));
						mistakeEntity.num = cursor.getString(cursor.getColumnIndex("num"));
						mistakeEntity.url = cursor.getString(cursor.getColumnIndex("url"));
						if (count == 0) {
							mistakeEntity.outlay = "-1";
						} else {
							mistakeEntity.outlay = "1";
						}
						mistakeEntity.alreadycount = alreadycounts + "";
					}
					cursor.close();
				}
				db.setTransactionSuccessful();
				return mistakeEntitys;
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return mistakeEntitys;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
	}

	/**************************************练习**************************************/
	public List<MineErrorEntity> getChapters() {
		List<String> parentIDList = new ArrayList<String>();
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				String sql = String.format("select %s from %s where pid=?", //
						"id", // 
						TABLENAME.BOOK_CLASS);
				GUtils.Log(TAG, sql);
				Cursor c = db.rawQuery(sql, new String[] { String.valueOf(SystemHelper.getInstance().getBookId()) });
				while (c.moveToNext()) {
					parentIDList.add(c.getString(c.getColumnIndex("id")));
				}
				c.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		List<MineErrorEntity> examCatEntitys = new ArrayList<MineErrorEntity>();
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				// The purchase count is read once before the loop, since it depends only on the
				// user and the current book.
				int count = getBuyBookCount();
				for (int j = 0; j < parentIDList.size(); j++) {
					String sql = String.format("select %s from %s where pid=?", //
							"id,catname,url,num,pcatid"//
						, TABLENAME.CATS);
					GUtils.Log(TAG, sql);
					Cursor cursor = db.rawQuery(sql, new String[] { parentIDList.get(j) });
					while (cursor.moveToNext()) {
						MineErrorEntity exam = new MineErrorEntity();
						exam.id = cursor.getString(cursor.getColumnIndex("id"));
						exam.pid = parentIDList.get(j);
						exam.catname = cursor.getString(cursor.getColumnIndex("catname"));
						exam.url = cursor.getString(cursor.getColumnIndex("url"));
						exam.num = cursor.getString(cursor.getColumnIndex("num"));
						exam.pcatid = cursor.getString(cursor.getColumnIndex("pcatid"));

						if (count == 0) {
							exam.outlay = "-1";
						} else {
							exam.outlay = "1";
						}

						exam.alreadycount = getExerciseCount(exam.id) + "";
						exam.correct = getExerciseMasterCount(exam.id) + "";
						examCatEntitys.add(exam);
					}
					cursor.close();
				}
				db.setTransactionSuccessful();
				return examCatEntitys;
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return examCatEntitys;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * Returns starttime from the last row the cursor yields for the user. Returns an empty string
	 * when there is no row or the query fails.
	 */
	public String getTestPaperStartTime() {
		String startTime = "";
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				String sql = String.format("select %s from %s where uid=?", "starttime", TABLENAME.TEST_PAGER_TIME);
				GUtils.Log(TAG, sql);
				Cursor c = db.rawQuery(sql, new String[] { String.valueOf(UserInfoUtils
						.getInstance().readUserInfo().uid) });
				while (c.moveToNext()) {
					startTime = c.getString(c.getColumnIndex("starttime"));
				}
				c.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
		return startTime;
	}

	/**
	 * Lists category_6 papers under each category_4 parent of the current book. The limit sits
	 * inside the per-parent query, so each parent contributes up to PAGESIZE rows from the same
	 * offset. With two parents, pager 1 can return up to twice PAGESIZE entries.
	 */
	public List<MineErrorEntity> getTestPapers(int pager) {
		int pagers = (pager - 1) * Constant.PAGESIZE;
		List<String> parentIDList = new ArrayList<String>();
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				String sql = String.format("select %s from %s where pid=? ", //
						"id", // 
						TABLENAME.BOOK_CLASS);
				GUtils.Log(TAG, sql);
				Cursor c = db.rawQuery(sql, new String[] { String.valueOf(SystemHelper.getInstance().getBookId()) });
				while (c.moveToNext()) {
					parentIDList.add(c.getString(c.getColumnIndex("id")));
				}
				c.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		List<MineErrorEntity> examCatEntitys = new ArrayList<MineErrorEntity>();
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				for (int j = 0; j < parentIDList.size(); j++) {
					String sql = String.format("select %s from %s where pid=? limit %d,%d", //
							"id,catname"//
						, TABLENAME.SHITI, pagers, Constant.PAGESIZE);
					GUtils.Log(TAG, sql);
					Cursor cursor = db.rawQuery(sql, new String[] { parentIDList.get(j) });
					while (cursor.moveToNext()) {
						MineErrorEntity exam = new MineErrorEntity();
						exam.id = cursor.getString(cursor.getColumnIndex("id"));
						exam.pid = parentIDList.get(j);
						exam.catname = cursor.getString(cursor.getColumnIndex("catname"));
						// use is 1 when any exercise row has this paper id as buid. startTimer
						// calls getTestPaperStartTime again for each row, and that lookup depends
						// only on uid, so every entry gets the same value.
						exam.use = getExerciseCount(exam.id) > 0 ? "1" : "0";
						exam.startTimer = getTestPaperStartTime();
						examCatEntitys.add(exam);
					}
					cursor.close();
				}
				db.setTransactionSuccessful();
				return examCatEntitys;
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return examCatEntitys;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * Deletes the category_6 row with that id. Returns true unless an exception occurs, even if
	 * nothing matched.
	 */
	public boolean deleteTestPaper(String id) {
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sql = String.format("delete from %s where id=?", TABLENAME.SHITI);
				GUtils.Log(TAG, sql);
				db.execSQL(sql, new Object[] { id });
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
				return false;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
		return true;
	}

	/**
	 * Returns page pager of the questions whose catid is in the comma-separated catid,
	 * SUBJECT_PAGESIZE per page. Each question is tagged with the total count, its 1-based
	 * position and the user's exercise, collect and error state.
	 */
	public List<QuestionEntity> getQuestions(int pager, String catid) {
		int pagers = 0;
		int s = Constant.SUBJECT_PAGESIZE;
		List<QuestionEntity> questionEntitys = new ArrayList<QuestionEntity>();
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			try {
				db.beginTransaction();
				// Offset of the page's first row: pager 2 starts after s rows.
				pagers = (pager - 1) * s;

				int count = 0;
				String[] catids = splitIds(catid);
				String sqll = String.format("select count(*) from  %s  where catid in ( %s ) ", TABLENAME.QUESTION, placeholders(catids.length));
				Cursor questionCursor = db.rawQuery(sqll, catids);
				while (questionCursor.moveToNext()) {
					count = questionCursor.getInt(0);
				}
				questionCursor.close();
				String sql = String.format("select %s from %s where catid in ( %s ) limit %d,%d", //
						"id,qid,title,daan,jixie,curdaan"//
						, TABLENAME.QUESTION, placeholders(catids.length), pagers, s);
				GUtils.Log(TAG, sql);
				Cursor c = db.rawQuery(sql, catids);
				while (c.moveToNext()) {
					QuestionEntity questionEntity = new QuestionEntity();
					// numbertotal holds the running offset of this row and orderid is one more. On
					// pager 2, the first row gets numbertotal s and orderid s + 1, and the next
					// gets s + 1 and s + 2.
					questionEntity.numbertotal = pagers;
					questionEntity.total = count;
					questionEntity.catid = catid;
					questionEntity.id = c.getString(c.getColumnIndex("id"));
					questionEntity.qid = c.getString(c.getColumnIndex("qid"));
					questionEntity.title = c.getString(c.getColumnIndex("title"));
					questionEntity.daan = c.getString(c.getColumnIndex("daan"));
					questionEntity.jixie = c.getString(c.getColumnIndex("jixie"));
					questionEntity.curdaan = c.getString(c.getColumnIndex("curdaan"));
					questionEntity.orderid = pagers + 1;
					questionEntitys.add(questionEntity);
					pagers++;
				}
				c.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		// The per-question flags are read after the lock is released. Each call takes the lock and
		// its own transaction, passing the question's id as qid.
		for (int i = 0; i < questionEntitys.size(); i++) {
			questionEntitys.get(i).fuxi = isExercised(questionEntitys.get(i).id) ? 1 : 0;
			questionEntitys.get(i).sc = isCollected(questionEntitys.get(i).id) ? 1 : 0;
			questionEntitys.get(i).error_num = getQErrorCount(questionEntitys.get(i).id);
		}

		return questionEntitys;
	}

	/**
	 * Records one wrong answer on sourceid. An existing non-test error row for the user and
	 * question gets num raised by one; otherwise a new row is inserted with num 1. The lookup does
	 * not filter by book, so a question already listed from any book is updated in place.
	 */
	public boolean saveQuestionError(String orderid, String sourceid) {
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String selectsql = String.format("select %s from %s where uid=? and qid=? and is_test=0", "num,id",
						TABLENAME.USER_ERROR);
				Cursor cursor = db.rawQuery(selectsql, new String[] { String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid), sourceid });
				// Only the first matching row is read and updated.
				if (cursor.moveToNext()) {
					int num = cursor.getInt(cursor.getColumnIndex("num"));
					int id = cursor.getInt(cursor.getColumnIndex("id"));
					
					// num and id are read as ints and formatted with %d, so only digits enter the
					// text. For example, num 2 on row 15 runs update user_error set num = 3 where
					// id = 15.
					String updatasql = String.format("update %s set %s = %d where %s = %d", TABLENAME.USER_ERROR, "num", (num+1), "id", id);
					db.execSQL(updatasql);
				} else {
					// The quoted values are fixed literals in the statement. The seven ? slots
					// bind, in order: uid, book id, the current catid twice (as buid and as
					// catid), sourceid as qid, the current time in milliseconds, and orderid.
					String name = "uid,subjectid,bookid,buid,catid,qid,num,inputtime,orderid,is_test";
					String value = "?,"
							+ "'118',"
							+ "?,"
							+ "?,"
							+ "?,"
							+ "?,"
							+ "'1',"
							+ "?,"
							+ "?,"
							+ "'0'";
					String ins = String.format("insert into %s ( %s ) values ( %s )", TABLENAME.USER_ERROR, name, value);
					db.execSQL(ins, new Object[] {
							String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid),
							String.valueOf(SystemHelper.getInstance().getBookId()),
							String.valueOf(SystemHelper.getInstance().getCatId()),
							String.valueOf(SystemHelper.getInstance().getCatId()),
							String.valueOf(sourceid),
							String.valueOf(Calendar.getInstance().getTimeInMillis()),
							String.valueOf(orderid) });
				}
				cursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				GUtils.Log(TAG, e.getMessage());
				return false;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
		return true;
	}

	/**
	 * Same update-or-insert as saveQuestionError, on user_exercise, also storing whetherType. An
	 * existing row gets num + 1 and the new whetherType, so only the latest type is kept. A new
	 * row takes its buid from getBuId rather than getCatId.
	 */
	public boolean saveQuestionExercise(String whetherType, String orderid, String sourceid) {
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String selectsql = String.format("select %s from %s where uid=? and qid=? and is_test=0", "num,id",
						TABLENAME.USER_EXERCISE);
				Cursor cursor = db.rawQuery(selectsql, new String[] { String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid), sourceid });
				if (cursor.moveToNext()) {
					int num = cursor.getInt(cursor.getColumnIndex("num"));
					int id = cursor.getInt(cursor.getColumnIndex("id"));
					
					// Builds update user_exercise set num=N,whetherType=? where id = M. N and M
					// are spliced digits, and whetherType stays bound.
					String updatasql = String.format("update %s set %s where %s = %d", TABLENAME.USER_EXERCISE, "num=" + (num + 1) + ",whetherType=?", "id", id);
					db.execSQL(updatasql, new Object[] { whetherType });
				} else {
					String name = "uid,subjectid,bookid,buid,catid,qid,num,inputtime,orderid,is_test,whetherType";
					String value = "?,"
							+ "'118',"
							+ "?,"
							+ "?,"
							+ "?,"
							+ "?,"
							+ "'1',"
							+ "?,"
							+ "?,"
							+ "'0'" + ","
							+ "?";
					String ins = String.format("insert into %s ( %s ) values ( %s )", TABLENAME.USER_EXERCISE, name, value);
					// Binds uid, book id, getBuId as buid, getCatId as catid, sourceid, the time,
					// orderid and whetherType to the eight ? slots, in that order.
					db.execSQL(ins, new Object[] {
							String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid),
							String.valueOf(SystemHelper.getInstance().getBookId()),
							String.valueOf(SystemHelper.getInstance().getBuId()),
							String.valueOf(SystemHelper.getInstance().getCatId()),
							String.valueOf(sourceid),
							String.valueOf(Calendar.getInstance().getTimeInMillis()),
							String.valueOf(orderid),
							String.valueOf(whetherType) });
				}
				cursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				GUtils.Log(TAG, e.getMessage());
				return false;
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}
		return true;
	}

	/**
	 * Pages of 10 over the current catids, ordered by id. orderid follows the row offset: page 1
	 * starts at 1 and page 2 at 11.
	 */
	public List<TitleCatalogueEntity> getTitleCatalogues(int pager) {
		List<TitleCatalogueEntity> titleCatalogueEntitys = new ArrayList<TitleCatalogueEntity>();
		int pagers = (pager - 1) * Constant.PAGESIZE;
		int orderid = pagers;
		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				// The current catid, possibly comma-separated, is split into one bound value per
				// id.
				String[] catids = splitIds(String.valueOf(SystemHelper.getInstance().getCatId()));
				String sql = String.format("select %s from %s where catid in ( %s ) order by id limit %d,%d", //
						"id,curdaan"//
						, TABLENAME.QUESTION, placeholders(catids.length), pagers, Constant.PAGESIZE);

				GUtils.Log(TAG, sql);
				Cursor c = db.rawQuery(sql, catids);
				while (c.moveToNext()) {
					TitleCatalogueEntity titleCatalogueEntity = new TitleCatalogueEntity();
					titleCatalogueEntity.orderid = orderid + 1;
					titleCatalogueEntity.id = c.getString(c.getColumnIndex("id"));
					titleCatalogueEntity.curdaan = c.getString(c.getColumnIndex("curdaan"));
					titleCatalogueEntitys.add(titleCatalogueEntity);
					orderid++;
				}
				c.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				for (int i = 0; i < titleCatalogueEntitys.size(); i++) {
					String sql = String.format("select %s from %s where uid=? and qid=? and whetherType =2 and is_test=0", //
							"qid,orderid"//
							, TABLENAME.USER_EXERCISE);
					GUtils.Log(TAG, sql);
					// Any matching row sets 3. The cursor is stepped only to learn whether such a
					// row exists.
					Cursor c = db.rawQuery(sql, new String[] { String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid), titleCatalogueEntitys.get(i).id });
					while (c.moveToNext()) {
						titleCatalogueEntitys.get(i).statustype = 3;
					}
					c.close();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		synchronized (helper) {
			if (db.isOpen() == false) {
				db = helper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				for (int i = 0; i < titleCatalogueEntitys.size(); i++) {
					String sql = String.format("select %s from %s where uid=? and qid=? and whetherType =1 and is_test=0", //
							"qid,orderid"//
							, TABLENAME.USER_EXERCISE);
					GUtils.Log(TAG, sql);
					Cursor c = db.rawQuery(sql, new String[] { String.valueOf(UserInfoUtils.getInstance().readUserInfo().uid), titleCatalogueEntitys.get(i).id });
					while (c.moveToNext()) {
						titleCatalogueEntitys.get(i).statustype = 2;
					}
					c.close();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				GUtils.Log(TAG, e.getMessage());
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		}

		// Entries that neither pass marked get 1.
		for (int i = 0; i < titleCatalogueEntitys.size(); i++) {
			if (titleCatalogueEntitys.get(i).statustype == 0) {
				titleCatalogueEntitys.get(i).statustype = 1;
			}
		}
		return titleCatalogueEntitys;
	}

	/**
	 * Table names used by the queries above. They are written into the statement text with
	 * String.format because SQLite binds only values, not identifiers.
	 */
	public static class TABLENAME {
		public static final String	USER_EXERCISE	= "user_exercise";
		public static final String	USER_SCORE		= "user_score";
		public static final String	USER_COLLECT	= "user_collect";
		public static final String	USER_ERROR		= "user_error";

		public static final String	QUESTION		= "question_list";
		public static final String	QUESTION1		= "question_list_1";
		public static final String	BOOKS			= "category_3";
		public static final String	BOOK_CLASS		= "category_4";
		// 科目-二级目录
		public static final String	CATS			= "category_5";
		public static final String	SHITI			= "category_6";
		public static final String	TEST_PAGER_TIME	= "mf_user_exam";
		public static final String	NOTE			= "note";

		public static final String	BUY_BOOK		= "buy_books_log";
	}
}
