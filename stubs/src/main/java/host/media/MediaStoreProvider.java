// Stand-in for the device's MediaStore provider (authority "media"), which Robolectric lacks: audio and video rows for
// the files under external storage, also through the Files view (the gallery's paged, media_type-filtered queries), with
// insert/update/delete/openFile as the app calls them. Registered by the start's host setup and by the tests, never by
// app code.
package host.media;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
  /** Match codes: the device's media_type of a table's rows (2 audio, 3 video), 9 for the Files view; +10 for one row. */
  private static final int AUDIO = 2, VIDEO = 3, FILES = 9;
  private static final String AUDIO_EXT = "mp3 wav flac m4a aac ogg amr", VIDEO_EXT = "mp4 mkv 3gp mov avi webm";
  private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    for (String volume : new String[] {"external", "external_primary"}) {
      MATCHER.addURI("media", volume + "/audio/media", AUDIO);
      MATCHER.addURI("media", volume + "/audio/media/#", AUDIO + 10);
      MATCHER.addURI("media", volume + "/video/media", VIDEO);
      MATCHER.addURI("media", volume + "/video/media/#", VIDEO + 10);
      MATCHER.addURI("media", volume + "/file", FILES);
      MATCHER.addURI("media", volume + "/file/#", FILES + 10);
    }
  }

  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
        + " mime_type TEXT, duration INTEGER DEFAULT 0, artist TEXT DEFAULT '<unknown>', album TEXT, _size INTEGER DEFAULT 0,"
        + " date_added INTEGER, date_modified INTEGER, relative_path TEXT, is_pending INTEGER DEFAULT 0, media_type INTEGER,"
        + " bucket_id INTEGER, bucket_display_name TEXT, width INTEGER DEFAULT 0, height INTEGER DEFAULT 0, orientation INTEGER DEFAULT 0)");
    return true;
  }

  private static int type(Uri uri) {
    int m = MATCHER.match(uri);
    if (m < 0) throw new IllegalArgumentException("Unknown URI " + uri);
    return m % 10;
  }

  private static String where(Uri uri, String selection) {
    String w = type(uri) == FILES ? "1" : "media_type = " + type(uri);
    if (MATCHER.match(uri) > 10) w += " AND _id = " + ContentUris.parseId(uri);
    return selection == null || selection.isEmpty() ? w : w + " AND (" + selection + ")";
  }

  /** Adds rows for media files found under external storage and drops rows whose file is gone, as the scanner does (one scan at a time). */
  private synchronized void scan() {
    try (Cursor c = db.query("files", new String[] {"_id", "_data"}, "is_pending = 0", null, null, null, null)) {
      while (c.moveToNext()) {
        if (!new File(c.getString(1)).exists()) db.delete("files", "_id = ?", new String[] {c.getString(0)});
      }
    }
    scanDir(Environment.getExternalStorageDirectory());
  }

  private void scanDir(File dir) {
    File[] files = dir.listFiles();
    if (files == null) return;
    for (File f : files) {
      if (f.isDirectory()) {
        if (!f.getName().equals("Android")) scanDir(f);
        continue;
      }
      String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
      int t = (" " + AUDIO_EXT + " ").contains(" " + ext + " ") ? AUDIO : (" " + VIDEO_EXT + " ").contains(" " + ext + " ") ? VIDEO : 0;
      if (t == 0 || f.getName().equals(ext)) continue;
      try (Cursor c = db.query("files", new String[] {"_id"}, "_data = ?", new String[] {f.getPath()}, null, null, null)) {
        if (c.moveToFirst()) continue;
      }
      ContentValues v = new ContentValues();
      v.put("_data", f.getPath());
      v.put("_display_name", f.getName());
      v.put("title", f.getName().substring(0, f.getName().lastIndexOf('.')));
      v.put("mime_type", (t == AUDIO ? "audio/" : "video/") + ext);
      v.put("media_type", t);
      fill(v, f);
      db.insert("files", null, v);
    }
  }

  private static void fill(ContentValues v, File f) {
    v.put("_size", f.length());
    v.put("date_added", f.lastModified() / 1000);
    v.put("date_modified", f.lastModified() / 1000);
    // The folder the file is in: its id is the hash of its lower-case path, as on a device.
    v.put("bucket_id", f.getParent().toLowerCase(Locale.ROOT).hashCode());
    v.put("bucket_display_name", f.getParentFile().getName());
    probe(v, f);
  }

  /** The file's duration in ms and, for a video, its frame size and rotation, read with ffprobe (the device reads them from the container). */
  private static void probe(ContentValues v, File f) {
    v.put("duration", 0);
    try {
      Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
          "format=duration:stream=width,height:stream_tags=rotate:stream_side_data=rotation", "-of", "default=nw=1", f.getPath())
          .redirectErrorStream(true).start();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
        for (String line; (line = r.readLine()) != null; ) {
          String key = line.substring(0, Math.max(0, line.indexOf('='))), value = line.substring(line.indexOf('=') + 1).trim();
          if (key.equals("duration")) v.put("duration", Math.round(Double.parseDouble(value) * 1000));
          else if (key.equals("width") || key.equals("height")) v.put(key, Integer.parseInt(value));
          else if (key.equals("TAG:rotate") || key.equals("rotation")) v.put("orientation", (Integer.parseInt(value) % 360 + 360) % 360);
        }
      }
      p.waitFor();
    } catch (Exception e) {
      // not a media file ffprobe reads: no duration
    }
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
    return rows(uri, projection, selection, args, sortOrder, null);
  }

  /** The paged query of the gallery's loader: its "count offset start" limit is applied (the base class leaves it out). */
  @Override
  public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
    String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
    if (limit == null) return super.query(uri, projection, args, signal);
    String[] n = limit.trim().split("(?i)\\s+offset\\s+");
    return rows(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
        args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), (n.length > 1 ? Long.parseLong(n[1]) + "," : "") + Long.parseLong(n[0]));
  }

  private Cursor rows(Uri uri, String[] projection, String selection, String[] args, String sortOrder, String limit) {
    scan();
    return db.query("files", projection, where(uri, selection) + " AND is_pending = 0", args, null, null, sortOrder, limit);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    ContentValues v = new ContentValues(values);
    v.put("media_type", type(uri));
    if (!v.containsKey("_data")) {
      String rel = v.getAsString("relative_path");
      File dir = new File(Environment.getExternalStorageDirectory(), rel == null ? Environment.DIRECTORY_MUSIC : rel);
      dir.mkdirs();
      v.put("_data", new File(dir, v.getAsString("_display_name")).getPath());
    }
    long now = System.currentTimeMillis() / 1000;
    v.put("date_added", now);
    v.put("date_modified", now);
    return ContentUris.withAppendedId(uri, db.insert("files", null, v));
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    int n = db.update("files", values, where(uri, selection), args);
    try (Cursor c = db.query("files", new String[] {"_id", "_data"}, where(uri, selection), args, null, null, null)) {
      while (c.moveToNext()) {
        ContentValues v = new ContentValues();
        fill(v, new File(c.getString(1)));
        db.update("files", v, "_id = ?", new String[] {c.getString(0)});
      }
    }
    return n;
  }

  /** Deletes the rows and, as the device's provider does, their files. */
  @Override
  public int delete(Uri uri, String selection, String[] args) {
    try (Cursor c = db.query("files", new String[] {"_data"}, where(uri, selection), args, null, null, null)) {
      while (c.moveToNext()) new File(c.getString(0)).delete();
    }
    return db.delete("files", where(uri, selection), args);
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    try (Cursor c = db.query("files", new String[] {"_data"}, where(uri, null), null, null, null, null)) {
      if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
      return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
    }
  }

  @Override
  public String getType(Uri uri) {
    return type(uri) == AUDIO ? "vnd.android.cursor.dir/audio" : "vnd.android.cursor.dir/video";
  }
}
