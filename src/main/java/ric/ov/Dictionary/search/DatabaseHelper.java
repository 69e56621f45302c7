/*
 * Wraps one database file at directory/databaseName. getReadableDatabase copies the same-named
 * asset into place when the file is missing, then opens it read-only and keeps the handle so that
 * close can release it. Call getReadableDatabase before close.
 */
package ric.ov.Dictionary.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import lombok.SneakyThrows;

/**
 * Opens the dictionary database at directory/databaseName. On the first open the bundled database
 * (the asset of the same name) is extracted there.
 */
public class DatabaseHelper {

	private final Context context;
	private final File file;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context, String databaseName, String directory) {
		this.context = context;
		this.file = new File(directory, databaseName);
	}

	/**
	 * The extraction goes through a temporary file, so a failed one leaves no database behind.
	 */
	@SneakyThrows
	private void extract() {
		// The temporary file sits beside the target in the same directory, with .tmp appended, so
		// the final step is a rename within that directory.
		File temp = new File(file.getPath() + ".tmp");
		InputStream input = context.getAssets().open(file.getName());
		OutputStream output = new FileOutputStream(temp);
		try {
			byte[] buffer = new byte[8192];
			// Stops when read returns -1 at the end of the asset stream.
			for (int read; (read = input.read(buffer)) > 0; )
				output.write(buffer, 0, read);
		} finally {
			input.close();
			output.close();
		}
		// @SneakyThrows lets this checked Exception leave extract without a throws clause.
		if (!temp.renameTo(file))
			throw new Exception("Database extraction error: " + file.getPath());
	}

	public SQLiteDatabase getReadableDatabase() {
		if (!file.exists())
			extract();
		database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		return database;
	}

	public void close() {
		database.close();
	}
}
