/*
 * Gives read access to a prebuilt SQLite recipe database shipped in assets as nauan.db. The
 * constructor copies that asset into the app's databases directory only when no file exists there
 * yet. openDatabase must then run before findByGroup or findByRegion, which select rows of table
 * monan by the nhom or mien column and map the first eight columns of each into a Dish. The schema
 * comes entirely from the copied file, so onCreate and onUpgrade do nothing.
 */
package com.evrorix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrorix.model.Dish;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class RecipeDatabaseHelper extends SQLiteOpenHelper {
	private static String logTag;
	final private Context context;
	private SQLiteDatabase database;
	private String databasePath;
	private static String databaseName;
	public String tableName;
	/**
	 * Replaced by a new list on every query, so a list handed out earlier is not changed by later
	 * queries.
	 */
	ArrayList<Dish> results;

	static {
		logTag = RecipeDatabaseHelper.class.getName();
		RecipeDatabaseHelper.databaseName = "nauan.db";
	}

	public RecipeDatabaseHelper(final Context context) {
		super(context, RecipeDatabaseHelper.databaseName, null, 1);
		this.database = null;
		this.tableName = "monan";
		this.context = context;
		// Parent directory with a trailing slash; the database file name is appended to it
		// directly.
		this.databasePath = context.getDatabasePath(RecipeDatabaseHelper.databaseName).getParent() + "/";
		final boolean exists = new File(String.valueOf(this.databasePath) + RecipeDatabaseHelper.databaseName).exists();
		if (!exists) {
			// Creates the databases directory and an empty file, so the copy below has a directory
			// to write into. It is closed first, so no open connection or journal is left on the
			// file that the copy then overwrites.
			this.getReadableDatabase().close();
			try {
				this.copyDatabaseFromAssets();
			}
			catch (IOException ex) {
				// A failed copy, including a missing asset, aborts construction with an Error
				// instead of a checked exception.
				throw new Error("Error copying database");
			}
		}
	}

	private void copyDatabaseFromAssets() throws IOException {
		final InputStream open = this.context.getAssets().open(RecipeDatabaseHelper.databaseName);
		final String outputPath = String.valueOf(this.databasePath) + RecipeDatabaseHelper.databaseName;
		final OutputStream fileOutputStream = new FileOutputStream(outputPath);
		final byte[] array = new byte[1024];
		while (true) {
			final int read = open.read(array);
			if (read <= 0) {
				break;
			}
			fileOutputStream.write(array, 0, read);
		}
		fileOutputStream.flush();
		fileOutputStream.close();
		open.close();
	}

	@Override
	public synchronized void close() {
		if (this.database != null) {
			this.database.close();
		}
		super.close();
	}

	public final ArrayList findByGroup(final String str) {
		this.results = new ArrayList<Dish>();
		final String selectQuery = "SELECT * FROM " + this.tableName + " WHERE nhom == ?";
		// database is set only by openDatabase, so calling this before it throws
		// NullPointerException. String.valueOf turns a null argument into the text "null", which
		// matches only rows storing that word.
		final Cursor rawQuery = this.database.rawQuery(selectQuery, new String[]{String.valueOf(str)});
		if (rawQuery.moveToFirst()) {
			do {
				final Dish recipe = new Dish();
				// Columns are read by position from SELECT *, so the table's first eight columns
				// must keep this order.
				recipe.id = rawQuery.getString(0);
				recipe.name = rawQuery.getString(1);
				recipe.imageUrl = rawQuery.getString(2);
				recipe.description = rawQuery.getString(3);
				recipe.ingredients = rawQuery.getString(4);
				recipe.preparation = rawQuery.getString(5);
				recipe.region = rawQuery.getString(6);
				recipe.group = rawQuery.getString(7);
				this.results.add(recipe);
			} while (rawQuery.moveToNext());
		}
		rawQuery.requery();
		rawQuery.close();
		return this.results;
	}

	public final ArrayList findByRegion(String str) {
		this.results = new ArrayList<Dish>();
		String selectQuery = "SELECT * FROM " + this.tableName + " WHERE mien == ?";
		Cursor rawQuery = this.database.rawQuery(selectQuery, new String[]{String.valueOf(str)});
		if (rawQuery.moveToFirst()) {
			do {
				Dish recipe = new Dish();
				recipe.id = rawQuery.getString(0);
				recipe.name = rawQuery.getString(1);
				recipe.imageUrl = rawQuery.getString(2);
				recipe.description = rawQuery.getString(3);
				recipe.ingredients = rawQuery.getString(4);
				recipe.preparation = rawQuery.getString(5);
				recipe.region = rawQuery.getString(6);
				recipe.group = rawQuery.getString(7);
				this.results.add(recipe);
			} while (rawQuery.moveToNext());
		}
		rawQuery.requery();
		rawQuery.close();
		return this.results;
	}

	@Override
	public void onCreate(final SQLiteDatabase sqLiteDatabase) {
	}

	/**
	 * A changed asset is never copied over an existing file, since the constructor copies only
	 * when the file is missing.
	 */
	@Override
	public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
	}

	public final boolean openDatabase() {
		// With no read-only flag the file opens read-write, and failures throw SQLiteException.
		this.database = SQLiteDatabase.openDatabase(this.databasePath + RecipeDatabaseHelper.databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);
		return this.database != null;
	}
}
